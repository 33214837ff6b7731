/*
 * Shows a community's paged post feed with its loading, error and empty states, as the view for
 * CommunityDetailsFeedPresenter. The host hands over a Community via initWith, and the presenter
 * subscribes to initsWith, nextPage and finishedPreloading, then drives the display methods.
 * Paging depends on the loadingPage flag. The scroll listener emits nextPage only while the
 * loading footer is on screen and no page is marked as loading. notifyLoadingPage sets the flag,
 * and a delivered page or the end of pages clears it. Each delivered page also emits
 * finishedPreloading.
 */
package com.minevex.her.feed.v3.communities.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.toast
import com.minevex.her.R
import com.minevex.her.analytics.remoteconfig.RemoteConfigHer
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.visible
import com.minevex.her.feed.communities.Communities
import com.minevex.her.feed.communities.CommunityDetailsFeedPresenter
import com.minevex.her.feed.filters.FeedFilterPreferenceStorage
import com.minevex.her.feed.filters.FeedFiltersActivity
import com.minevex.her.feed.v3.posts.FeedAdapter
import com.minevex.her.feed.v3.posts.FeedLoadingPageView
import com.minevex.her.models.EventBus
import com.minevex.her.models.communities.Community
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.util.HerApplication
import com.minevex.her.util.notInEditMode
import rx.Observable

class CommunityDetailsViewFeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), CommunityDetailsFeedPresenter.View {

    /**
     * Guards against duplicate next-page requests. It is set by notifyLoadingPage and cleared in
     * displayFeedPage and notifyNoMorePagesAvailable.
     */
    private var loadingPage = false

    /**
     * Like the other relays here, this one drops values emitted while the presenter is not
     * subscribed.
     */
    private val initsWithRelay: PublishRelay<Community> = PublishRelay.create()
    private val nextPageRelay: PublishRelay<Unit> = PublishRelay.create()
    private val finishedPreloadingRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Created lazily on first attach, so RemoteConfigHer.enableGamCommunity is read at that moment
     * and kept for this view's lifetime.
     */
    private val presenter: CommunityDetailsFeedPresenter by lazy {
        CommunityDetailsFeedPresenter(
            Communities(
                HerApplication.instance.retroCalls.buildRetrofitCommunitiesService(),
                HerApplication.instance.sessionManager,
                FeedFilterPreferenceStorage,
                RemoteConfigHer.enableGamCommunity
            ),
            EventBus,
            HerApplication.instance.userLocalRepository,
            FeedFilterPreferenceStorage,
            HerApplication.instance.threadSpec
        )
    }

    private val communityFeedLoadingProgress get() = findViewById<ProgressBar>(R.id.communityFeedLoadingProgress)
    private val communityFeedRecyclerView get() = findViewById<RecyclerView>(R.id.communityFeedRecyclerView)
    private val communityFeedErrorTextView get() = findViewById<TextView>(R.id.communityFeedErrorTextView)
    private val communityErrorFeedView get() = findViewById<LinearLayout>(R.id.communityErrorFeedView)
    private val communityEmptyFeedDescriptionTextView get() = findViewById<TextView>(R.id.communityEmptyFeedDescriptionTextView)
    private val communityEmptyFeedView get() = findViewById<LinearLayout>(R.id.communityEmptyFeedView)
    private val emptyFeedViewAdjustFilters get() = findViewById<CardView>(R.id.emptyFeedViewAdjustFilters)
    private val emptyFeedFiltersButton get() = findViewById<Button>(R.id.emptyFeedFiltersButton)

    fun initWith(community: Community) {
        initsWithRelay.call(community)
    }

    override fun initsWith(): Observable<Community> = initsWithRelay

    override fun nextPage(): Observable<Unit> = nextPageRelay

