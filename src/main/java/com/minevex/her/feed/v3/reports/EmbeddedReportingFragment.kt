/*
 * Shows a screen for reporting another user, where the user picks a reason from a list or types
 * their own and then submits it. getInstance puts the offender's name, id and optional starting
 * option into the arguments and stores the success callback in the companion. The fragment reads
 * those arguments lazily and passes them to EmbeddedReportingViewModel once the view exists. Each
 * state the view model emits redraws the whole screen, while one-shot submission results arrive on
 * a separate event flow that shows a toast and closes the screen.
 */
package com.minevex.her.feed.v3.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.minevex.coreui.extensions.toast
import com.minevex.her.R
import com.minevex.her.databinding.FragmentEmbeddedReportingBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EmbeddedReportingFragment : Hilt_EmbeddedReportingFragment() {

    private var _binding: FragmentEmbeddedReportingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only touch it while the view
     * exists.
     */
    private val binding get() = _binding!!
    private val viewModel: EmbeddedReportingViewModel by viewModels()
    /**
     * Falls back to -1 when getInstance was given no starting option.
     */
    private val startingOptionId: Int by lazy { arguments?.getSerializable(ARG_STARTING_ID) as? Int ?: -1 }
    /**
     * Throws when the id is missing from the arguments, so the fragment has to be built through
     * getInstance.
     */
    private val offenderUserId: Long by lazy { arguments?.getSerializable(ARG_OFFENDER_USER_ID) as? Long ?: throw Exception("ARG_OFFENDER_USER_ID is required") }
    private val offenderName: String by lazy { arguments?.getSerializable(ARG_OFFENDER_NAME) as? String ?: "" }

    /**
     * A click on an option passes its id, converted to Int, to the view model, which works out the
     * next state.
     */
    private val adapter by lazy {
        EmbeddedReportingAdapter {
            viewModel.onOptionDetailClick(it.toInt())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmbeddedReportingBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
        setListeners()

        observeUiState()
        observeUiEvent()

        // Runs after the adapter and both collectors are set up, so what the view model emits in
        // response reaches views that are already wired.
        viewModel.onViewCreated(startingOptionId, offenderUserId, offenderName)
    }

    private fun setListeners() {
        binding.textViewBack.setOnClickListener {
            viewModel.onBackClick()
        }

        binding.buttonSubmitReport.setOnClickListener {
            // The typed text is read at click time and sent as it stands, together with the
            // offender id.
            viewModel.onSubmitOtherClick(binding.editTextReport.text.toString(), offenderUserId)
        }
    }

    private fun initRecyclerView() {
        binding.recyclerViewOptions.adapter = adapter
        // With no item animator, each newly submitted list replaces its rows at once instead of
        // animating them.
        binding.recyclerViewOptions.itemAnimator = null
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // This collector is bound to the view lifecycle, so it stops before the binding is
            // cleared, and collectLatest drops an unfinished render when a newer state arrives.
            viewModel.embeddedReportingUiStateStateFlow.collectLatest { state ->
                binding.textViewTitle.text = state.title.ifEmpty {
                    getString(R.string.why_are_you_reporting_this_profile_title)
                }
                binding.textViewTitle.isGone = state.isLoading
                // Example: with an empty title and isLoading true, the result is (false || false)
                // = false, so the text is hidden. With title "X", isLoading true and
                // showBackButton false, it is shown.
                binding.textViewDescription.isVisible = (state.title.isNotEmpty() || !state.isLoading) && !state.showBackButton
                binding.textViewDescription.text = state.body.ifEmpty { getString(R.string.why_are_you_reporting_this_profile_body, offenderName) }
                binding.textViewBack.isVisible = state.showBackButton
                binding.recyclerViewOptions.isGone = !state.showRecyclerView
                binding.progressBarLoading.isVisible = state.isLoading
                binding.editTextReport.isVisible = state.showContentEditTextLayout
                binding.buttonSubmitReport.isVisible = state.showContentEditTextLayout
                adapter.submitList(state.itemList)
            }
        }
    }

    private fun observeUiEvent() {
        // Uses the fragment's lifecycle rather than the view's, unlike the state collector.
        lifecycleScope.launch {
            viewModel.uiEvent.collectLatest {
                when (it) {
                    EmbeddedReportingUiEvent.ShowSubmissionError -> {
                        activity?.toast(getString(R.string.something_wrong_try_again))
                        // An error also closes the screen, so the user has to reopen it to try
                        // again.
                        dismiss()
                    }
                    is EmbeddedReportingUiEvent.ShowSubmissionSuccess -> {
                        activity?.toast(getString(R.string.report_post_confirmation))
                        // Calls whichever callback the latest getInstance stored, and this may be
                        // null.
                        onSuccessCallback?.invoke()
                        dismiss()
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "EmbeddedReportingFragment"

        /**
         * A null startingOptionId leaves its key out of the bundle, so the lazy read yields -1.
         */
        fun getInstance(offenderName: String, offenderUserId: Long, startingOptionId: Int? = null, successCallback: (() -> Unit)? = null): EmbeddedReportingFragment {
            val dialogFragment = EmbeddedReportingFragment()

            val arguments = Bundle()
            arguments.putString(ARG_OFFENDER_NAME, offenderName)
            arguments.putLong(ARG_OFFENDER_USER_ID, offenderUserId)
            startingOptionId?.let { arguments.putInt(ARG_STARTING_ID, it) }
            // Kept in the companion rather than in the bundle, so the next getInstance call
            // replaces it for every instance.
            onSuccessCallback = successCallback

            dialogFragment.arguments = arguments

            return dialogFragment
        }

        private const val ARG_STARTING_ID = "ARG_STARTING_ID"
        private const val ARG_OFFENDER_NAME = "ARG_OFFENDER_NAME"
        private const val ARG_OFFENDER_USER_ID = "ARG_OFFENDER_USER_ID"

        // Shared by all instances; set by the most recent getInstance call
        internal var onSuccessCallback: (() -> Unit)? = null
    }
}
