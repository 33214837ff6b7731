/*
 * Hosts the community details screen as a passive view. It turns user input (init calls,
 * pull-to-refresh, tab taps, dialog confirmations and composer clicks) into Rx relays that the
 * presenter subscribes to, and exposes display methods the presenter calls back. The presenter is
 * attached in onAttachedToWindow after the tab, refresh and app-bar listeners are registered, and
 * detached in onDetachedFromWindow before they are removed. The community held in a BehaviorRelay
 * is shared state: refreshes replay it, configureTabs hands it to each tab page, and reinit
 * replaces it. Join and leave go from a presenter request, to a confirmation dialog, and back
 * through a confirmed relay.
 */
package com.minevex.her.feed.v3.communities.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.toast
import com.minevex.her.R
import com.minevex.her.extensions.showUserIsIncognitoAlert
import com.minevex.her.feed.communities.CommunityDetailsPresenter
import com.minevex.her.feed.communities.CommunityDetailsPresenter.CommunityDetailsTabs
import com.minevex.her.feed.communities.CommunityDetailsPresenter.CommunityDetailsTabs.ABOUT
import com.minevex.her.feed.communities.CommunityDetailsPresenter.CommunityDetailsTabs.FEED
import com.minevex.her.feed.v3.Screen
import com.minevex.her.feed.v3.ScreensPagerAdapter
import com.minevex.her.models.EventBus
import com.minevex.her.models.communities.Community
import com.minevex.her.util.circleImage
import com.minevex.her.util.dpsToPixels
import com.minevex.her.util.notInEditMode
import com.minevex.coreui.extensions.withGlide
import com.minevex.her.util.startComposer
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.HerApplication
import com.minevex.her.util.ui.PagingDisabledViewPager
import rx.Observable

class CommunityDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CommunityDetailsPresenter.View {

    // -----------------------------------
    // Inits
    // -----------------------------------

    private val initsWithCommunityRelay = BehaviorRelay.create<Community>()
    /**
     * A BehaviorRelay replays its latest value, so an id passed to initWith before the presenter
     * subscribes still reaches it.
     */
    private val initsWithCommunityIdRelay = BehaviorRelay.create<Int>()

    /**
     * A community with a non-empty description goes straight to the community relay. Otherwise
     * only its id is emitted. For example, a community with id 42 and description "" emits 42 on
     * the id relay instead.
     */
    fun initWith(community: Community) {
        if (community.description.isNotEmpty()) {
            initsWithCommunityRelay.call(community)
        } else {
            initWith(community.id)
        }
    }

    fun initWith(communityId: Int) {
        initsWithCommunityIdRelay.call(communityId)
    }

    override fun initsWithCommunity(): Observable<Community> = initsWithCommunityRelay

    override fun initsWithCommunityId(): Observable<Int> = initsWithCommunityIdRelay

    // -----------------------------------
    // Refreshes
    // -----------------------------------

    private val refreshesRelay = PublishRelay.create<Community>()

    /**
     * A PublishRelay keeps nothing, so a refresh emitted while no one is subscribed is lost.
     */
    override fun refreshes(): Observable<Community> = refreshesRelay

    // -----------------------------------
    // Membership
    // -----------------------------------

    override fun leaveCommunity() = communityDetailsMembershipView.leaveCommunity()

    /**
     * Only the Leave button of the leave dialog emits here, carrying the community the dialog was
     * opened for.
     */
    private val leaveCommunityConfirmedRelay = PublishRelay.create<Community>()

    override fun leaveCommunityConfirmed(): Observable<Community> = leaveCommunityConfirmedRelay

    override fun joinCommunityClicks() = communityDetailsMembershipView.joinCommunity()

    private val joinCommunityConfirmedRelay = PublishRelay.create<Community>()

    override fun joinCommunityConfirmed(): Observable<Community> = joinCommunityConfirmedRelay

    // -----------------------------------
    // Tabs
    // -----------------------------------

    private val tabSelectedRelay = BehaviorRelay.create<CommunityDetailsTabs>()

