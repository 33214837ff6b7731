/*
 * Shows a single user profile inside a card view and routes the card's clicks either to a view
 * model or straight to a listener supplied by the host. getInstance packs the profile and three
 * display flags into the arguments and attaches the listener. The lazy properties read those
 * arguments back when the view is built. onViewCreated wires the card callbacks, sets up its
 * adapters and visibility, asks the view model to build the profile, then collects uiState to
 * redraw the card and uiEvent to navigate, share or open the report screen. Like, skip, superlike
 * and rewind clicks go only to the listener; every other click goes through the view model and
 * returns as an event.
 */
package com.minevex.feature_profile.profile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.extensions.addFragment
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.extensions.shareViaChooser
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.feature_profile.R
import com.minevex.feature_profile.databinding.FragmentProfileBinding
import com.minevex.feature_profile.profile.OnLikeSkipRewindListener
import com.minevex.feature_profile.report.ReportUserFragment
import com.minevex.her.models.profiles.NewProfile
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    companion object {
        private const val ARG_NEW_PROFILE = "ARG_NEW_PROFILE"
        private const val ARG_IS_REWIND_VISIBLE = "ARG_IS_REWIND_VISIBLE"
        private const val ARG_IS_FLOATING_LIKE_AND_SKIP_ANIMATED = "ARG_IS_FLOATING_LIKE_AND_SKIP_ANIMATED"
        private const val ARG_IS_FLOATING_LIKE_AND_SKIP_FIXED_VISIBLE =
            "ARG_IS_FLOATING_LIKE_AND_SKIP_FIXED_VISIBLE"

        /**
         * The profile and flags go into the arguments Bundle, but the listener is held only in an
         * instance field.
         */
        fun getInstance(
            newProfile: NewProfile,
            onLikeSkipRewindListener: OnLikeSkipRewindListener,
            isFloatingLikeAndSkipAnimated: Boolean,
            isFloatingLikeAndSkipFixedVisible: Boolean,
            isRewindVisible: Boolean,
        ): ProfileFragment {
            val fragment = ProfileFragment()

            val args = Bundle()
            args.putSerializable(ARG_NEW_PROFILE, newProfile)
            args.putBoolean(
                ARG_IS_FLOATING_LIKE_AND_SKIP_ANIMATED,
                isFloatingLikeAndSkipAnimated
            )
            args.putBoolean(
                ARG_IS_FLOATING_LIKE_AND_SKIP_FIXED_VISIBLE,
                isFloatingLikeAndSkipFixedVisible
            )
            args.putBoolean(ARG_IS_REWIND_VISIBLE, isRewindVisible)
            fragment.arguments = args

            // Not stored in args, so this field is the only place the listener lives.
            fragment.onLikeSkipRewindListener = onLikeSkipRewindListener

            return fragment
        }
    }

    private var _binding: FragmentProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException through the !! operator.
     */
    val binding: FragmentProfileBinding get() = _binding!!

    /**
     * Passed to the card's photos adapter, while imageLoaderRound goes to setupSelfAdapter.
     */
    @Inject
    lateinit var imageLoader: ImageLoader.Builder

    @Inject
    lateinit var imageLoaderRound: ImageLoader.Builder

    @Inject
    lateinit var navigator: Navigator

    /**
     * Stays null unless set by getInstance; every use goes through ?., so those clicks do nothing
     * when it is null.
     */
    private var onLikeSkipRewindListener: OnLikeSkipRewindListener? = null

    /**
     * Read on first access, which comes from onViewCreated; a missing argument or a value that
     * isn't a NewProfile throws there instead of at creation.
     */
    private val userProfile by lazy {
        val profile = arguments?.getSerializable(ARG_NEW_PROFILE)
        profile as? NewProfile
            ?: throw IllegalArgumentException("A user profile must be set when instantiating profile fragment")
    }
    /**
     * Stored with putBoolean but read back through getSerializable; a boxed Boolean passes the as?
     * cast, and a missing key or any other type falls back to false.
     */
    private val isFloatingLikeAndSkipAnimated by lazy {
        val argument =
            arguments?.getSerializable(ARG_IS_FLOATING_LIKE_AND_SKIP_ANIMATED) ?: false
        argument as? Boolean ?: false
    }
    private val isFloatingLikeAndSkipFixedVisible by lazy {
        val argument =
            arguments?.getSerializable(ARG_IS_FLOATING_LIKE_AND_SKIP_FIXED_VISIBLE) ?: false
        argument as? Boolean ?: false
    }
    private val isRewindVisible by lazy {
        val argument =
            arguments?.getSerializable(ARG_IS_REWIND_VISIBLE) ?: false
        argument as? Boolean ?: false
    }

    /**
     * Scoped to this fragment through the viewModels() delegate.
     */
    private val viewModel: ProfileFragmentViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Callbacks are installed before adapters and state collection start, so they exist before
        // the card is first drawn.
        setupListeners()

        with(binding.profileCardView) {
            setupSelfPhotosAdapter(imageLoader)
            setupSelfAdapter(imageLoaderRound)
            configureVisibility(
                true,
                isFloatingLikeAndSkipAnimated,
                isFloatingLikeAndSkipFixedVisible,
                isRewindVisible
            )
        }
        // isRewindVisible is not passed here; it only affects the card's visibility setup above.
        viewModel.createProfile(
            userProfile,
            isFloatingLikeAndSkipAnimated,
            isFloatingLikeAndSkipFixedVisible
        )

        // Both collectors run in coroutines started by the launchRepeatOnLifecycle extension, tied
        // to this fragment's lifecycle.
        collectUiState()
        collectUiEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment instance can outlive its view.
        _binding = null
    }

    /**
     * Each event is turned into exactly one navigation, share or dialog call on the host activity.
     */
    private fun collectUiEvent() {
        launchRepeatOnLifecycle {
            viewModel.uiEvent.collect {
                when (it) {
                    is ProfileFragmentUiEvent.NavigateToEvents -> navigateToEvents(it.userId)
                    is ProfileFragmentUiEvent.NavigateToPosts -> navigateToPosts(it.id, it.name)
                    is ProfileFragmentUiEvent.ShareProfile -> shareProfile(
                        it.name,
                        it.username,
                        it.shareUrl
                    )
                    is ProfileFragmentUiEvent.NavigateToPridePin -> {
                        navigateToPridePin(it.selectedPins, it.propertyId)
                    }
                    ProfileFragmentUiEvent.NavigateToQuestions -> navigateToQuestions()
                    ProfileFragmentUiEvent.ShowAddFeelingsBottomSheet -> showAddFeelingsBottomSheet()
                    is ProfileFragmentUiEvent.ShowReportUserDialog -> showReportUserDialog(it)
                }
            }
        }
    }

    /**
     * Puts the report screen into the activity's fragmentContainerView; if the fragment is
     * detached, activity is null and nothing happens.
     */
    private fun showReportUserDialog(uiEvent: ProfileFragmentUiEvent.ShowReportUserDialog) {
        activity?.addFragment(
            R.id.fragmentContainerView,
            ReportUserFragment.getInstance(uiEvent.type, uiEvent.name, uiEvent.id)
        )
    }

    private fun showAddFeelingsBottomSheet() {
        // The "meet" argument is passed to the route unchanged.
        activity?.let { navigator.navigate(it, NavigatorRoutes.AddFeelingFlow("meet")) }
    }

    private fun navigateToQuestions() {
        activity?.let { navigator.navigate(it, NavigatorRoutes.EditProfileScreen(questionPickerMode = true)) }
    }

    private fun navigateToPridePin(selectedPins: List<Int>, propertyId: Int) {
        activity?.let { navigator.navigate(it, NavigatorRoutes.PridePinsActivity(selectedPins, propertyId)) }
    }

    /**
     * The message is check_out_profile formatted with name, then shareUrl, then "profiles/" plus
     * username, with no separator added; for example, shareUrl "S/" and username "u1" end the text
     * with "S/profiles/u1".
     */
    private fun shareProfile(name: String, username: String, shareUrl: String) {
        val sharingUrl = getString(R.string.check_out_profile, name) + shareUrl + "profiles/$username"
        val subject = String.format(getString(R.string.sharing_profile_on_her), name)
        activity?.shareViaChooser(sharingUrl, subject)
    }

    private fun navigateToPosts(id: Long, name: String) {
        activity?.let { navigator.navigate(it, NavigatorRoutes.UserPostsScreen(id, name)) }
    }

    private fun navigateToEvents(id: Long) {
        activity?.let { navigator.navigate(it, NavigatorRoutes.ProfileEventsActivity(id)) }
    }

    /**
     * Every emitted state calls init again with all card fields; the fixed false argument is never
     * taken from the state.
     */
    private fun collectUiState() {
        launchRepeatOnLifecycle {
            viewModel.uiState.collect {
                binding.profileCardView.init(
                    it.photos,
                    it.nameAndAge,
                    it.verifiedStatus,
                    it.distance,
                    it.isMetric,
                    it.location,
                    it.completion,
                    it.feelings,
                    it.likedYou,
                    it.adapterData,
                    false,
                    it.hasSuperlikedTheUser
                )
            }
        }
    }

    private fun setupListeners() = with(binding.profileCardView) {
        // The handler sets itself to null after its first run, so scrolling reports the view once.
        // onProfilePhotoClick below does the same, so scrolling and then tapping a photo can
        // report it twice.
        onFirstScrollDown = {
            viewModel.trackViewedProfile(userProfile)
            onFirstScrollDown = null
        }
        onProfilePhotoClick = {
            viewModel.trackViewedProfile(userProfile)
            onProfilePhotoClick = null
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
        // The three report entry points differ only in the ReportType they send: ABCD, BLOCK and
        // EMBEDDED.
        onImageViewReportClick = {
            viewModel.onReportClick(ReportType.ABCD)
        }
        onAddYourPridePinClick = {
            viewModel.onAddYourPridePinClick()
        }
        onAddYourQuestionsClick = {
            viewModel.onAddYourQuestionsClick()
        }
        onBlockClick = {
            viewModel.onReportClick(ReportType.BLOCK)
        }
        onReportClick = {
            viewModel.onReportClick(ReportType.EMBEDDED)
        }
        onAddFeelingClick = {
            viewModel.onAddFeelingClick()
        }
        // Forwards the card position of the pressed like button.
        onLikeButtonClick = { position ->
            onLikeSkipRewindListener?.onLikeClick(position)
        }

        // Uses the fixed value -1 instead of a card position.
        onFloatingLikeClick = {
            onLikeSkipRewindListener?.onLikeClick(-1)
        }
        onFloatingSkipClick = {
            onLikeSkipRewindListener?.onSkipClick()
        }
        onFloatingSuperlikeClick = {
            onLikeSkipRewindListener?.onSuperlikeClick()
        }
        onImageViewRewindClick = {
            onLikeSkipRewindListener?.onRewindClick()
        }
    }

    /**
     * Public entry point for the host; it only hands the position to the view model and does not
     * touch the views directly.
     */
    fun updateLikeButtonState(position: Int) {
        viewModel.updateLikeButtonState(position)
    }

}
