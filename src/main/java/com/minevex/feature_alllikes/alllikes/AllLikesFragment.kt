/*
 * Shows the likes screen: a featured-like card in a resizable app bar header above a two-column
 * grid of liking profiles, with loading, error, empty and out-of-likes states. Clicks, refresh and
 * paging are forwarded to AllLikesViewModel. Its uiState stream redraws every visibility, text and
 * list on each emission, and its uiEvent stream triggers toasts and navigation through the
 * injected Navigator. The out-of-likes countdown is driven through a separate nullable flag flow.
 * The binding exists only between onCreateView and onDestroyView, and the collectors started in
 * onViewCreated read it on each emission.
 */
package com.minevex.feature_alllikes.alllikes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.R
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.dpsToPixels
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.extensions.onScrollReachedBottom
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.feature_alllikes.alllikes.adapter.UserCardAdapter
import com.minevex.feature_alllikes.databinding.AllLikesFragmentBinding
import com.minevex.feature_alllikes.featuredlike.FeaturedLikeActivity
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.subscription.KnownPremiumFeatures
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class AllLikesFragment : Hilt_AllLikesFragment() {

    private var _binding: AllLikesFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView nulls _binding, so every caller
     * must run while the view exists.
     */
    val binding: AllLikesFragmentBinding get() = _binding!!
    private val viewModel: AllLikesViewModel by viewModels()

    @Inject
    lateinit var imageLoaderBuilder: ImageLoader.Builder

    @Inject
    lateinit var navigator: Navigator

    /**
     * Held so uiState collection can submit lists. It is null until setupUserCardAdapter runs, and
     * the safe call skips submitList in that window.
     */
    private var adapter: UserCardAdapter? = null

    /**
     * Null means no request yet, and the timer collector ignores it. Being a StateFlow, it keeps
     * only the latest value and does not re-emit an equal one, so two true requests in a row start
     * the timer once.
     */
    private val outOfLikesTimerState = MutableStateFlow<Boolean?>(null)

    companion object {

        fun getInstance(): AllLikesFragment {
            return AllLikesFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AllLikesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applySystemBarInsets()
        // Listeners and collectors are wired before the view model is asked to load, so the first
        // state and events it produces have a receiver.
        setupListeners()
        observeUiState()
        observeUiEvent()
        observeOutOfLikesTimer()
        setupUserCardAdapter()
        // Tracking is reported before the load; onCreateView is also the reload used when the
        // countdown finishes.
        viewModel.onCreateViewTracking()
        viewModel.onCreateView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // While hidden, the countdown is stopped directly. On show, the decision to restart it is
        // left to the view model instead of starting it here.
        if (hidden) {
            binding.outOfLikesEmptyState.stopTimer()
        } else {
            viewModel.checkIfShouldResumeTimer()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.outOfLikesEmptyState.stopTimer()
        // Resetting to null means a recreated view does not act on a start or stop request left
        // from the previous view.
        outOfLikesTimerState.value = null
        _binding = null
    }

    private fun setupListeners() {
        binding.generalEmptyState.setOnEmptyStateCtaClick {
            viewModel.onBoostMyProfileClick()
        }
        binding.errorState.setOnEmptyStateCtaClick {
            viewModel.onTryAgainClick()
        }

        binding.textViewViewMe.setOnClickListener {
            viewModel.onViewMeClick()
        }

        binding.featuredLikeCard.setOnClickListener {
            viewModel.onFeaturedCardProfileClick()
        }
        binding.buttonSeeAllMyLikes.setOnClickListener {
            viewModel.onSeeAllMyLikesClick()
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.onSwipeToRefresh()
        }

        binding.rewindButton.setOnClickListener { viewModel.onRewindClick() }

        // When the countdown ends, the screen reloads through the same call as the first load.
        binding.outOfLikesEmptyState.setOnTimerFinishedListener {
            viewModel.onCreateView()
        }

        // Each time the grid is scrolled to its end, the next page of likes is requested.
        binding.recyclerViewAllLikes.onScrollReachedBottom {
            viewModel.getNextAllLikesPage()
        }
    }

    private fun observeUiState() = launchRepeatOnLifecycle {
        viewModel.uiState.collect { uiState ->
            binding.swipeRefresh.isRefreshing = false

            // The header reads as a featured like when all-likes profiles are blurred, otherwise
            // as new likes; it is hidden while loading.
            binding.textViewNewLikes.setText(if (uiState.blurAllLikesProfile) R.string.featured_like else R.string.new_likes)
            binding.textViewNewLikes.isVisible = !uiState.isLoading

            binding.recyclerViewAllLikes.isVisible = uiState.isSuccess()
            binding.progressBar.isVisible = uiState.isLoading
            binding.errorState.isVisible = uiState.isError

            binding.generalEmptyState.isVisible = uiState.isAllLikesEmpty

            // The featured card appears only in NONE and the out-of-likes view only in
            // OUT_OF_LIKES. The free and platinum empty states show neither of them.
            binding.featuredLikeCard.isVisible =
                uiState.featureLikedEmptyState == FeaturedLikeEmptyState.NONE
            binding.appbarAllLikes.isVisible = !uiState.isAllLikesEmpty

            binding.outOfLikesEmptyState.isVisible =
                uiState.featureLikedEmptyState == FeaturedLikeEmptyState.OUT_OF_LIKES

            binding.rewindButton.isVisible = uiState.isRewindVisible

            binding.linearLayoutAllLikesCounter.isVisible = !uiState.isAllLikesEmptyState
            binding.textViewAllLikes.text = uiState.formattedUnprocessedLikesCounter
            binding.textViewViewMe.text = uiState.formattedUnprocessedViewsCounter
            binding.recyclerViewAllLikes.isVisible = !uiState.isAllLikesEmptyState
            binding.buttonSeeAllMyLikes.isVisible = uiState.isSeeAllLikesButtonVisible
            binding.viewWhiteGradient.isVisible = uiState.isSeeAllLikesButtonVisible
            // The indicator is sized from the number of featured profiles, not from which one is
            // current.
            binding.featuredLikeCard.setCardIndicator(uiState.featuredLikedProfiles.size)

            setHeaderHeight(uiState.featureLikedEmptyState)
            // A null current profile leaves whatever the card last showed in place.
            setupFeaturedLikeCardProfile(uiState.currentFeaturedProfile)
            adapter?.submitList(uiState.allLikesProfiles)
        }
    }

    private fun observeUiEvent() = launchRepeatOnLifecycle {
        // Each event is handled once as it arrives. Every navigation helper does nothing while the
        // fragment has no activity.
        viewModel.uiEvent.collect { uiEvent ->
            when (uiEvent) {
                is AllLikesUiEvent.ShowGenericError -> {
                    activity?.toast(R.string.generic_error_message_2)
                }
                AllLikesUiEvent.NavigateToViewedMe -> {
                    navigateToViewedMe()
                }
                is AllLikesUiEvent.SetupOutOfLikesTimer -> {
                    setupOutOfLikesTimer(uiEvent.isOutOfLikes)
                }
                is AllLikesUiEvent.NavigateToProfile -> {
                    navigateToProfile(uiEvent.profile)
                }
                is AllLikesUiEvent.NavigateToFeaturedLikeProfile -> {
                    navigateToFeaturedLikeProfile()
                }
                is AllLikesUiEvent.NavigateToSeeAllLikesPaywall -> {
                    navigateToSeeAllLikesPaywall(uiEvent.origin)
                }
                AllLikesUiEvent.NavigateToRewindPaywall -> {
                    navigateToRewindPaywall()
                }
                AllLikesUiEvent.NavigateToBoost -> {
                    navigateToBoost()
                }
            }
        }
    }

    private fun navigateToFeaturedLikeProfile() {
        activity?.run {
            // The fragment starts the activity, and the host activity serves only as the intent's
            // context.
            this@AllLikesFragment.startActivity(FeaturedLikeActivity.newIntent(context = this))
        }
    }

    private fun navigateToProfile(profile: NewProfile) {
        activity?.run {
            navigator.navigate(activity = this, NavigatorRoutes.ProfileScreen(profile))
        }
    }

    private fun setupOutOfLikesTimer(isOutOfLikes: Boolean) {
        outOfLikesTimerState.value = isOutOfLikes
    }

    private fun observeOutOfLikesTimer() = launchRepeatOnLifecycle {
        // collectLatest drops work for an older value when a newer one arrives. Null is the
        // initial and reset value and leaves the timer untouched.
        outOfLikesTimerState.collectLatest { isOutOfLikes ->
            when (isOutOfLikes) {
                true -> binding.outOfLikesEmptyState.startTimer()
                false -> binding.outOfLikesEmptyState.stopTimer()
                null -> Unit
            }
        }
    }

    private fun navigateToViewedMe() {
        activity?.run {
            navigator.navigate(activity = this, NavigatorRoutes.ViewedMeScreen)
        }
    }

    /**
     * The origin comes from the event, while the feature and the post-purchase action are fixed to
     * unlocking see-all likes.
     */
    private fun navigateToSeeAllLikesPaywall(origin: String) {
        activity?.run {
            navigator.navigate(
                activity = this,
                NavigatorRoutes.PremiumPurchaseScreen(
                    origin = origin,
                    knownPremiumFeature = KnownPremiumFeatures.WHO_LIKED_YOU,
                    postPurchaseActionType = PostPurchaseActionType.UNLOCK_SEE_ALL_LIKES
                )
            )
        }
    }

    private fun navigateToRewindPaywall() {
        // A fixed origin marks the rewind entry point. After purchase the action is rewinding the
        // featured like.
        activity?.run {
            navigator.navigate(
                activity = this,
                NavigatorRoutes.PremiumPurchaseScreen(
                    origin = "consolidated-likes-rewind",
                    knownPremiumFeature = KnownPremiumFeatures.REWIND_PROFILES,
                    postPurchaseActionType = PostPurchaseActionType.REWIND_FEATURED_LIKE
                )
            )
        }

    }

    private fun navigateToBoost() {
        activity?.run {
            // The boost sheet is opened with a fixed source tag for this screen.
            navigator.navigate(activity = this, NavigatorRoutes.BoostBottomSheet("likes"))
        }
    }

    private fun setupFeaturedLikeCardProfile(currentFeaturedProfile: FeaturedLikeCardProfile?) {
        // Only a non-null profile updates the card, and every field is copied straight from the UI
        // model.
        currentFeaturedProfile?.let {
            binding.featuredLikeCard.setFeaturedLikeProperties(
                nameAndAge = currentFeaturedProfile.nameAndAge,
                distance = currentFeaturedProfile.distance,
                isMetric = currentFeaturedProfile.isMetric,
                relationship = currentFeaturedProfile.relationship,
                coverPhoto = currentFeaturedProfile.photoUrl,
                isOnline = currentFeaturedProfile.isOnline,
                isVerified = currentFeaturedProfile.isVerified,
                isSuperLike = currentFeaturedProfile.isSuperlike
            )
        }
    }

    private fun setupUserCardAdapter() {
        // Card clicks go back to the view model, which decides whether to open the profile or a
        // paywall through uiEvent.
        val adapter = UserCardAdapter(imageLoaderBuilder) {
            viewModel.onProfileFromAdapterClick(it)
        }
        binding.recyclerViewAllLikes.adapter = adapter
        // Two vertical columns
        val layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                // GAP_HANDLING_NONE stops the layout manager from moving items between spans to
                // fill gaps, so cards stay in the column they were first laid out in.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
        binding.recyclerViewAllLikes.layoutManager = layoutManager
        // Stored only after the RecyclerView has it, so later submitList calls reach the attached
        // adapter.
        this.adapter = adapter
    }

    private fun setHeaderHeight(featureLikedEmptyState: FeaturedLikeEmptyState) {
        val appBar = binding.appbarAllLikes
        // The params are changed in place and then reassigned, so the app bar requests a new
        // layout with the new height.
        val layoutParams = binding.appbarAllLikes.layoutParams

        // Heights in dp
        when (featureLikedEmptyState) {
            // NONE gets 480 dp, the tallest header, because the featured card is shown inside it.
            FeaturedLikeEmptyState.NONE -> {
                layoutParams.height =
                    480.dpsToPixels(resources.displayMetrics)
            }
            // Both empty states share 60 dp, enough for the header row with no card.
            FeaturedLikeEmptyState.EMPTY_STATE_PLATINUM_USERS -> {
                layoutParams.height =
                    60.dpsToPixels(resources.displayMetrics)
            }
            FeaturedLikeEmptyState.EMPTY_STATE_FREE_USERS -> {
                layoutParams.height =
                    60.dpsToPixels(resources.displayMetrics)
            }
            // OUT_OF_LIKES uses 240 dp for the countdown view.
            FeaturedLikeEmptyState.OUT_OF_LIKES -> {
                layoutParams.height =
                    240.dpsToPixels(resources.displayMetrics)
            }
        }
        appBar.layoutParams = layoutParams
    }
}
