/*
 * Runs the member hub tab screen. It inflates a view binding and wires toolbar, click, refresh and
 * carousel-snap listeners to the view model. It renders each emitted UI state into the upgrade
 * button, the profile progress image, the feeling bubble, the boost and super-like upsells and two
 * carousels. One-off events from a second flow become navigator routes or a toast. In
 * onViewCreated, adapters are assigned before state collection starts, because the collector calls
 * submitList on them. A deep link string passed through getInstance reaches the view model before
 * its general onViewCreated call.
 */
package com.minevex.feature_memberhub.membershub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.R
import com.minevex.coreui.adapters.FreeTrialDialogAdapter
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.getDrawableCompat
import com.minevex.coreui.extensions.onSnappedToItem
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.coreui.views.ConsumablesUpsell
import com.minevex.feature_memberhub.databinding.FragmentMemberHubTabBinding
import com.minevex.her.models.feelings.Feeling
import com.minevex.her.models.subscription.KnownPremiumFeatures
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MemberHubTabFragment : Hilt_MemberHubTabFragment() {

    /**
     * Reads the argument with getSerializable even though getInstance stores it with putString;
     * this works because a String is Serializable. A missing or non-string argument yields an
     * empty string, which checkDeepLink treats as no deep link. Being lazy, it is read once, on
     * first use in onViewCreated.
     */
    private val deeplinkUri: String by lazy {
        arguments?.getSerializable(ARG_STRING_URI) as? String ?: ""
    }

    private var _binding: FragmentMemberHubTabBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    val binding: FragmentMemberHubTabBinding get() = _binding!!

    private val viewModel: MemberHubTabViewModel by viewModels()

    /**
     * This builder loads the profile photo and the subscription option images. The second builder
     * is used only by the CTA card carousel.
     */
    @Inject
    lateinit var imageLoader: ImageLoader.Builder

    @Inject
    lateinit var imageLoaderCarousel: ImageLoader.Builder

    @Inject
    lateinit var navigator: Navigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applySystemBarInsets()

        setupConsumableUpsells()
        setupListeners()
        setupAdapters()
        collectUiState()
        collectUiEvents()

        // Runs after every listener and collector is in place. The deep link call comes before
        // viewModel.onViewCreated, so the view model already holds the link when its normal
        // start-up runs.
        checkDeepLink()
        viewModel.onViewCreated()
    }

    private fun checkDeepLink() {
        if (deeplinkUri.isNotEmpty()) {
            viewModel.onViewCreatedWithDeepLink(deeplinkUri)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentMemberHubTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the old view tree. Any later
        // binding access throws until onCreateView runs again.
        _binding = null
    }

    /**
     * Lateinit, so it must be assigned in setupAdapters before the first UI state arrives, or
     * submitList would throw.
     */
    private lateinit var memberHubCtaCardAdapter: MemberHubCtaCardAdapter

    private fun setupAdapters() {
        // Both carousels send item clicks to the same onUpgradePlanClick. The selected plan
        // therefore comes from the view model's state, not from the clicked item.
        memberHubCtaCardAdapter =
            MemberHubCtaCardAdapter(imageLoaderCarousel) {
                viewModel.onUpgradePlanClick()
            }
        binding.recyclerViewCtaCard.adapter = memberHubCtaCardAdapter

        // setup the subs adapter
        subscriptionOptionsAdapter = FreeTrialDialogAdapter(imageLoader) {
            viewModel.onUpgradePlanClick()
        }
        binding.recyclerViewSubscriptionOptions.adapter = subscriptionOptionsAdapter
    }

    private fun collectUiState() {
        // Uses the view lifecycle scope, so this collection is cancelled in step with
        // onDestroyView. The binding is never touched after it is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                setTextViewUpdateStyle(uiState.memberHubType)

                displayFeeling(uiState.feeling)

                displayConsumableUpsells(
                    uiState.boostTimer,
                    uiState.remainingBoosts,
                    uiState.remainingSuperLikes
                )

                with(binding) {
                    // For HIDE, both the upgrade text and the CTA carousel are hidden;
                    // setTextViewUpdateStyle leaves their styling unchanged in that case.
                    textViewUpgrade.isVisible = uiState.memberHubType != MemberHubType.HIDE
                    recyclerViewCtaCard.isVisible = uiState.memberHubType != MemberHubType.HIDE
                    // Every new state stops the pull-to-refresh spinner, whether or not a refresh
                    // was in progress.
                    swipeToRefresh.isRefreshing = false
                    progressBar.isVisible = uiState.isLoading
                    // Main content is hidden while loading or on error. For example,
                    // isLoading=false with isError=true gives a hidden progress bar, hidden
                    // content and a visible try-again text.
                    constraintLayout.isGone = uiState.isLoading || uiState.isError
                    textViewTryAgain.isVisible = uiState.isError
                    imageViewWithProgress.setImageView(uiState.profilePhoto, imageLoader)
                    imageViewWithProgress.setTier(uiState.currentTier)
                    imageViewWithProgress.setPercentage(uiState.percentage)
                    imageViewWithProgress.setUserNameAndAge(uiState.userNameAndAge)
                    buttonAddFeeling.root.isVisible = uiState.isAddFeelingButtonVisible

                    memberHubCtaCardAdapter.submitList(uiState.memberHubCtaCard)
                    subscriptionOptionsAdapter.submitList(uiState.freeTrialAdapterData)
                }
            }
        }
    }

    private lateinit var subscriptionOptionsAdapter: FreeTrialDialogAdapter

    private fun collectUiEvents() {
        lifecycleScope.launch {
            viewModel.uiEvent.collect { uiEvent ->
                when (uiEvent) {
                    // Each event goes to one handler. All but DisplayErrorTryAgain navigate
                    // through the navigator using the host activity.
                    MemberHubTabUiEvent.NavigateToFeed -> goToFeed()
                    MemberHubTabUiEvent.NavigateToSettings -> goToSettings()
                    MemberHubTabUiEvent.NavigateToGoldPaywall -> goToGoldPaywall()
                    MemberHubTabUiEvent.NavigateToPlatinum -> goToPlatinumPaywall()
                    MemberHubTabUiEvent.NavigateToEditProfile -> goToEditProfile()
                    is MemberHubTabUiEvent.DeepLinkToEditProfile -> deepLinkToEditProfile(uiEvent.stringUri)
                    MemberHubTabUiEvent.DisplayErrorTryAgain -> showTryAgainToast()
                    MemberHubTabUiEvent.NavigateToAddFeeling -> goToAddFeeling()
                    MemberHubTabUiEvent.ShowBoostBottomSheet -> showBoostBottomSheet()
                    MemberHubTabUiEvent.ShowSuperLikeBottomSheet -> showSuperLikeBottomSheet()
                    MemberHubTabUiEvent.ShowSuperLikePaywall -> showSuperLikePaywall()
                }
            }
        }

    }

    /**
     * The delete callback is registered again on every state carrying a feeling. A null feeling
     * simply hides the bubble.
     */
    private fun displayFeeling(
        feeling: Feeling?
    ) {
        binding.membersHubFeelingBubble.apply {
            if (feeling != null) {
                enableDeleteButton {
                    viewModel.onDeleteFeelingClick()
                }
                setContent(feeling)
                setVisible()
            } else {
                setGone()
            }
        }
    }

    private fun displayConsumableUpsells(
        boostTimer: Pair<Long, Long>?,
        remainingBoosts: Int,
        remainingSuperLikes: Int
    ) {
        // A non-null pair means a boost is running: first and second are passed as start and end
        // times, and the progress view replaces the plain boost upsell. With null, the views swap
        // back and the progress timer is stopped. The super-like count is updated in both cases.
        if (boostTimer != null) {
            binding.boostProgressUpsell.setVisible()
            binding.upsellBoost.setGone()
            binding.boostProgressUpsell.setBoostedStartAndEndTime(
                boostTimer.first,
                boostTimer.second
            )
        } else {
            binding.boostProgressUpsell.setGone()
            binding.upsellBoost.setVisible()
            binding.upsellBoost.setBoostsLeft(remainingBoosts)
            binding.boostProgressUpsell.stopTimer()
        }
        binding.upsellWildflowers.setSuperLikesLeft(remainingSuperLikes)
    }

    private fun goToFeed() {
        // Each navigation helper does nothing when the fragment has no activity.
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.FeedWrapperScreen)
        }
    }

    private fun goToSettings() {
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.Settings)
        }
    }

    private fun goToEditProfile() {
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.SelfProfileActivity())
        }
    }

    private fun deepLinkToEditProfile(stringUri: String) {
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.SelfProfileActivity(stringUri))
        }
    }

    private fun goToPlatinumPaywall() {
        activity?.let {
            // The gold and platinum paywalls share the source string and differ only in the
            // KnownPremiumFeatures value.
            navigator.navigate(
                it,
                NavigatorRoutes.PremiumPurchaseScreen(
                    "member-hub",
                    KnownPremiumFeatures.NONE_PLATINUM
                )
            )
        }
    }

    private fun goToGoldPaywall() {
        activity?.let {
            navigator.navigate(
                it,
                NavigatorRoutes.PremiumPurchaseScreen(
                    "member-hub",
                    KnownPremiumFeatures.NONE_GOLD
                )
            )
        }
    }

    private fun showSuperLikePaywall() {
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.SuperLikePaywall("member_hub"))
        }
    }

    private fun goToAddFeeling() {
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.AddFeelingFlow("member_hub"))
        }
    }

    private fun setupListeners() {
        binding.homeToolbar.setHomeToolbarListeners(
            { viewModel.navigateToFeed() },
            { viewModel.navigateToSettings() }
        )
        // The snapped index picks the plan: 0 switches to platinum, 1 to gold, and any other index
        // is ignored. The CTA card list order must match this mapping.
        binding.recyclerViewCtaCard.onSnappedToItem { index ->
            when (index) {
                0 -> viewModel.onSwitchToPlatinum()
                1 -> viewModel.onSwitchToGold()
                else -> {} // no-op
            }
        }
        binding.textViewUpgrade.setOnClickListener { viewModel.onUpgradePlanClick() }
        binding.imageViewWithProgress.setOnClickListener { viewModel.onEditProfileClick() }
        binding.swipeToRefresh.setOnRefreshListener { viewModel.onSwipeToRefresh() }
        binding.textViewTryAgain.setOnClickListener { viewModel.onRetryClick() }
        binding.buttonAddFeeling.root.setOnClickListener { viewModel.onAddFeelingClick() }
        // Both boost views trigger the same action. displayConsumableUpsells keeps exactly one of
        // them visible at a time.
        binding.upsellBoost.setOnClickListener { viewModel.onBoostClick() }
        binding.boostProgressUpsell.setOnClickListener { viewModel.onBoostClick() }
        binding.upsellWildflowers.setOnClickListener { viewModel.onSuperLikeClick() }
    }

    private fun setTextViewUpdateStyle(memberHubType: MemberHubType) {
        when (memberHubType) {
            // HIDE keeps whatever background and text were set before; the collector hides the
            // view in that case.
            MemberHubType.HIDE -> {} // no-op, do nothing here
            MemberHubType.GOLD -> {
                changeTextViewStyle(
                    R.drawable.rounded_gold_gradient,
                    R.string.upgrade_to_gold
                )
            }

            MemberHubType.PLATINUM -> {
                changeTextViewStyle(
                    R.drawable.bg_rainbow_button_rounded,
                    R.string.upgrade_to_platinum
                )
            }
        }
    }

    private fun changeTextViewStyle(drawableRes: Int, stringRes: Int) {
        // Returns without changing anything when the fragment is detached, because the drawable
        // lookup needs an activity context.
        val ctx = activity ?: return
        binding.textViewUpgrade.background = ctx.getDrawableCompat(drawableRes)
        binding.textViewUpgrade.text = getString(stringRes)
    }

    private fun showTryAgainToast() {
        val text = R.string.generic_error_message_2
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    private fun showBoostBottomSheet() {
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.BoostBottomSheet("member_hub"))
        }
    }

    private fun showSuperLikeBottomSheet() {
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.SuperLikeBottomSheet("member_hub"))
        }
    }

    private fun setupConsumableUpsells() {
        // Types are set once, before any state arrives, so the later count updates apply to the
        // right consumable.
        binding.upsellWildflowers.setConsumableType(ConsumablesUpsell.ConsumableUpsellType.WILDFLOWERS)
        binding.upsellBoost.setConsumableType(ConsumablesUpsell.ConsumableUpsellType.BOOST)
    }

    companion object {
        private const val ARG_STRING_URI = "ARG_STRING_URI"

        /**
         * Stores the URI under ARG_STRING_URI for deeplinkUri to read later. Passing an empty
         * string creates the tab with no deep link.
         */
        fun getInstance(stringUri: String): MemberHubTabFragment = MemberHubTabFragment().apply {
            val bundle = Bundle()
            bundle.putString(ARG_STRING_URI, stringUri)
            arguments = bundle
        }
    }
}
