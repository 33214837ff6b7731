/*
 * Bottom sheet where the user picks one feeling from a chip-style list and then types text for it,
 * all driven by FeelingSelectionViewModel. onViewCreated wires the views, then collects two
 * streams. uiState is redrawn on every emission and decides which step is showing: OPTIONS shows
 * the list and Next, and TEXT shows the input group and Update. uiEvent carries one-off outcomes
 * that show toasts and may close the sheet. Clicks and the keyboard Done action are passed back to
 * the view model, which does all the state changes.
 */
package com.minevex.her.profile.feelings

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.minevex.coreui.extensions.withGlide
import com.minevex.coreui.feelings.FeelingsOptionsAdapter
import com.minevex.her.R
import com.minevex.her.databinding.BottomSheetFeelingSelectionBinding
import com.minevex.her.models.feelings.FeelingOption
import com.minevex.her.models.orDefault
import com.minevex.her.util.dpsToPixels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class FeelingSelectionBottomSheet: Hilt_FeelingSelectionBottomSheet() {

    /**
     * Non-null only between onCreateView and onDestroyView, and binding throws outside that
     * window.
     */
    private var _binding: BottomSheetFeelingSelectionBinding? = null
    private val binding get() = _binding!!

    /**
     * The source is stored with putString in getInstance and read back as a Serializable String.
     * It is first read when onViewCreated passes it to the view model, and if it is missing this
     * throws IllegalArgumentException there.
     */
    private val source: String by lazy { arguments?.getSerializable(ARG_SOURCE) as? String ?: throw IllegalArgumentException("A source is need to do tracking") }

    private val viewModel: FeelingSelectionViewModel by viewModels()

    private lateinit var adapter: FeelingsOptionsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetFeelingSelectionBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupAdapter must run before observeUiState, because the state collector calls
        // adapter.submitList on the lateinit adapter.
        setBackgroundImage()
        setupListeners()
        setupAdapter()
        observeUiState()
        observeUiEvents()
        // The view model is told the source only after the collectors are running, so any state or
        // events it emits go to views that are already wired.
        viewModel.onViewCreated(source)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            viewModel.uiState.collectLatest {
                // List of options
                adapter.submitList(it.feelings)
                // Global UI
                binding.progressBar.isVisible = it.isLoading
                // The back arrow appears only outside OPTIONS while not loading. For example, TEXT
                // with isLoading false shows it, and TEXT with isLoading true hides it.
                binding.iconBackArrow.isVisible = it.isLoading.not() && it.currentStep != FeelingInputStep.OPTIONS
                // CTAs
                binding.buttonNext.isVisible = it.isLoading.not() && (it.currentStep == FeelingInputStep.OPTIONS)
                binding.buttonNext.isEnabled = it.isButtonEnabled
                // Update depends only on the step, not on loading, unlike Next.
                binding.buttonUpdate.isVisible = (it.currentStep == FeelingInputStep.TEXT)
                // Inputs
                binding.feelingSelectionRecyclerView.isVisible = (it.currentStep == FeelingInputStep.OPTIONS)
                binding.feelingInputGroup.isVisible = (it.currentStep == FeelingInputStep.TEXT)
                // Selected option
                setSelectedOptions(it.feelings)
                // Labels
                binding.textViewTitle.text = if (it.currentStep == FeelingInputStep.OPTIONS) it.mainTitleText else it.inputTitleText
                // Title and subtitle swap between the main texts for OPTIONS and the input texts
                // for any other step.
                binding.textViewSubtitle.text = if (it.currentStep == FeelingInputStep.OPTIONS) it.mainSubtitleText else it.inputSubtitleText
                binding.warningTextView.text = it.bottomLabelText
                // While loading, the progress bar shows and the bottom warning label hides.
                binding.warningTextView.isVisible = it.isLoading.not()
                binding.textInput.hint = it.placeholderHint
            }
        }
    }

    private fun observeUiEvents() {
        lifecycleScope.launch {
            viewModel.uiEvent.collectLatest {
                when(it) {
                    is FeelingSelectionUiEvent.DismissWithSuccess -> dismissWithSuccess()
                    is FeelingSelectionUiEvent.DisplayErrorTryAgain -> showErrorTryAgain()
                    is FeelingSelectionUiEvent.DisplayErrorAndFinish -> showErrorDismiss()
                }
            }
        }
    }

    private fun setupListeners() {
        binding.buttonNext.setOnClickListener { viewModel.onNextClicked() }
        // Update and the keyboard Done action both go through onCtaClicked, so they submit the
        // same text.
        binding.buttonUpdate.setOnClickListener { onCtaClicked() }
        binding.iconBackArrow.setOnClickListener { viewModel.onBackButtonClicked() }
    }

    private fun setupAdapter() {
        // RV
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.feelingSelectionRecyclerView.layoutManager = layoutManager
        adapter = FeelingsOptionsAdapter { viewModel.onItemClicked(it) }
        binding.feelingSelectionRecyclerView.adapter = adapter
        // Input
        with(binding.textInput) {
            // Plain text with sentence capitalisation for the free-text step.
            setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onCtaClicked()
                }
                // Returning false leaves the editor action unconsumed, so the IME's default
                // handling still runs after the update is sent.
                false
            }
        }
    }

    private fun onCtaClicked() {
        // Null text is converted with orDefault() before it reaches the view model.
        viewModel.onUpdateButtonClicked(binding.textInput.text?.toString().orDefault())
    }

    private fun setSelectedOptions(feelings: List<FeelingOption>) {
        // Only the first selected option is shown. If none is selected, the previously shown text
        // and icon are left as they were.
        feelings.firstOrNull { it.isSelected }?.let { selectedItem: FeelingOption ->
            binding.feelingSelectedOption.feelingOptionText.setText(selectedItem.display)
            binding.root.withGlide {
                load(selectedItem.url).into(binding.feelingSelectedOption.feelingOptionIcon)
            }
        }
    }

    private fun showErrorTryAgain() {
        Toast.makeText(context, R.string.generic_error_message_2, Toast.LENGTH_SHORT).show()
    }

    private fun dismissWithSuccess() {
        Toast.makeText(context, R.string.saved_feeling_stays, Toast.LENGTH_SHORT).show()
        // Toast first, then close. dismissAllowingStateLoss closes the sheet even after the state
        // has been saved.
        dismissAllowingStateLoss()
    }

    private fun showErrorDismiss() {
        Toast.makeText(context, R.string.generic_error_message_2, Toast.LENGTH_SHORT).show()
        // Same toast as the retry case, but this event also closes the sheet.
        dismissAllowingStateLoss()
    }

    private fun setBackgroundImage() {
        binding.root.withGlide {
            // A 20 dp corner radius is converted to pixels for the rounded transform.
            load(R.drawable.feelings_bg_gradient_sparkles)
                .transform(RoundedCorners(20.dpsToPixels()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.feelingsBackgroundDecoration)
        }
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        private const val ARG_SOURCE = "ARG_SOURCE"
        /**
         * The only builder that sets ARG_SOURCE. Creating the fragment another way leaves source
         * missing.
         */
        fun getInstance(source: String) =
            FeelingSelectionBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_SOURCE, source)
                }
            }
    }
}