    /**
     * Holds the listener installed by configureTabs, so that a repeated call removes the old one
     * first. Without this, listeners would stack and each tab selection would be emitted once per
     * call.
     */
    private var tabPositionListener: TabLayout.OnTabSelectedListener? = null

    override fun tabSelected(): Observable<CommunityDetailsTabs> = tabSelectedRelay

    // -----------------------------------
    // Composer
    // -----------------------------------

    override fun postToCommunityClicks(): Observable<Unit> =
        postToCommunityButton.clicks()

    // -----------------------------------
    // Views
    // -----------------------------------

    private val communityDetailsMembershipView: CommunityDetailsMembershipView
        get() = findViewById(R.id.communityDetailsMembershipView)

    private val postToCommunityButton: FloatingActionButton
        get() = findViewById(R.id.postToCommunityButton)

    private val communityDetailsTabs: TabLayout
        get() = findViewById(R.id.communityDetailsTabs)

    private val communitySwipeRefreshLayout: SwipeRefreshLayout
        get() = findViewById(R.id.communitySwipeRefreshLayout)

    private val appbar: AppBarLayout
        get() = findViewById(R.id.appbar)

    private val communityBannerImageView: ImageView
        get() = findViewById(R.id.communityBannerImageView)

    private val communityIconImageView: ImageView
        get() = findViewById(R.id.communityIconImageView)

    private val collapsingToolbar: CollapsingToolbarLayout
        get() = findViewById(R.id.collapsingToolbar)

    private val communityDetailsTabsViewPager: PagingDisabledViewPager
        get() = findViewById(R.id.communityDetailsTabsViewPager)

    // -----------------------------------
    // Listeners
    // -----------------------------------

    private val appbarFullyOpenRelay = PublishRelay.create<Boolean>()

    /**
     * The offset listener fires on every scroll step, so events are buffered rather than dropped
     * when the subscriber falls behind.
     */
    override fun appbarFullyOpen(): Observable<Boolean> = appbarFullyOpenRelay.onBackpressureBuffer()

    private val feedTabReselectsRelay = PublishRelay.create<Unit>()

    override fun feedTabReselects(): Observable<Unit> = feedTabReselectsRelay

    /**
     * Handles only reselection: tapping the Feed tab while it is already selected emits on
     * feedTabReselectsRelay. Selection changes are reported by the listener that configureTabs
     * installs.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.let {
                if (it.position == CommunityDetailsTabs.FEED.index) {
                    feedTabReselectsRelay.call(Unit)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * An offset of 0 means the app bar is fully expanded, and any collapse gives a negative
     * offset. Scrolling down therefore emits false, and returning to the top emits true.
     */
    private val enablePullToRefreshAppBarOffsetListener =
        AppBarLayout.OnOffsetChangedListener { _, offset -> appbarFullyOpenRelay.call(offset == 0) }


    // -----------------------------------
    // Presenter
    // -----------------------------------

