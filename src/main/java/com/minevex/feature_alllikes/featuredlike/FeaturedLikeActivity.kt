/*
 * Shows liked profiles one ProfileFragment at a time, with loading, error and free-actions counter
 * states around it. onCreate wires the clicks to FeaturedLikeViewModel, then collects its uiState
 * flow to set view visibility and its uiEvent flow for one-off actions. Each ProfileFragment gets
 * this activity as its OnLikeSkipRewindListener, so like, skip, superlike and rewind taps come
 * back here and are passed to the view model. Paywalls, the match screen and other screens are
 * opened through the injected Navigator, and leaving goes through onBackPressed.
 */
package com.minevex.feature_alllikes.featuredlike

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.minevex.coreui.extensions.addFragment
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.extensions.removeFragment
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.feature_alllikes.databinding.FeaturedLikeActivityBinding
import com.minevex.feature_profile.R
import com.minevex.feature_profile.profile.OnLikeSkipRewindListener
import com.minevex.feature_profile.profile.fragment.ProfileFragment
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.subscription.KnownPremiumFeatures
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FeaturedLikeActivity : Hilt_FeaturedLikeActivity(), OnLikeSkipRewindListener {
    lateinit var binding: FeaturedLikeActivityBinding
    /**
     * Holds the most recently added ProfileFragment so that a RemovePreviousProfile event knows
     * which one to take out; it stays null until the first profile is shown.
     */
    private var profileFragment: ProfileFragment? = null

    @Inject
    lateinit var navigator: Navigator
    private val viewModel: FeaturedLikeViewModel by viewModels()

    /**
     * binding is assigned before setupListeners and the collectors run, because all of them read
     * views from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeaturedLikeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        setupListeners()
        collectUiState()
        collectUiEvent()
        viewModel.onCreateViewTracking()
        viewModel.getProfiles()
    }

    /**
     * The position argument is ignored; a normal like and a superlike both call
     * onLikeProfileClick, and only the superlike passes true.
     */
    override fun onLikeClick(position: Int) {
        viewModel.onLikeProfileClick()
    }

    override fun onSkipClick() {
        viewModel.onSkipProfileClick()
    }

    override fun onSuperlikeClick() {
        viewModel.onLikeProfileClick(true)
    }

    override fun onRewindClick() {
        viewModel.onRewindProfileClick()
    }

    private fun collectUiState() {
        launchRepeatOnLifecycle {
            // For example, while isLoading is true the spinner shows and the card, title, counter
            // and close icon are hidden. When isError is true the try-again text shows, and the
            // close icon stays visible so the screen can still be left. The counter is also hidden
            // once hasSeeAllYourLikes is true.
            viewModel.uiState.collect { uiState ->
                binding.progressBar.isVisible = uiState.isLoading
                binding.textViewTryAgain.isVisible = uiState.isError
                binding.cardView.isVisible = !uiState.isLoading && !uiState.isError
                binding.progressBarNextProfile.isVisible = uiState.isLoadingNextProfile
                binding.fragmentContainerView.isVisible = !uiState.isLoadingNextProfile
                binding.textViewTitle.isVisible = !uiState.isLoading && !uiState.isError
                binding.includeLikesLeftCounter.root.isGone = (
                    uiState.isLoading ||
                        uiState.isError ||
                        uiState.hasSeeAllYourLikes
                    )
                binding.imageViewClose.isVisible = !uiState.isLoading
                binding.includeLikesLeftCounter.meetUnlockFreeCounter.text =
                    uiState.freeActionsLeft.toString()
                // Max is set before progress so that progress is checked against the new total.
                // With totalFreeActions 5 and freeActionsLeft 3, the text reads 3 and the bar is
                // filled three fifths.
                binding.includeLikesLeftCounter.meetUnlockFreeProgressBar.max = uiState.totalFreeActions
                binding.includeLikesLeftCounter.meetUnlockFreeProgressBar.progress = uiState.freeActionsLeft
            }
        }
    }

    private fun collectUiEvent() {
        launchRepeatOnLifecycle {
            viewModel.uiEvent.collect { uiEvent ->
                when (uiEvent) {
                    is FeaturedLikeUiEvent.NavigateToProfileFragment -> navigateToProfileFragment(
                        uiEvent.newProfile,
                        uiEvent.isRewindVisible
                    )
                    FeaturedLikeUiEvent.ShowGenericError -> showGenericError()
                    is FeaturedLikeUiEvent.ShowMatchDialog -> showMatchDialog(uiEvent.newMatch)
                    FeaturedLikeUiEvent.RemovePreviousProfile -> removePreviousProfile()
                    // FinishScreen leaves the screen the same way as tapping the close icon.
                    FeaturedLikeUiEvent.FinishScreen -> onBackPressed()
                    FeaturedLikeUiEvent.NavigateToRewindPaywall -> navigateToRewindPaywall()
                    FeaturedLikeUiEvent.NavigateToSeeAllLikesPaywall -> navigateToSeeAllLikesPaywall()
                    FeaturedLikeUiEvent.NavigateToSuperlikePaywall -> navigateToSuperlikePaywall()
                }
            }
        }
    }

    /**
     * The origin string labels where the paywall was opened from. Rewind asks for no post-purchase
     * action, while the see-all-likes paywall asks for UNLOCK_SEE_ALL_LIKES.
     */
    private fun navigateToRewindPaywall() {
        navigator.navigate(
            this,
            NavigatorRoutes.PremiumPurchaseScreen(
                origin = "consolidated-likes-rewind",
                knownPremiumFeature = KnownPremiumFeatures.REWIND_PROFILES,
                postPurchaseActionType = null
            )
        )
    }

    private fun navigateToSeeAllLikesPaywall() {
        navigator.navigate(
            this,
            NavigatorRoutes.PremiumPurchaseScreen(
                origin = "consolidated-likes-see-all-likes-counter",
                knownPremiumFeature = KnownPremiumFeatures.WHO_LIKED_YOU,
                postPurchaseActionType = PostPurchaseActionType.UNLOCK_SEE_ALL_LIKES
            )
        )
    }

    private fun navigateToSuperlikePaywall() {
        navigator.navigate(this, NavigatorRoutes.SuperLikePaywall("likes"))
    }

    private fun showGenericError() {
        toast(getString(R.string.generic_error_message_2))
    }

    private fun showMatchDialog(newMatch: NewMatch) {
        navigator.navigate(this, NavigatorRoutes.MatchScreen(newMatch))
    }

    private fun removePreviousProfile() {
        profileFragment?.let { removeFragment(it) }
    }

    private fun navigateToProfileFragment(
        newProfile: NewProfile,
        isRewindVisible: Boolean
    ) {
        // This activity is passed as the fragment's listener, which routes its button taps to the
        // overrides above. isRewindVisible comes straight from the event.
        val newProfileFragment =
            ProfileFragment.getInstance(newProfile, this, false, true, isRewindVisible)
        // The new fragment is added without removing the old one; removal only happens when the
        // view model sends RemovePreviousProfile.
        addFragment(R.id.fragmentContainerView, newProfileFragment)
        profileFragment = newProfileFragment
    }

    private fun setupListeners() {
        binding.imageViewClose.setOnClickListener {
            onBackPressed()
        }
        binding.includeLikesLeftCounter.seeAllLikesButton.setOnClickListener {
            viewModel.onSeeAllLikesClick()
        }
        binding.textViewTryAgain.setOnClickListener {
            viewModel.onRetryClick()
        }
    }

    companion object {
        /**
         * The intent carries no extras; the view model loads the profiles itself through
         * getProfiles.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, FeaturedLikeActivity::class.java)
        }
    }
}
