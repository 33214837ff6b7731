/*
 * Runs a two-step screen where the user picks a feeling from a list and then writes text for it,
 * with FeelingSelectionViewModel holding all of the screen's state. onCreate inflates the binding,
 * wires the click and editor listeners and the list adapter, starts collecting the view model's
 * state and event flows, and only then reports the view as created. A state emission redraws the
 * whole screen for its current step: OPTIONS shows the list and the Next button, while TEXT shows
 * the chosen option, the text field and the update button. Events end in a toast, and success or a
 * fatal error also finishes the activity.
 */
package com.minevex.her.profile.feelings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.minevex.coreui.extensions.withGlide
import com.minevex.coreui.feelings.FeelingsOptionsAdapter
import com.minevex.her.R
import com.minevex.her.databinding.ActivityFeelingCreationBinding
import com.minevex.her.models.feelings.FeelingOption
import com.minevex.her.models.orDefault
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FeelingCreationActivity : Hilt_FeelingCreationActivity() {

    private val viewModel: FeelingSelectionViewModel by viewModels()
    private lateinit var binding: ActivityFeelingCreationBinding
    private lateinit var adapter: FeelingsOptionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeelingCreationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBackground()
        setupListeners()
        // setupAdapter has to run before observeUiState, because the state collector calls
        // submitList on this lateinit adapter.
        setupAdapter()
        observeUiState()
        observeUiEvents()
        // Called last: lifecycleScope launches on the main dispatcher immediately, so both
        // collectors are already subscribed when the view model reacts here.
        viewModel.onViewCreated(trackingSource = TRACKING_SOURCE)
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            // Collection lives in lifecycleScope rather than a repeatOnLifecycle block, so the UI
            // keeps updating while the activity is stopped, until it is destroyed.
            viewModel.uiState.collectLatest { uiState ->
                adapter.submitList(uiState.feelings)
                binding.progressBar.visibility =
                    if (uiState.isLoading) View.VISIBLE else View.GONE
                // The back arrow and Next are never visible together, and both are hidden while
                // loading; for example, TEXT with loading false shows the arrow and hides Next.
                binding.iconBackArrow.visibility =
                    if (!uiState.isLoading && uiState.currentStep != FeelingInputStep.OPTIONS) View.VISIBLE else View.GONE
                binding.buttonNext.visibility =
                    if (!uiState.isLoading && uiState.currentStep == FeelingInputStep.OPTIONS) View.VISIBLE else View.GONE
                binding.buttonNext.isEnabled = uiState.isButtonEnabled
                // Unlike Next, the update button depends only on the step, so it stays visible
                // while loading.
                binding.buttonUpdate.visibility =
                    if (uiState.currentStep == FeelingInputStep.TEXT) View.VISIBLE else View.GONE
                setListVisibility(uiState.currentStep)
                binding.feelingInputGroup.visibility =
                    if (uiState.currentStep == FeelingInputStep.TEXT) View.VISIBLE else View.GONE
                // If no option is selected, the selected-option header keeps whatever it showed
                // before.
                uiState.feelings.setSelectedOption()
                with(binding) {
                    textViewTitle.text = if (uiState.currentStep == FeelingInputStep.OPTIONS) {
                        uiState.mainTitleText
                    } else {
                        uiState.inputTitleText
                    }
                    textViewSubtitle.text = if (uiState.currentStep == FeelingInputStep.OPTIONS) {
                        uiState.mainSubtitleText
                    } else {
                        uiState.inputSubtitleText
                    }
                    warningTextView.text = uiState.bottomLabelText
                    // The warning label is hidden only while loading, on both steps.
                    warningTextView.visibility =
                        if (!uiState.isLoading) View.VISIBLE else View.GONE
                    textInput.hint = uiState.placeholderHint
                }
            }
        }
    }

    /**
     * On entering TEXT, the list is scrolled to the top and the app bar expanded before the list
     * is hidden, so going back to OPTIONS starts from the top.
     */
    private fun setListVisibility(currentStep: FeelingInputStep) {
        if (currentStep == FeelingInputStep.TEXT) {
            binding.feelingListRecyclerView.smoothScrollToPosition(0)
            binding.feelingActivityAppbar.setExpanded(true)
        }
        binding.feelingListRecyclerView.visibility =
            if (currentStep == FeelingInputStep.OPTIONS) View.VISIBLE else View.GONE
    }

    private fun observeUiEvents() {
        lifecycleScope.launch {
            viewModel.uiEvent.collectLatest { event ->
                when (event) {
                    is FeelingSelectionUiEvent.DismissWithSuccess -> dismissWithSuccess()
                    is FeelingSelectionUiEvent.DisplayErrorTryAgain -> showErrorTryAgain()
                    is FeelingSelectionUiEvent.DisplayErrorAndFinish -> showErrorDismiss()
                }
            }
        }
    }

    private fun setupListeners() = with(binding) {
        buttonNext.setOnClickListener {
            viewModel.onNextClicked()
        }
        buttonUpdate.setOnClickListener {
            onCtaClicked()
        }
        iconBackArrow.setOnClickListener {
            viewModel.onBackButtonClicked()
        }
        with(binding.textInput) {
            // Only the input type (text, capitalising sentences) is set here; the field's key
            // listener and transformation are left unchanged.
            setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onCtaClicked()
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // for DONE still runs after the submit.
                false
            }
        }
    }

    private fun setupAdapter() {
        // The click only passes the id to the view model; the resulting selection comes back
        // through uiState.
        adapter = FeelingsOptionsAdapter { feelingId ->
            viewModel.onItemClicked(feelingId)
        }
        binding.feelingListRecyclerView.adapter = adapter
    }

    private fun onCtaClicked() = with(binding.textInput) {
        // Null text is replaced by orDefault's value before it reaches the view model.
        viewModel.onUpdateButtonClicked(this.text?.toString().orDefault())
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {}

    /**
     * Fills the selected-option header from the first option marked selected, using Glide for its
     * icon.
     */
    private fun List<FeelingOption>.setSelectedOption() {
        this.firstOrNull { it.isSelected }?.let {
            binding.feelingSelectedOption.run {
                feelingOptionText.text = it.display
                root.withGlide {
                    load(it.url).into(binding.feelingSelectedOption.feelingOptionIcon)
                }
            }
        }
    }

    private fun showErrorTryAgain() {
        Toast.makeText(
            this,
            R.string.generic_error_message_2,
            Toast.LENGTH_SHORT,
        ).show()
    }

    /**
     * Shows the confirmation toast and then finishes, returning to the previous screen.
     */
    private fun dismissWithSuccess() {
        Toast.makeText(
            this,
            R.string.saved_feeling_stays,
            Toast.LENGTH_SHORT,
        ).show()
        finish()
    }

    private fun showErrorDismiss() {
        Toast.makeText(
            this,
            R.string.generic_error_message_2,
            Toast.LENGTH_SHORT,
        ).show()
        finish()
    }

    private fun setBackground() {
        binding.root.withGlide {
            load(R.drawable.feelings_gradient_sparkles_vertical_bg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.feelingActivityBg)
        }
    }

    companion object {
        /**
         * Passed to onViewCreated as the tracking source.
         */
        private const val TRACKING_SOURCE = "app_launch"
        /**
         * The intent carries no extras; the view model loads all of the screen's data itself.
         */
        fun getIntent(context: Context) =
            Intent(context, FeelingCreationActivity::class.java)
    }
}
