/*
 * Shared base for the free-text cancellation screens, where a subclass supplies a
 * CancellationTextInputResource that fills the title, description, hint and button labels.
 * Continue stays disabled until the input is non-empty. Once pressed, it opens the
 * shooting-our-shot description screen and stores the typed text as the cancellation reason
 * through the view model. Cancel passes the same text to the base class's secondary action
 * instead.
 */
package com.minevex.cancellationflow.main.input.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.minevex.cancellationflow.databinding.ActivityBaseCancellationFlowInputBinding
import com.minevex.cancellationflow.main.BaseCancellationFlowActivity
import com.minevex.cancellationflow.main.description.ui.ShootingOurShotCancellationFlowDescriptionActivity
import com.minevex.cancellationflow.main.input.data.CancellationTextInputResource
import com.minevex.cancellationflow.main.input.presentation.BaseCancellationFlowInputViewModel
import com.minevex.coreui.extensions.enableWhen
import com.minevex.coreui.extensions.onTextChanged
import com.minevex.coreui.extensions.showDisabled

abstract class BaseCancellationFlowInputActivity : BaseCancellationFlowActivity() {

    private lateinit var binding: ActivityBaseCancellationFlowInputBinding
    private val viewModel: BaseCancellationFlowInputViewModel by viewModels()
    /**
     * Read in initViews during onCreate, so subclasses must set it as a plain property value, as
     * the three subclasses do.
     */
    abstract val resource: CancellationTextInputResource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseCancellationFlowInputBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        validateUserInput()
    }

    override fun primaryButtonClick() {
        startActivity(ShootingOurShotCancellationFlowDescriptionActivity.getIntent(this))
        // A null Editable is saved as an empty string; the next screen is started before the save,
        // which runs asynchronously.
        viewModel.setCancellationReason(binding.textInput.text?.toString() ?: "")
    }

    override fun secondaryButtonClick(reason: String) {
        // The reason passed in, including the default used by the cancel button's no-argument
        // call, is replaced by the current input text.
        super.secondaryButtonClick(binding.textInput.text?.toString() ?: "")
    }

    private fun initViews() {
        binding.titleTextView.text = getString(resource.titleId)
        binding.firstDescriptionTextView.text = getString(resource.firstDescriptionId)
        binding.textInput.hint = getString(resource.textInputId)
        binding.continueButton.text = getString(resource.continueButtonId)
        binding.cancelButton.text = getString(resource.cancelButtonId)

        // Starts disabled; validateUserInput re-enables it once the text becomes non-empty.
        binding.continueButton.showDisabled()
        binding.cancelButton.setOnClickListener {
            secondaryButtonClick()
        }
        binding.continueButton.setOnClickListener {
            primaryButtonClick()
        }
        binding.backLayout.rootBackLayout.setOnClickListener {
            onBackPressed()
        }
    }

    private fun validateUserInput() {
        binding.textInput.onTextChanged {
            binding.continueButton.enableWhen(it.isNotEmpty())
        }
    }
}
