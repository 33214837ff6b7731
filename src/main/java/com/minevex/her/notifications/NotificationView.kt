/*
 * Implements NotificationPresenter.View as a FrameLayout that holds the notifications screen, with
 * tabs for likes, matches and community updates. User input leaves the view as Rx streams: refresh
 * relays, click relays and tab selections, which the presenter subscribes to when the view is
 * attached. The presenter answers by calling the show, update and badge methods. The likes tab
 * shows one spotlight profile card (or an expanded profile) together with a two-column grid of
 * pending likes, while the other two tabs are lists that replace or append pages depending on
 * lastId. Tab badges, selection and currentTab all rely on TabLayout positions matching
 * NotificationsTab ordinals, and several actions cast the context to MainActivity or
 * AppCompatActivity.
 */
package com.minevex.her.notifications

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.ads.MaxAdView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.getDrawableCompat
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.toast
import com.minevex.her.DisplayBottomSheetListener
import com.minevex.her.HerBottomBarViewPresenter
import com.minevex.her.HerTooltip
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.analytics.AnalyticsScreenVisibleHelper
import com.minevex.her.analytics.ScreenTracked
import com.minevex.her.databinding.FragmentNotificationBinding
import com.minevex.her.extensions.animateFadeIn
import com.minevex.her.extensions.animateFadeOut
import com.minevex.her.extensions.getColor
import com.minevex.her.extensions.getTitle
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.invisible
import com.minevex.her.extensions.visible
import com.minevex.her.meet.MatchRainbowDialog
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.notifications.LikeNotificationProfile
import com.minevex.her.models.notifications.Notification
import com.minevex.her.models.notifications.NotificationsTab
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.ProfilePropertyKey
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.premium.PremiumScreenLauncher
import com.minevex.her.profile.NewProfileActivity
import com.minevex.her.profile.NewProfileView
import com.minevex.her.profile.funfacts.FunFactTag
import com.minevex.her.util.HerApplication
import com.minevex.her.util.dpsToPixels
import com.minevex.her.util.distanceText
import com.minevex.coreui.extensions.withGlide
import com.minevex.her.util.ui.HerBottomBarView
import rx.Observable

/**
 * Screen view driven by the presenter. The lifecycle hooks attach it to the presenter, the
 * overrides render the state the presenter pushes, and the relays carry user actions back.
 */
class NotificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NotificationPresenter.View {

    /**
     * Inflated with attachToParent set to true, so the layout becomes this FrameLayout's child as
     * soon as the view is constructed. Every other member reaches its widgets through this
     * binding.
     */
    internal val binding = FragmentNotificationBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * BehaviorRelays keep their latest value, so a presenter that subscribes again after a
     * re-attach still receives the most recent refresh request. Each refresh relay is also handed
     * to the matching adapter.
     */
    private val refreshLikesRelay = BehaviorRelay.create<Long>()
    private val refreshMatchesRelay = BehaviorRelay.create<Long>()
    private val refreshCommunityRelay = BehaviorRelay.create<Long>()
    /**
     * PublishRelay: a tab change emitted while nothing is subscribed is not replayed later.
     */
    private val tabSelectedRelay = PublishRelay.create<NotificationsTab>()
    /**
     * Read from HerApplication on every access rather than cached.
     */
    private val analyticsService: AnalyticsService
        get() = HerApplication.instance.androidAnalytics

    /**
     * Created once, on first access from onAttachedToWindow, and then reused across every later
     * attach and detach of this view instance.
     */
    private val presenter: NotificationPresenter by lazy {
        HerApplication.appComponent.notificationsPresenter().create()
    }

    /**
     * Internal rather than private, so code elsewhere in the module can read these streams or push
     * into them directly.
     */
    internal val likeBackClicksRelay = PublishRelay.create<LikeNotificationProfile>()
    internal val skipClicksRelay = PublishRelay.create<LikeNotificationProfile>()
    /**
     * Fed by whichever profile setRewindClick was last given.
     */
    private val rewindClickRelay = PublishRelay.create<LikeNotificationProfile>()
    /**
     * The likes adapter fills the two-column spotlight grid. The matches and community adapters
     * fill the two linear lists. All three are created lazily, on first access from setupListView.
     */
    private val likesAdapter by lazy { LikesListAdapter(refreshLikesRelay) }
    private val matchesAdapter by lazy { NotificationAdapter(refreshMatchesRelay) }
    private val communityAdapter by lazy { NotificationAdapter(refreshCommunityRelay) }
    private val analyticsHelper = AnalyticsScreenVisibleHelper(ScreenTracked.NOTIFICATIONS)
    /**
     * Kept so that onDetachedFromWindow can destroy the banner it created.
     */
    private var applovinMaxAdView: MaxAdView? = null
    /**
     * The distance tag added to the profile card by the latest showSpotlightProfile call. The next
     * call removes it, so at most one distance tag exists at a time.
     */
    private var distanceTagView: View? = null
    /**
     * Kept so setUpViewYourLikesButton can remove its previous listener before adding a new one,
     * instead of stacking them.
     */
    private var viewYourLikesScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Assigned from outside the view. showSpotlightQuarterSheet checks isInitialized before using
     * it.
     */
    lateinit var displayBottomSheetListener: DisplayBottomSheetListener

