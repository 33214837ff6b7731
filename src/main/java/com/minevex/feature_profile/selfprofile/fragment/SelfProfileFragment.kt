/*
 * Shows the signed-in user's own profile in a shared profile card, forwarding card taps to the
 * view model and reacting to its state and one-off events. onViewCreated sets up the card and its
 * listeners, starts collecting state and events, and then asks the view model to load the user.
 * Each state emission rebuilds the card. Each event opens a dialog, shows a toast, starts a share
 * chooser or navigates through the injected Navigator, using the hosting activity as the context.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.minevex.feature_profile.selfprofile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.setLoadingDialogVisible
import com.minevex.coreui.extensions.shareViaChooser
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.modal.IncognitoDialog
import com.minevex.coreui.modal.PendingVerificationDialog
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.feature_profile.R
import com.minevex.feature_profile.databinding.FragmentSelfProfileBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelfProfileFragment : Hilt_SelfProfileFragment() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var imageLoader: ImageLoader.Builder

    @Inject
    lateinit var imageLoaderRound: ImageLoader.Builder

    private var _binding: FragmentSelfProfileBinding? = null

    private val viewModel: SelfProfileViewModel by viewModels()

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because the
     * getter forces the backing field.
     */
    val binding: FragmentSelfProfileBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        _binding = FragmentSelfProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applySystemBarInsets()
        // Listeners and both adapters are set before the collectors start, so the first state
        // reaches a card that is already configured.
        setupListeners()

        binding.profileCardView.setupSelfPhotosAdapter(imageLoader)
        binding.profileCardView.setupSelfAdapter(imageLoaderRound)
        binding.profileCardView.configureVisibility(
            isImageViewReportVisible = false,
            isFloatingSkipAndLikeButtonsAnimated = false,
            isRewindVisible = false,
        )

        collectUiState()
        collectUiEvent()

        // Called after both collectors are launched, so state and events from the load arrive at
        // running collectors.
        viewModel.getUser()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws until a new view is created.
        _binding = null
    }

    private fun collectUiEvent() {
        // Runs in the fragment's scope, not the view's, so it keeps collecting while the view is
        // recreated and stops only when the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    SelfProfileUiEvent.ShowIncognitoModeDialog -> {
                        showIncognitoModeDialog()
                    }

                    SelfProfileUiEvent.DismissIncognitoModeDialog -> {
                        dismissIncognitoModeDialog()
                    }

                    is SelfProfileUiEvent.NavigateToEvents -> {
                        navigateToEvents(event.id)
                    }

                    is SelfProfileUiEvent.NavigateToPosts -> {
                        navigateToPosts(event.id, event.name)
                    }

                    SelfProfileUiEvent.NavigateToProfileCompletion -> {
                        navigateToProfileCompletion()
                    }

                    SelfProfileUiEvent.ShowPendingVerificationDialog -> {
                        showPendingVerificationDialog()
                    }

                    SelfProfileUiEvent.ShowGenericError -> {
                        // When the fragment has no activity, the toast is silently skipped; every
                        // handler below that uses activity behaves the same way.
                        activity?.toast(R.string.generic_error_message_2)
                    }

                    SelfProfileUiEvent.NavigateToRejectVerificationFlow -> {
                        navigateToRejectVerificationFlow()
                    }

                    SelfProfileUiEvent.NavigateToInitialVerificationFlow -> {
                        navigateToInitialVerificationFlow()
                    }

                    SelfProfileUiEvent.ShowShareMyOwnProfileDialog -> {
                        showShareMyOwnProfile()
                    }
                }
            }
        }
    }

    private fun navigateToPosts(id: Long, name: String) {
        // Navigation uses the activity as context, so nothing happens while the fragment is
        // detached.
        activity?.let { context ->
            navigator.navigate(context, NavigatorRoutes.UserPostsScreen(id, name))
        }
    }

    private fun navigateToEvents(id: Long) {
        activity?.let { context ->
            navigator.navigate(context, NavigatorRoutes.ProfileEventsActivity(id))
        }
    }

    private fun navigateToProfileCompletion() {
        activity?.let { context ->
            navigator.navigate(context, NavigatorRoutes.ProfileCompletionScreen)
        }
    }

    private fun showPendingVerificationDialog() {
        activity?.let { context ->
            PendingVerificationDialog(context).show {}
        }
    }

    private fun navigateToRejectVerificationFlow() {
        activity?.let { context ->
            navigator.navigate(context, NavigatorRoutes.VerificationRejectedScreen)
        }
    }

    private fun navigateToInitialVerificationFlow() {
        activity?.let { context ->
            navigator.navigate(context, NavigatorRoutes.VerificationIntroScreen)
        }
    }

    private fun collectUiState() {
        // Tied to the view lifecycle because every emission writes to the binding, which is null
        // once the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                // The loading dialog follows isRefreshing on every emission, so a refresh shows it
                // and the next non-refreshing state hides it.
                activity?.setLoadingDialogVisible(it.isRefreshing)
                // The whole card is re-initialised from the full state each time. It is always
                // shown as the user's own profile: never liked-you, with pull-to-refresh.
                binding.profileCardView.init(
                    photos = it.photos,
                    nameAndAge = it.nameAndAge,
                    verifiedStatus = it.verifiedStatus,
                    distance = it.distance,
                    isMetric = it.isMetric,
                    location = it.location,
                    completion = it.completion,
                    feeling = it.feeling,
                    likedYou = false,
                    profileItems = it.adapterData,
                    enabledSwipeRefresh = true,
                )
            }
        }
    }

    private fun setupListeners() {
        binding.profileCardView.apply {
            // These callbacks only notify the view model; any dialog or navigation that results
            // comes back through uiEvent.
            onVerifiedClick = {
                viewModel.onVerifiedClick()
            }
            onProfileCompletionClick = {
                viewModel.onProfileCompletionClick()
            }
            onViewEventsClick = {
                viewModel.onViewEventsClick()
            }
            onViewPostsClick = {
                viewModel.onViewPostsClick()
            }
            onShareClick = {
                viewModel.onShareClick()
            }
            // Pull-to-refresh reloads through the view model, and the resulting isRefreshing
            // states drive the loading dialog.
            onSwipeToPull = {
                viewModel.refreshProfile()
            }
        }
    }

    private fun dismissIncognitoModeDialog() {
        // Safe-call because the event can arrive when no dialog was ever shown; the toast below is
        // still shown in that case.
        incognitoDialog?.hide()
        activity?.let { context ->
            Toast.makeText(context, R.string.incognito_disabled, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Holds the most recent dialog so the dismiss event can hide it; each new show replaces the
     * reference without hiding the earlier one.
     */
    private var incognitoDialog: IncognitoDialog? = null

    private fun showIncognitoModeDialog() {
        activity?.let { context ->
            incognitoDialog =
                IncognitoDialog(context) { viewModel.onConfirmDisableIncognitoClick() }.apply {
                    show()
                }
        }
    }

    private fun showShareMyOwnProfile() {
        activity?.let { context ->
            val title = getString(R.string.check_out_my_profile)
            val text = getString(R.string.my_profile_on_her)
            context.shareViaChooser(title, text)
        }
    }

    companion object {

        /**
         * Takes no arguments and sets no Bundle, so the screen's content comes entirely from the
         * view model's getUser call.
         */
        fun getInstance() = SelfProfileFragment()
    }
}
