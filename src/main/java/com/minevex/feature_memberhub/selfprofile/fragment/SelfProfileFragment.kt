/*
 * Shows the signed-in user's own profile. onCreateView inflates a view binding, and onViewCreated
 * wires listeners and two adapters, starts collecting the view model's UI state and one-off events
 * for the view's lifetime, and finally asks the view model to load the user. Each state update
 * pushes photos, header fields, completion progress and list items into the views. Each event
 * opens a dialog, a toast or a share chooser, or navigates through the injected navigator. User
 * taps are only forwarded to the view model, which decides which event to emit back.
 */
package com.minevex.feature_memberhub.selfprofile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.extensions.shareViaChooser
import com.minevex.coreui.modal.IncognitoDialog
import com.minevex.coreui.modal.PendingVerificationDialog
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.feature_memberhub.R
import com.minevex.feature_memberhub.databinding.FragmentSelfProfileBinding
import com.minevex.feature_memberhub.selfprofile.adapter.SelfProfileAdapter
import com.minevex.feature_memberhub.selfprofile.data.SocialButtonType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelfProfileFragment : Hilt_SelfProfileFragment() {

    private var _binding: FragmentSelfProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding get() = _binding!!

    /**
     * Builder passed to the photo strip, while the second injected builder of the same type goes
     * to the list adapter.
     */
    @Inject
    lateinit var imageLoader: ImageLoader.Builder

    @Inject
    lateinit var imageLoaderRound: ImageLoader.Builder

    @Inject
    lateinit var navigator: Navigator

    private val viewModel: SelfProfileViewModel by viewModels()

    /**
     * Kept so that a later dismiss event can hide the dialog an earlier show event created. It is
     * null until the first show event.
     */
    private var incognitoDialog: IncognitoDialog? = null

    internal var selfProfileAdapter: SelfProfileAdapter? = null

    companion object {
        fun getInstance(): SelfProfileFragment {
            return SelfProfileFragment()
        }
    }

    /**
     * Adapters are created before collection starts, so the first emitted state can submit its
     * list. getUser runs last, after every collector is listening.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupSelfPhotosAdapter()
        setupSelfAdapter()
        collectUiState()
        collectUiEvent()
        viewModel.getUser()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelfProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases view references. Collectors launched in
        // viewLifecycleOwner's scope are cancelled at the same point, so they never read the null
        // binding.
        _binding = null
    }


    private fun collectUiEvent() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect { uiData ->
                when (uiData) {
                    SelfProfileUiEvent.ShowShareMyOwnProfileDialog -> showShareMyOwnProfile()
                    SelfProfileUiEvent.ShowIncognitoModeDialog -> showIncognitoModeDialog()
                    SelfProfileUiEvent.DismissIncognitoModeDialog -> dismissIncognitoModeDialog()
                    SelfProfileUiEvent.NavigateToInitialVerificationFlow -> navigateToInitialVerificationFlow()
                    SelfProfileUiEvent.NavigateToRejectVerificationFlow -> navigateToRejectVerificationFlow()
                    SelfProfileUiEvent.ShowPendingVerificationDialog -> showPendingVerificationDialog()
                    SelfProfileUiEvent.NavigateToProfileCompletion -> navigateToProfileCompletion()
                    is SelfProfileUiEvent.NavigateToEvents -> navigateToEvents(uiData.id)
                    is SelfProfileUiEvent.NavigateToPosts -> navigateToPosts(
                        uiData.id,
                        uiData.name
                    )
                }
            }
        }
    }

    private fun navigateToPosts(id: Long, name: String) {
        // activity is null while the fragment is detached, and the navigation is then silently
        // skipped. The other handlers follow the same pattern.
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.UserPostsScreen(id, name))
        }
    }

    private fun navigateToEvents(id: Long) {
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.ProfileEventsActivity(id))
        }
    }

    private fun navigateToProfileCompletion() {
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.ProfileCompletionScreen)
        }
    }

    private fun showPendingVerificationDialog() {
        activity?.let {
            PendingVerificationDialog(it).show {

            }
        }
    }

    private fun navigateToRejectVerificationFlow() {
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.VerificationRejectedScreen)
        }
    }

    private fun navigateToInitialVerificationFlow() {
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.VerificationIntroScreen)
        }
    }

    private fun collectUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                // Every emission rebinds all header fields and the photo strip, not only the ones
                // that changed.
                binding.selfProfilePhotoAdapterView.setPhotos(it.photos)
                binding.profileHeaderView.setNameAndAge(it.nameAndAge)
                binding.profileHeaderView.setVerifiedIcon(it.verifiedStatus?.status)
                binding.profileHeaderView.setDistance(it.distance, it.isMetric)
                binding.profileHeaderView.setSecondaryInfo(it.location, R.drawable.house_location)
                binding.gradientBorderPill.setBorderProgress(it.completion)

                // The safe call leaves this a no-op if the adapter is not set. setupSelfAdapter
                // runs before collection starts, so it is normally present.
                selfProfileAdapter?.submitList(it.adapterData)
            }
        }
    }

    private fun setupSelfPhotosAdapter() {
        binding.selfProfilePhotoAdapterView.init(
            imageLoader = imageLoader,
            action = null,
        )
    }

    private fun setupSelfAdapter() {
        // The adapter only reports which button was tapped, and the view model turns each tap into
        // a navigation or share event.
        selfProfileAdapter =
            SelfProfileAdapter(
                imageLoader = imageLoaderRound,
                onSocialButtonClickListener = { type ->
                    when (type) {
                        SocialButtonType.EVENTS -> viewModel.onViewEventsClick()
                        SocialButtonType.POSTS -> viewModel.onViewPostsClick()
                    }
                },
                onShareClickListener = {
                    viewModel.onShareClick()
                },
            )

        // Attaches the adapter that collectUiState later feeds through submitList.
        binding.recyclerViewSelfProfile.adapter = selfProfileAdapter
    }

    private fun setupListeners() {
        binding.profileHeaderView.setOnVerifiedClickListener {
            viewModel.onVerifiedClick()
        }

        binding.gradientBorderPill.setGradientButtonClickListener {
            viewModel.onProfileCompletionClick()
        }
    }

    private fun dismissIncognitoModeDialog() {
        // If no show event came first, the dialog reference is null and nothing is hidden, but the
        // toast is still shown.
        incognitoDialog?.hide()
        activity?.let {
            Toast.makeText(it, R.string.incognito_disabled, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showIncognitoModeDialog() {
        activity?.let {
            // Each show event builds a new dialog and replaces the stored reference. Confirming
            // calls the view model, which can answer with DismissIncognitoModeDialog.
            incognitoDialog = IncognitoDialog(it) {
                viewModel.onConfirmDisableIncognitoClick()
            }

            incognitoDialog?.show()
        }
    }

    private fun showShareMyOwnProfile() {
        activity?.let {
            // The share chooser is filled with two string resources as its text arguments.
            it.shareViaChooser(
                getString(R.string.check_out_my_profile),
                getString(R.string.my_profile_on_her)
            )
        }
    }
}