    fun setInitialUserId(userId: Int) {
    }

    /**
     * Both the free-user and the premium-user button feed one stream, so the presenter handles
     * them the same way. Which of the two is visible is set by the displaySeeAllYourLikes methods.
     */
    override fun onSeeAllYourLikesClick(): Observable<Unit> = Observable.merge(
        binding.buttonSeeAllYourLikesFreeUser.clicks(),
        binding.buttonSeeAllYourLikesPremiumUser.clicks()
    )

    /**
     * Each method exposes a relay as a read-only Observable. The presenter subscribes to it, and
     * the adapters and refreshCurrentTab push values into it.
     */
    override fun onLikeRefreshRequested(): Observable<Long> = refreshLikesRelay
    override fun onMatchesRefreshRequested(): Observable<Long> = refreshMatchesRelay
    override fun onCommunityRefreshRequested(): Observable<Long> = refreshCommunityRelay

    /**
     * The order matters. Tabs and adapters must exist before presenter.onViewAttached, because the
     * presenter may at once call currentTab, setTabBadge or the update methods.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Tabs are added only when none exist yet, so a re-attach neither duplicates the tabs nor
        // adds a second selection listener.
        if (binding.notificationsTabLayout.tabCount == 0) setUpTabs()
        // Runs on every attach and sets the same lazily created adapters again.
        setupListView()
        analyticsHelper.screenOpen(analyticsService)
        // Subscribes the presenter to the relays and observables exposed by this view.
        presenter.onViewAttached(this)
    }

    /**
     * The presenter is detached first, so it stops driving the view before analytics closes the
     * screen and the ad banner is destroyed.
     */
    override fun onDetachedFromWindow() {
        presenter.onViewDetached(this)
        analyticsHelper.screenExit(analyticsService)
        applovinMaxAdView?.destroy()
        super.onDetachedFromWindow()
    }

    /**
     * The tab is found by tab.ordinal, which matches the order setUpTabs used. Selecting a
     * different tab fires the listener from setUpTabs, which emits on tabSelectedRelay. Selecting
     * the tab that is already selected reaches onTabReselected instead, which does nothing.
     */
    fun selectTab(tab: NotificationsTab) {
        HerApplication.instance.threadSpec.ui {
            // The selection is wrapped in threadSpec.ui, so callers on other threads can use
            // selectTab.
            binding.notificationsTabLayout.selectTab(binding.notificationsTabLayout.getTabAt(tab.ordinal))
        }
    }

    override fun onLikeBackUserClicked(): Observable<LikeNotificationProfile> = likeBackClicksRelay
    override fun onSkipUserClicked(): Observable<LikeNotificationProfile> = skipClicksRelay
    override fun onRewindClicked(): Observable<LikeNotificationProfile> = rewindClickRelay
    /**
     * Maps the TabLayout position straight onto NotificationsTab.values(), so it must only be
     * called after setUpTabs has added the tabs.
     */
    override fun currentTab(): NotificationsTab =
        NotificationsTab.values()[binding.notificationsTabLayout.selectedTabPosition]

    /**
     * clearOnScrollListeners removes every scroll listener on the spotlight list, including the
     * one setUpViewYourLikesButton adds. Passing true replaces the listener it added before.
     */
    override fun showViewYourLikesButton(show: Boolean) {
        if (!show) {
            binding.includedLikeNotificationsSpotlight.spotlightList.clearOnScrollListeners()
            binding.includedLikeNotificationsSpotlight.spotlightViewYourLikes.gone()
        } else {
            setUpViewYourLikesButton()
        }
    }

    /**
     * Shows the compact spotlight card with its match and delete buttons and hides the
     * out-of-swipes panel. This undoes displayOutOfSwipesScreen. It also hides the lists, both
     * expanded profiles and both see-all buttons.
     */
    override fun showLikesView() {
        binding.includedLikeNotificationsSpotlight.spotlightLayout.visible()
        binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileRoot.visible()
        binding.includedLikeNotificationsSpotlight.spotlightMatchButton.visible()
        binding.includedLikeNotificationsSpotlight.spotlightMatchButtonGradient.visible()
        binding.includedLikeNotificationsSpotlight.spotlightDeleteButton.visible()
        binding.includedLikeNotificationsSpotlight.includedMaxSwipesReached.maxSwipesReachedWrapper.gone()
        binding.matchesRecyclerView.gone()
        binding.communityRecyclerView.gone()
        binding.spotlightExpandedProfile.setGone()
        binding.spotlightExpandedV3Profile.setGone()
        binding.buttonSeeAllYourLikesPremiumUser.gone()
        binding.buttonSeeAllYourLikesFreeUser.gone()
        // The tooltip is requested on every call. How often it really appears is left to
        // HerTooltip and the show count passed in setUpTooltip.
        setUpTooltip()
    }

    /**
     * Unlike showLikesView, this leaves the compact spotlight layout as it is. showExpandedProfile
     * hides that layout when it fills the expanded view.
     */
    override fun showExpandedLikesView() {
        binding.matchesRecyclerView.setGone()
        binding.communityRecyclerView.setGone()
        binding.spotlightExpandedProfile.setVisible()
    }

