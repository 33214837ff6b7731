/*
 * Shows a bottom sheet where the user can spend or buy boosts. The screen is drawn from
 * BoostViewModel's state and reacts to its events. getInstance stores an origin string in the
 * arguments. onViewCreated starts collecting uiState and uiEvent, wires both buttons to the view
 * model, and only then hands the origin to viewModel.onViewCreated. State sets the texts, button
 * labels, counter tint and timer pill. Events show a toast, a snackbar, the paywall or an
 * incognito dialog, whose confirm callback goes back to the view model. The binding and dialog are
 * released in onDestroyView.
 */
package com.minevex.her.thirstmode.boost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.minevex.coreui.databinding.BoostBottomSheetFragmentBinding
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.extensions.setLoadingDialogVisible
import com.minevex.coreui.extensions.setTint
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.modal.CustomFloatingSnackbar
import com.minevex.coreui.modal.IncognitoDialog
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.her.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BoostBottomSheet : Hilt_BoostBottomSheet() {
    @Inject
    lateinit var navigator: Navigator

    private var _binding: BoostBottomSheetFragmentBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    private val viewModel: BoostViewModel by viewModels()
    private var incognitoDialog: IncognitoDialog? = null

    /**
     * Read once, on first use. The value is written with putString and read back with
     * getSerializable, which works because a String is Serializable. It falls back to an empty
     * string when no argument was set.
     */
    private val origin by lazy {
        arguments?.getSerializable(ARG_ORIGIN) as? String ?: ""
    }

    companion object {
        private const val ARG_ORIGIN = "arg_origin"
        /**
         * Builds the sheet with origin in its arguments bundle, which the fragment framework
         * restores along with the fragment.
         */
        fun getInstance(origin: String): BoostBottomSheet {
            val args = Bundle().apply {
                putString(ARG_ORIGIN, origin)
            }
            return BoostBottomSheet().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BoostBottomSheetFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment itself
        // lives on.
        _binding = null
        // Hides any open incognito dialog so it does not outlive the sheet's view.
        dismissIncognitoModeDialog()
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.let { bottomSheet ->
            bottomSheet.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both collectors are launched before the view model is told the origin, so the state and
        // events that call triggers find a collector set up.
        observeUiState()
        observeUiEvents()

        setupListeners()

        viewModel.onViewCreated(origin)
    }

    private fun observeUiState() {
        launchRepeatOnLifecycle {
            viewModel.uiState.collect { uiState ->
                activity?.setLoadingDialogVisible(uiState.isLoading)
                setupViewState(uiState)
            }
        }
    }

    private fun observeUiEvents() {
        launchRepeatOnLifecycle {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    BoostUiEvent.ShowGenericError -> {
                        activity?.toast(R.string.generic_error_message_2)
                    }
                    BoostUiEvent.ShowSuccessToast -> {
                        showToast()
                    }
                    BoostUiEvent.NavigateToBoostPaywall -> {
                        navigateToBoostPaywall()
                    }
                    BoostUiEvent.ShowIncognitoModeDialog -> {
                        showIncognitoModeDialog()
                    }
                    BoostUiEvent.DismissIncognitoModeDialog -> {
                        dismissIncognitoModeDialog()
                    }
                }
            }
        }
    }

    private fun setupListeners() {
        binding.buttonPrimary.setOnClickListener {
            viewModel.onPrimaryButtonClick()
        }

        binding.buttonSecondary.setOnClickListener {
            viewModel.onGetMoreBoostsClick()
        }
    }

    /**
     * Shows the counter even when it is zero. With remainingConsumables 0, the primary button
     * reads get_more_boost, the secondary button is hidden and the icon is tinted dividerGray.
     * With 2 and an active boost, it reads add_another_boost and the secondary button is shown.
     */
    private fun setupViewState(uiState: BoostUiState) {
        if (uiState.isBoostActive) {
            binding.textViewTitle.text = getString(R.string.boost_on_title)
            binding.textViewBody.text = getString(R.string.boost_on_body)
        } else {
            binding.textViewTitle.text = getString(R.string.boost_off_title)
            binding.textViewBody.text = getString(R.string.boost_off_body)
        }
        if (uiState.remainingConsumables <= 0) {
            binding.buttonPrimary.text = getString(R.string.get_more_boost)
        } else {
            binding.buttonPrimary.text = if (uiState.isBoostActive) {
                getString(R.string.add_another_boost)
            } else {
                getString(R.string.use_a_boost)
            }
        }

        binding.buttonSecondary.isVisible = uiState.remainingConsumables > 0
        binding.imageViewBoostIllustration.isVisible = uiState.isBoostActive.not()
        binding.textViewBoostLeft.text =
            getString(R.string.boost_left, uiState.remainingConsumables.toString())
        binding.imageViewBoostLeft.setTint(if (uiState.remainingConsumables > 0) R.color.boost else R.color.dividerGray)
        // The pill is visible only when a boost is active and a timer exists. It still runs
        // whenever boostTimer is non-null.
        binding.timerPill.isVisible = uiState.isBoostActive && uiState.boostTimer != null
        // boostTimer is destructured into start and end. When it is null, the elvis branch stops
        // the timer instead.
        uiState.boostTimer?.let { (start, end) ->
            binding.timerPill.startTimer()
            binding.timerPill.setStartAndEndTime(start, end)
        } ?: binding.timerPill.stopTimer()
    }

    private fun showToast() {
        CustomFloatingSnackbar(
            bodyText = getString(R.string.you_activate_another_boost),
            icon = R.drawable.ic_boost,
            backgroundColor = R.color.success,
            textColor = R.color.white,
            iconTint = R.color.white
        ).start(binding.root)
    }

    private fun navigateToBoostPaywall() {
        // activity is null once the fragment is detached, and then no navigation happens. The same
        // origin is passed on to the paywall route.
        activity?.let { activity ->
            navigator.navigate(activity, NavigatorRoutes.BoostPaywall(origin))
        }
    }

    private fun showIncognitoModeDialog() {
        activity?.let { activity ->
            incognitoDialog = IncognitoDialog(activity) {
                viewModel.onConfirmDisableIncognitoClick()
            }.apply {
                show()
            }
        }
    }

    private fun dismissIncognitoModeDialog() {
        // The safe call makes a repeated dismiss a no-op. The field is then cleared, so the next
        // show creates a new dialog.
        incognitoDialog?.hide()
        incognitoDialog = null
    }
}
