/*
 * Shows a cancellation screen that forwards the user's choices to CancellationViewModel. onCreate
 * inflates and sets the binding first, because the listeners wired afterwards read it. The reason
 * radio buttons become numeric option ids sent to setSelectedOption, continue calls cancelPremium,
 * and close finishes. The only thing collected back from the view model is the event that opens
 * the Play Store subscriptions screen.
 */
package com.minevex.cancellationflow.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.minevex.cancellationflow.R
import com.minevex.cancellationflow.databinding.ActivityCancellationBinding
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.extensions.openPlayStoreSubscriptions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CancellationActivity : Hilt_CancellationActivity() {

    companion object {
        /**
         * Takes no extras, so callers only need a Context.
         */
        fun getIntent(context: Context): Intent =
            Intent(context, CancellationActivity::class.java)
    }

    private lateinit var binding: ActivityCancellationBinding
    private val viewModel: CancellationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCancellationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        collectUiEvent()
        setupListeners()
    }

    private fun collectUiEvent() {
        launchRepeatOnLifecycle {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    CancellationUiEvent.NavigateToManageYourSubscription -> openPlayStoreSubscriptions()
                }
            }
        }
    }

    private fun setupListeners() = with(binding) {
        continueButton.setOnClickListener {
            // Only calls the view model; any navigation comes back later through uiEvent.
            viewModel.cancelPremium()
        }
        // RadioGroup reports -1 when the check is cleared, and the else branch keeps that as -1.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            onRadioButtonCheckedChanged(checkedId)
        }
        closeButton.setOnClickListener {
            // Closes without calling the view model, so no selection or cancellation is sent.
            finish()
        }
    }

    // Maps the checked reason button to its option id, -1 when none matches.
    private fun onRadioButtonCheckedChanged(checkedId: Int) {
        val selectedOptionId = when (checkedId) {
            R.id.meetSomeoneButton -> 1
            R.id.wasntUsingButton -> 7
            R.id.payingAnotherAppButton -> 3
            R.id.notEnoughPeopleButton -> 4
            R.id.notHappyWithQualityButton -> 5
            R.id.tooExpensiveButton -> 2
            R.id.otherReasonButton -> 6
            else -> -1
        }
        viewModel.setSelectedOption(selectedOptionId)
    }
}