    /**
     * After hiding the other panels, the adapter's current item count decides the state: 0 items
     * shows the matches empty state, anything else hides the empty view.
     */
    override fun showMatchesView() {
        binding.matchesRecyclerView.visible()
        binding.includedLikeNotificationsSpotlight.spotlightLayout.gone()
        binding.spotlightExpandedProfile.setGone()
        binding.spotlightExpandedV3Profile.setGone()
        binding.communityRecyclerView.gone()
        binding.includedLikeNotificationsSpotlight.spotlightLayout.gone()
        binding.buttonSeeAllYourLikesPremiumUser.gone()
        binding.buttonSeeAllYourLikesFreeUser.gone()
        if (matchesAdapter.itemCount == 0) displayEmptyNotificationsScreen(NotificationsTab.MATCHES)
        else hideEmptyNotificationsScreen()
    }

    /**
     * Same pattern as showMatchesView, applied to the community list and its empty state.
     */
    override fun showCommunityView() {
        binding.communityRecyclerView.visible()
        binding.includedLikeNotificationsSpotlight.spotlightLayout.gone()
        binding.spotlightExpandedProfile.setGone()
        binding.spotlightExpandedV3Profile.setGone()
        binding.matchesRecyclerView.gone()
        binding.buttonSeeAllYourLikesPremiumUser.gone()
        binding.buttonSeeAllYourLikesFreeUser.gone()
        if (communityAdapter.itemCount == 0) displayEmptyNotificationsScreen(NotificationsTab.COMMUNITIES)
        else hideEmptyNotificationsScreen()
    }

    /**
     * Opens the premium screen at the rewind feature, tagged with the "spotlight-rewind" origin.
     */
    override fun showPurchaseRewind() {
        PremiumScreenLauncher.Builder()
            .withOrigin("spotlight-rewind")
            .withInitialFeature(KnownPremiumFeatures.REWIND_PROFILES)
            .build(context)
            .show()
    }