    override fun finishedPreloading(): Observable<Unit> = finishedPreloadingRelay

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            setupCommunitiesRecyclerView()
            presenter.onViewAttached(this)
            Unit
        }
    }

    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun displayLoading() {
        communityFeedLoadingProgress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        communityFeedLoadingProgress.visibility = View.GONE
    }

    override fun displayFeedPage(feed: List<FeedPost>, userProfile: NewProfile) {
        // With no adapter, which is the case initially or after clearFeed, a new FeedAdapter is
        // built with userProfile and the list becomes its first page. Later calls append through
        // submitPage and ignore userProfile.
        if (communityFeedRecyclerView.adapter == null) {
            communityFeedRecyclerView.adapter =
                FeedAdapter(FeedAdapter.DisplayedIn.MAIN_FEED, userProfile)
                    .apply {
                        submitFirstPage(feed)
                    }

        } else {
            (communityFeedRecyclerView.adapter as FeedAdapter).submitPage(feed)
        }
        // Clearing the flag lets the next scroll that shows the footer request another page.
        loadingPage = false
        // Emitted after every page, the first and later ones alike.
        finishedPreloadingRelay.call(Unit)
    }

    override fun displayFeedLoadError() {
        communityFeedErrorTextView.text = context.getString(R.string.community_feed_error_title)
        communityErrorFeedView.visibility = View.VISIBLE
        // The error is shown both in the inline error view and as a toast.
        toast(R.string.community_feed_error)
    }

    override fun hideFeedLoadError() {
        communityErrorFeedView.visibility = View.GONE
    }

    override fun displayEmptyFeed(community: Community) {
        communityEmptyFeedDescriptionTextView.text =
            context.getString(R.string.community_feed_empty_description, community.name)
        communityEmptyFeedView.visibility = View.VISIBLE
    }

    override fun displayAdjustYourFilters() {
        emptyFeedViewAdjustFilters.visible()
        // Setting the listener replaces any earlier one, so repeated calls do not stack click
        // handlers.
        emptyFeedFiltersButton.setOnClickListener {
            FeedFiltersActivity.start(context)
        }
    }

    override fun hideEmptyFeed() {
        // Hides both the empty message and the adjust-filters card that displayAdjustYourFilters
        // may have shown.
        communityEmptyFeedView.gone()
        emptyFeedViewAdjustFilters.gone()
    }

    override fun displayPageLoadError() {
        toast(R.string.feed_load_error)
    }

    override fun notifyLoadingPage() {
        loadingPage = true
    }

    override fun notifyNoMorePagesAvailable() {
        (communityFeedRecyclerView.adapter as FeedAdapter).notifyNoMorePagesAvailable()
        // Clearing the flag ends the in-flight state, so the footer check alone decides whether
        // another request is sent.
        loadingPage = false
    }

    /**
     * The as? cast makes this do nothing when no adapter is set.
     */
    override fun removeDeletedPost(post: FeedPost) {
        (communityFeedRecyclerView.adapter as? FeedAdapter)?.removeItem(post)
    }

    override fun navigateToTop() {
        // Scrolls with animation back to the first item.
        communityFeedRecyclerView.smoothScrollToPosition(0)
    }

    override fun clearFeed() {
        // Dropping the adapter makes the next displayFeedPage build a fresh FeedAdapter and treat
        // its list as a first page.
        communityFeedRecyclerView.adapter = null
    }

    private fun setupCommunitiesRecyclerView() {
        communityFeedRecyclerView?.apply {

            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The RecyclerView's size may vary with its content.
            setHasFixedSize(false)

            val dividerItemDecoration =
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

            // If the drawable lookup returns null, the decoration keeps its default divider.
            ContextCompat.getDrawable(context, R.drawable.feed_items_decorator)
                ?.let {
                    dividerItemDecoration.setDrawable(it)

                }
            // Setup runs on every attach, so this check stops a second divider from being added
            // after reattaching.
            if (itemDecorationCount == 0) addItemDecoration(dividerItemDecoration)

            // Request the next page once the loading footer is shown and no page is loading yet
            clearOnScrollListeners()
            // This fires on every scroll event. If the footer is visible and loadingPage is false,
            // one nextPage is emitted. The presenter then calls notifyLoadingPage, so further
            // scrolls emit nothing until displayFeedPage clears the flag.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (loadingPageVisible() && !loadingPage) {
                        nextPageRelay.call(Unit)
                    }
                }
            })
        }
    }

    /**
     * findViewById only searches the child views the RecyclerView currently holds. It returns
     * false when the footer is not among them, and also when the footer reports that it is not
     * visible.
     */
    private fun loadingPageVisible(): Boolean =
        communityFeedRecyclerView.findViewById<FeedLoadingPageView>(R.id.feedLoadingPageView)
            ?.isPageLoadingVisible() ?: false
}