    private val presenter: CommunityDetailsPresenter by lazy {
        // Built lazily, on its first use in the attach or detach callbacks, from services taken
        // off the application instance.
        CommunityDetailsPresenter(
            HerApplication.instance.createCommunitiesService(),
            EventBus,
            HerApplication.instance.userLocalRepository,
            HerApplication.instance.threadSpec
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        notInEditMode {
            communityDetailsTabs.addOnTabSelectedListener(tabSelectedListener)
            communitySwipeRefreshLayout.setOnRefreshListener {
                // Refreshing replays the stored full community. If only an id was ever given and
                // no community was emitted, pulling does nothing.
                if (initsWithCommunityRelay.hasValue()) {
                    refreshesRelay.call(initsWithCommunityRelay.value)
                }
            }

            appbar.addOnOffsetChangedListener(enablePullToRefreshAppBarOffsetListener)

            // Attached last, so the listeners above are already feeding the relays the presenter
            // subscribes to.
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        notInEditMode {
            // The presenter is detached first, while the listeners are still in place. The
            // listeners are then removed outside notInEditMode.
            presenter.onViewDetached(this)
        }
        communityDetailsTabs.removeOnTabSelectedListener(tabSelectedListener)

        appbar.removeOnOffsetChangedListener(enablePullToRefreshAppBarOffsetListener)

        super.onDetachedFromWindow()
    }

    // -----------------------------------
    // Actions
    // -----------------------------------

    override fun displayCommunityBanner(bannerUrl: String) {
        withGlide {
            load(bannerUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(communityBannerImageView)
        }
    }

    override fun displayCommunityIcon(iconUrl: String) {
        // 2 dp is converted to pixels and passed to circleImage as the placeholder size.
        val logoPlaceholderSize = 2.dpsToPixels()
        communityIconImageView.circleImage(iconUrl, logoPlaceholderSize)
    }

    override fun displayCommunityTitle(title: String) {
        collapsingToolbar.title = title
    }

    override fun configureTabs() {
        with(communityDetailsTabs) {
            // Tabs are rebuilt only when there are not exactly two. This keeps repeated calls from
            // duplicating them, and fixes the order as About at position 0 and Feed at position 1.
            if (tabCount != 2) {
                removeAllTabs()
                addTab(newTab().setText(R.string.community_details_tab_about))
                addTab(newTab().setText(R.string.community_details_tab_feed))
            }

            tabPositionListener?.let { removeOnTabSelectedListener(it) }
            val listener = object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.position?.let {
                        // The tab position indexes CommunityDetailsTabs.values(), so the enum's
                        // declaration order must match the tab order. For example, position 1 maps
                        // to the second constant.
                        tabSelectedRelay.call(CommunityDetailsTabs.values()[tab.position])
                    }
                }
            }
            tabPositionListener = listener
            addOnTabSelectedListener(listener)
        }

        // A new adapter is installed on every call. Its callback initializes each About or Feed
        // page with the community stored at the moment the page is created.
        communityDetailsTabsViewPager.adapter = ScreensPagerAdapter(
            listOf(
                Screen("About", R.layout.community_details_about),
                Screen("Feed", R.layout.community_details_feed),
            ),
            { view ->

                if (view is CommunityDetailsViewAboutView) {
                    // The cast expects the community relay to already hold a value when the page
                    // is built; with no value it throws.
                    view.initWith(initsWithCommunityRelay.value as Community)
                } else if (view is CommunityDetailsViewFeedView) {
                    view.initWith(initsWithCommunityRelay.value as Community)
                }
            }
        )
    }

    override fun displayMembership(community: Community) {
        communityDetailsMembershipView.initWith(community)
    }

    override fun hideMembership() {
        communityDetailsMembershipView.visibility = View.GONE
    }

    override fun displayCommunityJoinDialog(community: Community) {
        displayJoinCommunityDialog(community)
    }

    override fun displayCommunityLeaveDialog(community: Community) {
        displayLeaveCommunityDialog(community)
    }

    override fun displayJoinProgress() {
        // Join and leave both show progress through the same requestProgress call on the
        // membership view.
        communityDetailsMembershipView.requestProgress()
    }

    override fun displayCommunityJoinError() {
        // Join and leave failures share one generic error message.
        toast(R.string.generic_error_message_2)
    }

    override fun displayLeaveProgress() {
        communityDetailsMembershipView.requestProgress()
    }

    override fun displayCommunityLeaveError() {
        toast(R.string.generic_error_message_2)
    }

    override fun notifyDirty() {
        // Invokes the callback set through setResultCallback, which is a no-op until one is set.
        communityUpdatedResultCallback()
    }

    override fun displayAboutPage() {
        communityDetailsTabsViewPager.currentItem = ABOUT.index
    }

    override fun displayFeedPage() {
        communityDetailsTabsViewPager.currentItem = FEED.index
    }

    override fun selectAboutTab() {
        with(communityDetailsTabs) {
            // Selection is skipped when the tab is already selected, so no reselect callback
            // fires. When selection does change, configureTabs' listener emits the tab on
            // tabSelectedRelay.
            if (communityDetailsTabs != null && selectedTabPosition != ABOUT.index) {
                communityDetailsTabs.getTabAt(ABOUT.index)?.select()
            }
        }
    }

    override fun selectFeedTab() {
        with(communityDetailsTabs) {
            // Same as selectAboutTab, for the Feed position.
            if (communityDetailsTabs != null && selectedTabPosition != FEED.index) {
                communityDetailsTabs.getTabAt(FEED.index)?.select()
            }
        }
    }

    override fun openComposer(community: Community) {
        startComposer(context.findAppCompatActivity(), null, community)
    }

    override fun showIncognitoWarning() {
        context.showUserIsIncognitoAlert()
    }

    override fun reinit(community: Community) {
        // Replaces the stored community, so later refreshes replay this one. Pages that are
        // already built are not re-initialized here.
        initsWithCommunityRelay.call(community)
    }

    override fun hideLoading() {
        communitySwipeRefreshLayout.isRefreshing = false
    }

    override fun enableSwipeToRefresh() {
        communitySwipeRefreshLayout.isEnabled = true
    }

    override fun disableSwipeToRefresh() {
        communitySwipeRefreshLayout.isEnabled = false
    }

    override fun notifyCommunityJoined(community: Community) {
        toast(context.getString(R.string.community_joined_confirmation, community.name))
    }

    override fun communityLoadError() {
        toast(R.string.community_load_error)
        // Shows the error toast, then finishes the hosting activity, which closes the screen.
        context.findAppCompatActivity().finish()
    }

    // -----------------------------------
    // Dialogs
    // -----------------------------------

    private fun displayJoinCommunityDialog(community: Community) {
        // Inflated with no parent because the AlertDialog takes the view through setView.
        val view = LayoutInflater.from(context).inflate(R.layout.community_join_dialog, null)
        val alert = AlertDialog.Builder(context).create()

        val cancelBtn = view.findViewById<Button>(R.id.joinCommunityCancelButton)
        val joinBtn = view.findViewById<Button>(R.id.joinCommunityJoinButton)
        val messageTv = view.findViewById<TextView>(R.id.joinCommunityMessageTextView)

        cancelBtn.setOnClickListener {
            alert.dismiss()
        }
        joinBtn.setOnClickListener {
            // The dialog is dismissed before the confirmation is emitted. The presenter may then
            // call displayJoinProgress.
            alert.dismiss()
            joinCommunityConfirmedRelay.call(community)
        }
        // The message is formatted with the community name.
        messageTv.text = context.getString(R.string.join_community_dialog_message, community.name)

        alert.setView(view)
        alert.show()
    }

    private fun displayLeaveCommunityDialog(community: Community) {
        // Mirrors the join dialog, but with the leave layout and the leave-confirmed relay.
        val view = LayoutInflater.from(context).inflate(R.layout.community_leave_dialog, null)
        val alert = AlertDialog.Builder(context).create()

        val cancelBtn = view.findViewById<Button>(R.id.leaveCommunityCancelButton)
        val leaveBtn = view.findViewById<Button>(R.id.leaveCommunityLeaveButton)
        val messageTv = view.findViewById<TextView>(R.id.leaveCommunityMessageTextView)

        cancelBtn.setOnClickListener {
            alert.dismiss()
        }
        leaveBtn.setOnClickListener {
            alert.dismiss()
            // Emits the community the dialog was opened for, not one read from the relay at click
            // time.
            leaveCommunityConfirmedRelay.call(community)
        }
        messageTv.text = context.getString(R.string.leave_community_dialog_message, community.name)

        alert.setView(view)
        alert.show()
    }

    // ------------------------------------------
    // Result callback
    // ------------------------------------------

    private var communityUpdatedResultCallback: () -> Unit = {}
    /**
     * Only one callback is kept, and each call replaces the previous one.
     */
    fun setResultCallback(callback: () -> Unit) {
        communityUpdatedResultCallback = callback
    }
}