    /**
     * GONE rather than INVISIBLE, so a hidden rewind button takes no space in the layout.
     */
    override fun showRewindButton(show: Boolean) {
        binding.spotlightRewindButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Passing false does nothing. It does not dismiss a tooltip that is already showing.
     */
    override fun showRewindToolTip(show: Boolean) {
        if (show)
            HerTooltip(context).showRewindTooltip(binding.spotlightRewindButton)
    }

    /**
     * The likes grid uses two columns. Matches and community use vertical lists.
     */
    private fun setupListView() {
        binding.includedLikeNotificationsSpotlight.spotlightList.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = likesAdapter
        }
        binding.matchesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = matchesAdapter
        }
        binding.communityRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = communityAdapter
        }
    }

    /**
     * Pushes 0L into the relay of the selected tab. In the update methods a lastId of 0 marks a
     * fresh first page rather than a page to append. This is used by the error retry button and by
     * showErrorMessageAndRefresh.
     */
    private fun refreshCurrentTab() {
        when (NotificationsTab.values()[binding.notificationsTabLayout.selectedTabPosition]) {
            NotificationsTab.LIKES -> refreshLikesRelay.call(0L)
            NotificationsTab.MATCHES -> refreshMatchesRelay.call(0L)
            NotificationsTab.COMMUNITIES -> refreshCommunityRelay.call(0L)
            else -> Unit
        }
    }

    /**
     * Adds one tab per NotificationsTab in declaration order. This makes tab position equal enum
     * ordinal, which selectTab, setTabBadge, currentTab and the listener below all depend on.
     */
    private fun setUpTabs() {
        NotificationsTab.values().forEachIndexed { _, notificationsTab ->
            binding.notificationsTabLayout.addTab(
                binding.notificationsTabLayout.newTab().setText(notificationsTab.getTitle())
            )
        }
        binding.notificationsTabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The position is turned back into the enum by indexing values(), the reverse
                    // of the ordinal mapping used when the tabs were added.
                    tabSelectedRelay.call(NotificationsTab.values()[tab.position])
                }
            }
        )
    }

    /**
     * Public entry point. It converts the tab to its position through its ordinal.
     */
    override fun setTabBadge(tab: NotificationsTab, count: Int) {
        setTabBadge(tab.ordinal, count)
    }

    /**
     * A count of 1 or more creates or updates the badge. A count of 0 or less removes the badge
     * entirely, so a tab never shows "0".
     */
    private fun setTabBadge(position: Int, count: Int) {
        if (count > 0) {
            binding.notificationsTabLayout.getTabAt(position)?.orCreateBadge?.apply {
                number = count
                backgroundColor = getColor(R.color.herRed)
                // With three characters allowed, Material's BadgeDrawable shows numbers above 99
                // as "99+".
                maxCharacterCount = 3
            }
        } else {
            binding.notificationsTabLayout.getTabAt(position)?.removeBadge()
        }
    }

    /**
     * With no badge the count falls to 0 and the call does nothing visible. A badge showing 1
     * becomes 0, and setTabBadge removes it.
     */
    override fun decreaseBadge(tab: NotificationsTab) {
        val count = binding.notificationsTabLayout.getTabAt(tab.ordinal)?.badge?.let { it.number - 1 } ?: 0
        setTabBadge(tab, count)
    }

    override fun increaseBadge(tab: NotificationsTab) {
        // A tab without a badge yields 1 here, so increasing it shows a badge. An existing badge
        // grows, for example from 5 to 6.
        val count = binding.notificationsTabLayout.getTabAt(tab.ordinal)?.badge?.let { it.number + 1 } ?: 1
        setTabBadge(tab, count)
    }

    /**
     * Builds a full-width banner 50 dp high inside notificationsAdViewContainer and starts loading
     * it at once. The reference is kept so the banner can be destroyed on detach.
     */
    override fun setupAppLovinAd(adUnitId: String) {
        applovinMaxAdView = MaxAdView(adUnitId, context).apply {
            val heightPx = 50.dpsToPixels()
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx)
            binding.notificationsAdViewContainer.addView(this)
            loadAd()
        }
    }

    /**
     * Hides only the container. Any MaxAdView inside it stays in place until detach destroys it.
     */
    override fun hideAdBanner() {
        binding.notificationsAdViewContainer.gone()
    }

    /**
     * Hides every content panel, fades in the shared empty-state view, and fills that view with
     * the title, image, text and button for the given tab.
     */
    override fun displayEmptyNotificationsScreen(tab: NotificationsTab) {
        binding.includedLikeNotificationsSpotlight.spotlightLayout.gone()
        // The expanded profiles are made transparent as well as hidden.
        binding.spotlightExpandedProfile.alpha = 0f
        binding.spotlightExpandedProfile.gone()
        binding.spotlightExpandedV3Profile.alpha = 0f
        binding.spotlightExpandedV3Profile.gone()
        binding.matchesRecyclerView.gone()
        binding.communityRecyclerView.gone()
        binding.emptyStateView.animateFadeIn()

        val title: Int
        val drawableRes: Int
        val descriptionRes: Int
        val ctaRes: Int
        // The when has no else, so adding a NotificationsTab constant requires a branch here;
        // otherwise the four vals are not definitely assigned.
        when (tab) {
            NotificationsTab.LIKES -> {
                title = R.string.no_new_likes
                drawableRes = R.drawable.ic_notification_empty_state
                descriptionRes = R.string.head_back_to_browse_to_see_even_more_profiles
                ctaRes = R.string.go_to_meet
            }
            NotificationsTab.MATCHES -> {
                title = R.string.no_new_matches
                drawableRes = R.drawable.ic_new_matches_empty_state
                descriptionRes = R.string.head_back_to_meet_to_see_even_more_profiles
                ctaRes = R.string.go_to_meet
            }
            NotificationsTab.COMMUNITIES -> {
                title = R.string.no_new_community_updates
                drawableRes = R.drawable.ic_community_empty_state
                descriptionRes = R.string.head_to_your_feed
                ctaRes = R.string.go_to_feed
            }
        }
        binding.emptyStateView.apply {
            emptyStateTitle = context.getString(title)
            emptyStateDrawable = context.getDrawableCompat(drawableRes)
            emptyStateCtaText = context.getString(ctaRes)
            emptyStateDescription = context.getString(descriptionRes)
            // The button action is set again on every call, replacing the previous one. Likes and
            // matches both go to the DISCOVER bottom tab through navigateToSpotlightLikesYou.
            setOnEmptyStateCtaClick {
                when (tab) {
                    NotificationsTab.LIKES, NotificationsTab.MATCHES -> {
                        navigateToSpotlightLikesYou()
                    }
                    NotificationsTab.COMMUNITIES -> {
                        (context as MainActivity).apply {
                            findViewById<HerBottomBarView>(R.id.bottomBarView).requestDisplayTab(
                                HerBottomBarViewPresenter.BottomNavTabs.FEED
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides only the empty view. The caller decides which list to show.
     */
    override fun hideEmptyNotificationsScreen() {
        binding.emptyStateView.visibility = View.GONE
    }

    /**
     * Each call sets a new retry listener, which replaces the old one. Retry re-requests the first
     * page of whichever tab is selected at the moment of the tap.
     */
    override fun displayErrorScreen() {
        binding.includedErrorDefault.errorDefaultView.visible()
        binding.includedErrorDefault.defaultErrorScreenRetryCta.visible()
        binding.includedErrorDefault.defaultErrorScreenRetryCta.setOnClickListener { refreshCurrentTab() }
    }

    override fun hideErrorScreen() {
        binding.includedErrorDefault.errorDefaultView.visibility = View.GONE
    }

    /**
     * Switches the spotlight area from the profile card to the max-swipes panel. This is the
     * reverse of showLikesView. The floating "view your likes" button and its scroll listeners are
     * removed first.
     */
    override fun displayOutOfSwipesScreen() {
        showViewYourLikesButton(false)
        binding.spotlightExpandedProfile.setGone()
        binding.spotlightExpandedV3Profile.setGone()
        binding.includedLikeNotificationsSpotlight.spotlightLayout.visible()
        binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileRoot.gone()
        binding.includedLikeNotificationsSpotlight.spotlightMatchButton.gone()
        binding.includedLikeNotificationsSpotlight.spotlightMatchButtonGradient.gone()
        binding.includedLikeNotificationsSpotlight.spotlightDeleteButton.gone()
        // The panel's texts and premium button are set on every call, because the same panel
        // layout could be reused with other text.
        binding.includedLikeNotificationsSpotlight.includedMaxSwipesReached.maxSwipesReachedWrapper.visible()

        binding.includedLikeNotificationsSpotlight.includedMaxSwipesReached.outOfSwipesTitle.setText(R.string.out_of_likes_today)
        binding.includedLikeNotificationsSpotlight.includedMaxSwipesReached.outOfSwipesUpgradeToGetUnlimited.setText(
            R.string.dont_wait_upgrade_to_premium
        )
        binding.includedLikeNotificationsSpotlight.includedMaxSwipesReached.maxSwipesReachedPremiumButton.setText(
            R.string.see_all_your_likes
        )
        binding.includedLikeNotificationsSpotlight.includedMaxSwipesReached.maxSwipesReachedPremiumButton.setOnClickListener {
            PremiumScreenLauncher.Builder()
                .withOrigin("spotlight-swipe-limit")
                .withInitialFeature(KnownPremiumFeatures.WHO_LIKED_YOU)
                .build(context)
                .show()
        }

        // INVISIBLE, not GONE, so the "get more" view keeps its space while the "check tomorrow"
        // view is shown.
        binding.includedLikeNotificationsSpotlight.includedMaxSwipesReached.outOfSwipesGetMore.invisible()
        binding.includedLikeNotificationsSpotlight.includedMaxSwipesReached.outOfSwipesCheckTomorrow.visible()
    }

    /**
     * Requires an AppCompatActivity context.
     */
    override fun showMatchDialog(match: NewMatch) {
        MatchRainbowDialog.start(match, context as AppCompatActivity)
    }

    /**
     * Shows a toast, then reloads the first page of the current tab.
     */
    override fun showErrorMessageAndRefresh() {
        toast(R.string.generic_error_message_2)
        refreshCurrentTab()
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        binding.notificationsLoadingIcon.visibility = if (isRefreshing) View.VISIBLE else View.GONE
    }

    /**
     * Fades the card back in over 500 ms, presumably after a rewind restores a profile.
     */
    override fun animateSwipeBackSpotlightProfile() {
        binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileRoot.animateFadeIn(500)
    }

    /**
     * Fills the compact card from one like. It rebuilds the tag rows, adds a distance tag only
     * when no other facts are shown, loads the photo and gradient, and points the like, skip,
     * rewind and open actions at this notification. It is meant to be called once per profile
     * shown, because listeners and tags are replaced on each call.
     */
    override fun showSpotlightProfile(notification: LikeNotificationProfile) {
        binding.includedLikeNotificationsSpotlight.spotlightLayout.visible()
        binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileName.text = notification.profile.nameAndAge
        // The plain let, not ?.let, runs even when there are no pronouns. The null branch then
        // hides the field, so pronouns from an earlier profile do not stay on screen.
        notification.profile.pronouns?.lowercase()?.capitalize().let {
            binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfilePronouns.apply {
                if (it != null) {
                    visible()
                    text = it
                } else {
                    gone()
                }
            }
        }

        // Old tags are cleared first; otherwise the tags of successive profiles would pile up in
        // the same row.
        binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileLookingFor.removeAllViewsInLayout()
        // The elvis branch hides the row when the property is missing or its values are null,
        // because forEach on a null list gives null. The row is made visible only once a value is
        // added.
        notification.profile.getPropertyByKey(ProfilePropertyKey.LOOKING_FOR)
            ?.let { property ->
                property.values?.forEach { value ->
                    binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileLookingFor.visible()
                    binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileLookingFor.apply {
                        addView(
                            FunFactTag(
                                context,
                                value.custom ?: value.display,
                                property.iconUrl
                            )
                        )
                    }
                }
            }
            ?: binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileLookingFor.gone()

        // Same clear, fill and hide pattern as the looking-for row, but the gender tags carry no
        // icon.
        binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileGender.removeAllViewsInLayout()
        notification.profile.getPropertyByKey(ProfilePropertyKey.GENDER)
            ?.let { prop ->
                prop.values?.forEach { value ->
                    binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileGender.visible()
                    binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileGender.apply {
                        addView(
                            FunFactTag(context, value.custom ?: value.display)
                        )
                    }
                }
            }
            ?: binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileGender.gone()

        // Star sign has one value, not a list. Here the row is cleared only when the property
        // exists, and the apply result is never null, so the elvis branch runs only when the
        // property is missing.
        notification.profile.getPropertyByKey(ProfilePropertyKey.STAR_SIGN)
            ?.let { prop ->
                binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileAstrology.removeAllViewsInLayout()
                binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileAstrology.visible()
                binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileAstrology.apply {
                    addView(
                        FunFactTag(
                            context,
                            prop.value.custom ?: prop.value.display,
                            prop.iconUrl
                        )
                    )
                }
            }
            ?: binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileAstrology.gone()

        // Each pride pin becomes its own ImageView. The row is cleared and then filled, or hidden,
        // using the same null rule as the looking-for row.
        binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfilePinsLayout.removeAllViewsInLayout()
        notification.profile.getPropertyByKey(ProfilePropertyKey.PRIDE_PINS)
            ?.let {
                // Each pin copies the row's layout params, then sets a 48 dp square with 4 dp
                // padding. The image is centre-cropped with 12 dp rounded corners and shows a
                // placeholder while it loads.
                it.values?.forEach { pin ->
                    val imageView = ImageView(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfilePinsLayout.layoutParams
                            ).apply {
                                this.width = 48.dpsToPixels()
                                this.height = 48.dpsToPixels()
                            }
                    }
                    withGlide {
                        load(pin.imageUrlHD)
                            .transform(RoundedCorners(12.dpsToPixels()))
                            .placeholder(R.drawable.fill_background)
                            .centerCrop()
                            .into(imageView)
                    }
                    4.dpsToPixels().let { padding -> imageView.setPadding(padding, padding, padding, padding) }
                    binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfilePinsLayout.visible()
                    binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfilePinsLayout.addView(
                        imageView
                    )
                }
            }
            ?: binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfilePinsLayout.gone()

        // Removes the previous profile's distance tag before deciding whether this profile needs
        // one, so at most one tag exists at a time.
        distanceTagView?.let { binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileRoot.removeView(it) }
        distanceTagView = null
        // With no other facts shown, show the distance next to the photo instead
        if (binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileGender.visibility == GONE &&
            binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileLookingFor.visibility == GONE &&
            binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfilePronouns.visibility == GONE &&
            binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfilePinsLayout.visibility == GONE &&
            binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileAstrology.visibility == GONE
        ) {

            // Reached only when gender, looking-for, pronouns, pins and astrology are all GONE. A
            // visible but empty row therefore blocks the distance tag.
            notification.profile.distance.distanceText(context).let {
                FunFactTag(context, it).apply {
                    // A generated id is needed because ConstraintSet addresses views by id.
                    id = FrameLayout.generateViewId()
                    ContextCompat.getDrawable(context, R.drawable.distance_emoji)?.apply {
                        setBounds(0, 0, 16.dpsToPixels(), 16.dpsToPixels())
                        funFactButton.setCompoundDrawables(this, null, null, null)
                    }
                }.let { view ->
                    distanceTagView = view
                    binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileRoot.addView(
                        view
                    )
                    // Cloning copies the card's current constraints, so applyTo adds the two new
                    // links to the existing ones instead of replacing them. The tag sits below the
                    // pins row and 8 dp to the right of the photo.
                    ConstraintSet().apply {
                        clone(binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileRoot)
                        connect(
                            view.id,
                            ConstraintSet.TOP,
                            R.id.spotlightProfilePinsLayout,
                            ConstraintSet.BOTTOM
                        )
                        connect(
                            view.id,
                            ConstraintSet.START,
                            R.id.spotlightProfileImage,
                            ConstraintSet.END
                        )
                        setMargin(view.id, ConstraintSet.START, 8.dpsToPixels())
                        applyTo(binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileRoot)
                    }

                }
            }
        }

        // Loads the profile photo with the same 12 dp rounded corners as the pins.
        withGlide {
            load(notification.profile.profilePhotoUrl)
                .transform(RoundedCorners(12.dpsToPixels()))
                .into(binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileImage)
        }
        // A var captured by both click listeners below. Opening the full profile changes it, so a
        // later like sent from the card carries the changed value.
        var recommender = notification.profile.recommender

        // Sends a copy of the notification whose recommender is the captured value, for example
        // "feed" before the card is opened and "feed_opened" after.
        binding.includedLikeNotificationsSpotlight.spotlightMatchButton.setOnClickListener {
            likeBackClicksRelay.call(
                notification.copy(profile = notification.profile.copy(recommender = recommender))
            )
        }

        // Skip sends the notification unchanged.
        binding.includedLikeNotificationsSpotlight.spotlightDeleteButton.setOnClickListener {
            skipClicksRelay.call(notification)
        }

        // Points the shared rewind button at this profile.
        setRewindClick(notification)

        // Adds "_opened" to the recommender used for a later like. The profile screen itself
        // receives the original recommender with "_opened_heart" added, so with "feed" it gets
        // "feed_opened_heart".
        binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileRoot.setOnClickListener {
            recommender = notification.profile.recommender + "_opened"
            NewProfileActivity.startWithId(
                context,
                notification.profile.id,
                notification.profile.name,
                "${notification.profile.recommender}_opened_heart"
            )
        }

        // Sets the floating button's click action and scroll listener again for the new card.
        setUpViewYourLikesButton()

        // Loads the rainbow colours reversed and drawn right to left, with rounded corners, as the
        // background of the match button.
        withGlide {
            val rainbowColors: IntArray =
                this@NotificationView.resources.getIntArray(R.array.rainbowMediumGradient)
            val displayedRainbowColors: IntArray = rainbowColors.reversedArray()
            load(
                GradientDrawable(
                    GradientDrawable.Orientation.RIGHT_LEFT,
                    displayedRainbowColors
                )
            )
                .transform(RoundedCorners(12.dpsToPixels()))
                .into(binding.includedLikeNotificationsSpotlight.spotlightMatchButtonGradient)
        }
    }

    /**
     * Replaces the rewind button's listener, so rewind always sends the profile most recently
     * passed to showSpotlightProfile, showExpandedProfile or showExpandedV3Profile.
     */
    private fun setRewindClick(notification: LikeNotificationProfile) {
        binding.spotlightRewindButton.setOnClickListener {
            rewindClickRelay.call(notification)
        }
    }

    /**
     * Swaps the compact card for the full profile view, fills it and fades it in. Like and skip
     * fade the view out and emit on their relays from the fade-out callback.
     */
    override fun showExpandedProfile(profile: LikeNotificationProfile) {
        binding.includedLikeNotificationsSpotlight.spotlightLayout.setGone()
        binding.spotlightExpandedProfile.setVisible()
        binding.spotlightExpandedProfile.initWithProfile(profile.profile)
        binding.spotlightExpandedProfile.animateFadeIn()
        // Setting the listener again on each call replaces the one for the previous profile.
        binding.spotlightExpandedProfile.setActionListener(object : NewProfileView.ActionListener {
            override fun onActionLikeClick() {
                binding.spotlightExpandedProfile.animateFadeOut {
                    likeBackClicksRelay.call(profile)
                }
            }

            override fun onActionSkipClick() {
                binding.spotlightExpandedProfile.animateFadeOut {
                    skipClicksRelay.call(profile)
                }
            }
       
            // Super like is not offered here, and rewind has its own button (setRewindClick).
            override fun onActionSuperlikeClick() = Unit

            override fun onActionRewindClick() = Unit
        })

        // A local flag, reset on every call. The floating like and skip buttons are shown on the
        // first scroll of this profile only, and later scroll events do nothing.
        var buttonsAreDisplayed = false
        binding.spotlightExpandedProfile.findViewById<NestedScrollView>(R.id.expandedView)
            ?.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                if (!buttonsAreDisplayed) {
                    binding.spotlightExpandedProfile.showFloatingLikeSkipButtons()
                    buttonsAreDisplayed = true
                }
            })
        // The expanded view shares the rewind button with the compact card, so it is pointed at
        // this profile.
        setRewindClick(profile)

    }

    /**
     * Drops the head of the grid, then updates the "up next" label from the remaining item count.
     */
    override fun removeFirstProfileFromList() {
        likesAdapter.removeFirst()
        binding.includedLikeNotificationsSpotlight.spotlightProfileUpNext.text = context.getString(
            R.string.up_next, likesAdapter.itemCount.getCountOrPlus99()
        )
    }

    /**
     * Replaces the whole likes list. isVisible is passed through to the adapter, and the "up next"
     * label shows the new list size.
     */
    override fun updateLikesList(
        notifications: List<LikeNotificationProfile>, lastId: Long, isVisible: Boolean
    ) {
        likesAdapter.setProfiles(notifications, isVisible)
        binding.includedLikeNotificationsSpotlight.spotlightProfileUpNext.text = context.getString(
            R.string.up_next, notifications.size.getCountOrPlus99()
        )
        // if this is the first page in a fresh set so animate it in
        if (lastId == 0L) binding.includedLikeNotificationsSpotlight.spotlightList.scheduleLayoutAnimation()
    }

    /**
     * Counts from 1 to 99 print as-is, for example 42 gives "42". Any other value, such as 150 or
     * 0, gives "99+".
     */
    private fun Int.getCountOrPlus99(): String {
        return if (this in 1..99) "$this" else "99+"
    }

    /**
     * A lastId of 0 replaces the list; any other value appends the page to the end. For example,
     * lastId 0 with 20 items shows 20, and a following page of 20 makes 40.
     */
    override fun updateMatchesList(notifications: List<Notification>, lastId: Long) {
        if (lastId == 0L) matchesAdapter.updateList(notifications, null)
        else matchesAdapter.appendList(notifications)
    }

    override fun updateCommunityList(notifications: List<Notification>, lastId: Long) {
        if (lastId == 0L) communityAdapter.updateList(notifications, null)
        else communityAdapter.appendList(notifications)
    }

    /**
     * The origin comes from the caller, unlike the other premium launches here, which use fixed
     * origins.
     */
    override fun showPPP(origin: String) {
        PremiumScreenLauncher.Builder()
            .withOrigin(origin)
            .withInitialFeature(KnownPremiumFeatures.WHO_LIKED_YOU)
            .build(context)
            .show()
    }

    override fun displaySeeAllYourLikesForPremiumUser() {
        binding.buttonSeeAllYourLikesPremiumUser.setVisible()
    }

    /**
     * The like count is set before the button is shown, so it never appears with a stale number.
     */
    override fun displaySeeAllYourLikesForFreeUser(likesCount: Int) {
        binding.buttonSeeAllYourLikesFreeUser.setAmountOfLikes(likesCount)
        binding.buttonSeeAllYourLikesFreeUser.setVisible()
    }

    override fun hideSeeAllYourLikesForPremiumUser() {
        binding.buttonSeeAllYourLikesPremiumUser.setGone()
    }

    override fun hideSeeAllYourForFreeUser() {
        binding.buttonSeeAllYourLikesFreeUser.setGone()
    }

    /**
     * Requires a MainActivity host. It switches the bottom bar to DISCOVER and is also used by the
     * empty-state button for likes and matches.
     */
    override fun navigateToSpotlightLikesYou() {
        (context as MainActivity).apply {
            findViewById<HerBottomBarView>(R.id.bottomBarView).requestDisplayTab(
                HerBottomBarViewPresenter.BottomNavTabs.DISCOVER
            )
        }
    }

    /**
     * Sets the floating "view your likes" button to open the premium screen, and swaps in a new
     * scroll listener that fades the button in or out as the grid scrolls.
     */
    private fun setUpViewYourLikesButton() {
        binding.includedLikeNotificationsSpotlight.spotlightViewYourLikes.setOnClickListener {
            PremiumScreenLauncher.Builder()
                .withOrigin("spotlight-floating-button")
                .withInitialFeature(KnownPremiumFeatures.WHO_LIKED_YOU)
                .build(context)
                .show()
        }

        // Only the listener this method added earlier is removed, so other listeners on the grid
        // stay in place.
        viewYourLikesScrollListener?.let { binding.includedLikeNotificationsSpotlight.spotlightList.removeOnScrollListener(it) }
        binding.includedLikeNotificationsSpotlight.spotlightList.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Scrolling down (dy > 0) fades the button in. The visibility check stops the
                    // fade from restarting on every scroll event while the button is already
                    // shown.
                    if (dy > 0 && binding.includedLikeNotificationsSpotlight.spotlightViewYourLikes.visibility != View.VISIBLE) {
                        binding.includedLikeNotificationsSpotlight.spotlightViewYourLikes.animateFadeIn()
                    } else if (dy <= 0 && binding.includedLikeNotificationsSpotlight.spotlightViewYourLikes.visibility != View.INVISIBLE) {
                        binding.includedLikeNotificationsSpotlight.spotlightViewYourLikes.animateFadeOut(
                            100
                        )
                    }
                    super.onScrolled(recyclerView, dx, dy)
                }
            }.also { viewYourLikesScrollListener = it }
        )
    }

    /**
     * Anchors the spotlight tooltip on the profile card. The count of 1 and the key are passed to
     * HerTooltip, which tracks how often the tooltip is shown.
     */
    private fun setUpTooltip() {
        HerTooltip(context).setShowCounts(1, "spotlight_main_tooltip")
            .showSpotlightTooltip(binding.includedLikeNotificationsSpotlight.spotlightProfileCard.spotlightProfileRoot)
    }

    /**
     * The V3 counterpart of showExpandedLikesView. It reveals the V3 expanded profile instead of
     * the older one.
     */
    override fun showExpandedV3LikesView() {
        binding.matchesRecyclerView.setGone()
        binding.communityRecyclerView.setGone()
        binding.spotlightExpandedV3Profile.setVisible()
    }

    /**
     * Mirrors showExpandedProfile step for step, using spotlightExpandedV3Profile. A change to one
     * usually needs the same change in the other.
     */
    override fun showExpandedV3Profile(profile: LikeNotificationProfile) {
        binding.includedLikeNotificationsSpotlight.spotlightLayout.setGone()
        binding.spotlightExpandedV3Profile.setVisible()
        binding.spotlightExpandedV3Profile.initWithProfile(profile.profile)
        binding.spotlightExpandedV3Profile.animateFadeIn()
        binding.spotlightExpandedV3Profile.setActionListener(object : NewProfileView.ActionListener {
            override fun onActionLikeClick() {
                binding.spotlightExpandedV3Profile.animateFadeOut {
                    likeBackClicksRelay.call(profile)
                }
            }

            override fun onActionSkipClick() {
                binding.spotlightExpandedV3Profile.animateFadeOut {
                    skipClicksRelay.call(profile)
                }
            }
       
            // Super like is not offered here, and rewind has its own button (setRewindClick).
            override fun onActionSuperlikeClick() = Unit

            override fun onActionRewindClick() = Unit
        })

        // As in showExpandedProfile, the floating buttons appear on the first scroll after each
        // call.
        var buttonsAreDisplayed = false
        binding.spotlightExpandedV3Profile.findViewById<NestedScrollView>(R.id.expandedView)
            ?.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                if (!buttonsAreDisplayed) {
                    binding.spotlightExpandedV3Profile.showFloatingLikeSkipButtons()
                    buttonsAreDisplayed = true
                }
            })
        setRewindClick(profile)
    }

    /**
     * Does nothing until displayBottomSheetListener has been assigned; accessing it before then
     * would throw.
     */
    override fun showSpotlightQuarterSheet() {
        if (::displayBottomSheetListener.isInitialized) {
            displayBottomSheetListener.displaySpotlightSheet()
        }
    }

    /**
     * Returns the relay itself rather than an Observable, so any caller can also push tabs into
     * it.
     */
    override fun onTabSelected(): PublishRelay<NotificationsTab> = tabSelectedRelay
}
