/*
 * Hosts the likes tab. It embeds a profile fragment from the injected factory in a container and
 * renders the loading, error, empty and out-of-likes states from the view model's state flow. It
 * also reacts to one-off view model events by navigating, showing a bottom sheet or toast, or
 * adding and removing the hosted fragment. The binding is usable only between onCreateView and
 * onDestroyView, and every collector and listener here reads it through that window.
 */
package com.minevex.feature_notification_section.likes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.minevex.core_android.tooltip.TooltipFactory
import com.minevex.coreui.ProfileFragmentFactory
import com.minevex.coreui.extensions.containsFragment
import com.minevex.coreui.extensions.removeFragment
import com.minevex.coreui.extensions.replaceFragment
import com.minevex.coreui.extensions.showSafeDialog
import com.minevex.coreui.modal.HerBottomSheetFragment
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.feature_notification_section.R
import com.minevex.feature_notification_section.databinding.FragmentLikeSectionBinding
import com.minevex.her.models.analytics.EventShowSpotlightSheet
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.subscription.KnownPremiumFeatures
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LikesTabFragment : Hilt_LikesTabFragment() {

    /**
     * Assigned in onCreateView and cleared in onDestroyView, so it is null whenever the fragment
     * has no view.
     */
    private var _binding: FragmentLikeSectionBinding? = null

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var factory: ProfileFragmentFactory

    @Inject
    lateinit var toolTipFactory: TooltipFactory

    /**
     * Throws if read while the view does not exist, for example from a callback that runs after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Created once per fragment instance on first use, so adding, replacing and removing always
     * work on the same fragment object.
     */
    private val spotlightFragment: Fragment by lazy { factory.create() }

    private val viewModel: LikesTabViewModel by viewModels()

    /**
     * Keeps the coroutine for the latest out-of-likes flag so the next state can cancel it before
     * starting its own.
     */
    private var outOfLikesJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        _binding = FragmentLikeSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors and listeners are set up and the hosted fragment is attached before the view
        // model is told the view exists.
        observeUiState()
        observeUiEvent()
        setListeners()
        addProfileViewWrapperFragment()
        viewModel.onViewCreated()
    }

    private fun setListeners() {
        binding.includeErrorState.defaultErrorScreenRetryCta.setOnClickListener {
            viewModel.onRetryClick()
        }
        // Any later state emission turns the refresh spinner off again, whatever that state
        // contains.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.onRefreshClick()
        }

        // Takes the same paywall path as the bottom sheet's button. Only the origin string
        // differs, which identifies where the purchase flow started.
        binding.emptyStateWithTimerView.setOnPrimaryButtonClick {
            viewModel.openPaywall(
                "spotlight-blurred-profile",
                KnownPremiumFeatures.WHO_LIKED_YOU,
                PostPurchaseActionType.REFRESH_SPOTLIGHT
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun observeUiEvent() {
        lifecycleScope.launch {
            // collectLatest cancels the handling of one event if the next one arrives first. Every
            // branch here returns without suspending.
            viewModel.likesUiEvent.collectLatest { uiEvent ->
                when (uiEvent) {
                    is LikesTabUiEvent.DisplaySpotlightQuarterSheetIfItIsAvailable -> showSpotlightQuarterSheet()
                    is LikesTabUiEvent.ShowMatchDialog -> showMatchDialog(uiEvent.newMatch)
                    LikesTabUiEvent.ShowGenericError -> showGenericError()
                    LikesTabUiEvent.AddProfileFromBackStack -> addProfileViewWrapperFragment()
                    LikesTabUiEvent.RemoveProfileFromBackStack -> removeProfileViewWrapperFragment()
                    is LikesTabUiEvent.ShowPaywall -> showPaywall(uiEvent)
                }
            }
        }
    }

    private fun showSpotlightQuarterSheet() {
        // Builds a sheet whose button sends a "get_premium" analytics event and then requests the
        // paywall, and whose dismissal sends "dismissed".
        HerBottomSheetFragment.getInstance(
            imageIconResource = R.drawable.ic_see_all_your_likes,
            titleResource = R.string.see_all_your_likes_with_premium,
            subtitleResource = R.string.see_a_limited_number_of_likes_per_day_or_upgrade_to_see_all_your_likes_at_once,
            primaryButtonResource = R.string.get_premium,
            primaryCallback = {
                viewModel.sendEvent(
                    EventShowSpotlightSheet(
                        action = "get_premium"
                    )
                )
                viewModel.openPaywall(
                    "spotlight-swipe-limit",
                    KnownPremiumFeatures.WHO_LIKED_YOU,
                    PostPurchaseActionType.REFRESH_SPOTLIGHT
                )
            },
            onDismiss = {
                viewModel.sendEvent(
                    EventShowSpotlightSheet(
                        action = "dismissed"
                    )
                )
            }
        )
            .also { herBottomSheetFragment ->
                activity?.showSafeDialog(herBottomSheetFragment, HerBottomSheetFragment.TAG)
                // Sent right after the sheet is handed to showSafeDialog. It is also sent when
                // activity is null and no sheet is shown.
                viewModel.sendEvent(
                    EventShowSpotlightSheet(
                        action = "displayed"
                    )
                )
            }
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.likesTabProfileUiStateFlow.collectLatest { likesUiState ->
                binding.swipeRefreshLayout.isRefreshing = false
                binding.includeErrorState.root.isVisible = likesUiState.isErrorState
                binding.includeErrorState.defaultErrorScreenRetryCta.isVisible = likesUiState.isErrorState
                binding.spotlightFragmentProgressBar.isVisible = likesUiState.isLoading

                updateIsOutOfLikesStates(likesUiState.isOutOfLikes)
                showEmptyState(likesUiState.isEmptyState)
            }
        }
    }

    private fun showEmptyState(isEmptyState: Boolean) {
        binding.frameLayoutEmptyState.isVisible = isEmptyState
        if (isEmptyState) {
            // Clears any earlier empty-state view so repeated empty states never stack copies in
            // the frame.
            binding.frameLayoutEmptyState.removeAllViews()
            // Built with the activity as context. Its button navigates to the meet screen through
            // the same navigator.
            activity?.let { activity ->
                LikeNotificationsEmptyState(activity).apply {
                    setOnEmptyStateCtaClick {
                        navigator.navigate(activity, NavigatorRoutes.MeetScreen)
                    }
                }
                    .also(binding.frameLayoutEmptyState::addView)
            }
        } else {
            binding.frameLayoutEmptyState.removeAllViews()
        }
    }

    private fun addProfileViewWrapperFragment() {
        // Runs both on view creation and on AddProfileFromBackStack. Replacing rather than adding
        // keeps at most one fragment in the container.
        replaceFragment(R.id.spotlightFragmentContainer, spotlightFragment)
    }

    private fun removeProfileViewWrapperFragment() {
        // Removal runs only when the fragment is currently held, so a repeated
        // RemoveProfileFromBackStack does nothing.
        if (containsFragment(spotlightFragment)) {
            removeFragment(spotlightFragment)
        }
    }

    private fun updateIsOutOfLikesStates(isOutOfLikes: Boolean) {
        // Each state launches its own coroutine, replacing the previous one. The block runs again
        // every time the fragment returns to RESUMED, so the timer is restarted or stopped on each
        // resume.
        outOfLikesJob?.cancel()
        outOfLikesJob = viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The flag is captured when the job starts. For example, a state with true
                // followed by one with false cancels the first job, and the second job stops the
                // timer and hides the view. It does this on every later resume too.
                if (isOutOfLikes) {
                    binding.emptyStateWithTimerView.isVisible = true
                    binding.emptyStateWithTimerView.startTimer()
                } else {
                    binding.emptyStateWithTimerView.stopTimer()
                    binding.emptyStateWithTimerView.isVisible = false
                }
            }
        }
    }

    private fun showMatchDialog(newMatch: NewMatch) {
        // Without an attached activity the event is dropped and nothing is shown.
        activity?.let { activity ->
            navigator.navigate(activity, NavigatorRoutes.MatchScreen(newMatch))
        }
    }

    /**
     * Passes the event's origin, feature and post-purchase action through unchanged to the
     * purchase screen route.
     */
    private fun showPaywall(uiEvent: LikesTabUiEvent.ShowPaywall) {
        activity?.let { activity ->
            navigator.navigate(
                activity,
                NavigatorRoutes.PremiumPurchaseScreen(
                    uiEvent.origin,
                    uiEvent.knownPremiumFeature,
                    uiEvent.postPurchaseActionType
                )
            )
        }
    }

    private fun showGenericError() {
        // The toast needs an activity context, so the error is silently skipped if the fragment is
        // detached.
        activity?.let { activity ->
            Toast.makeText(activity, getString(R.string.generic_error_message_2), Toast.LENGTH_SHORT).show()
        }
    }
}
