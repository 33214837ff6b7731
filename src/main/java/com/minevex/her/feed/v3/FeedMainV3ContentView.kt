/*
 * Hosts the main feed screen and acts as the passive view for FeedMainV3ContentPresenter: user
 * actions are pushed out as Rx streams, and the presenter calls back to show pages, loaders, empty
 * or error states and the floating action menu. On attach, the recycler view is wired before the
 * presenter is attached, and on detach the presenter is released. Paging is gated by the shared
 * loadingPage flag: the scroll listener asks for a new page only while the loading row is on
 * screen and no request is pending, and every page outcome clears the flag again.
 */
package com.minevex.her.feed.v3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.toast
import com.minevex.her.R
import com.minevex.her.analytics.remoteconfig.RemoteConfigHer
import com.minevex.her.extensions.showUserIsIncognitoAlert
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.visible
import com.minevex.her.feed.FeedMainV3ContentPresenter
import com.minevex.her.feed.NetworkFeedService
import com.minevex.her.feed.filters.FeedFilterPreferenceStorage
import com.minevex.her.feed.filters.FeedFiltersActivity
import com.minevex.her.feed.v3.posts.FeedAdapter
import com.minevex.her.feed.v3.posts.FeedLoadingPageView
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.util.AnimationEndListener
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.startComposer
import com.minevex.her.util.HerApplication

import rx.Observable

class FeedMainV3ContentView : FrameLayout, FeedMainV3ContentPresenter.View {


    /**
     * Built lazily, so the network feed service and its dependencies are only created the first
     * time the view is attached outside edit mode.
     */
    private val presenter: FeedMainV3ContentPresenter by lazy {
        val herApplication = HerApplication.instance
        FeedMainV3ContentPresenter(
            Feed(NetworkFeedService(herApplication.retroCalls.buildRetrofitFeedService(), FeedFilterPreferenceStorage, RemoteConfigHer.enableGamCommunity), herApplication.androidAnalytics),
            EventBus,
            herApplication.userLocalRepository,
            FeedFilterPreferenceStorage,
            herApplication.androidAnalytics,
            herApplication.threadSpec
        )
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * PublishRelay only delivers to current subscribers, so refreshes, page requests and scrolls
     * emitted before the presenter subscribes are dropped rather than replayed.
     */
    private val refreshesRelay = PublishRelay.create<Unit>()
    override fun refreshes() = refreshesRelay

    override fun opensComposer(): Observable<Unit> = feedV3FABAddPost.clicks()
    override fun opensEvent(): Observable<Unit> = feedV3FABAddEvent.clicks()

    private val feedScrollsRelay = PublishRelay.create<FeedMainV3ContentPresenter.FeedScrollDirection>()
    /**
     * Scroll events can arrive on every frame; buffering keeps a slower subscriber from failing
     * with a backpressure error.
     */
    override fun feedScrolls() = feedScrollsRelay.onBackpressureBuffer()

    private val nextPageRelay = PublishRelay.create<Unit>()
    override fun nextPage() = nextPageRelay

    private val finishedPreloadingRelay = PublishRelay.create<Unit>()
    override fun finishedPreloading() = finishedPreloadingRelay

    /**
     * notInEditMode keeps the layout editor from setting up the recycler view or building the
     * network-backed presenter.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            // Runs before onViewAttached so the scroll listener and layout manager exist by the
            // time the presenter can start pushing pages.
            setupFeedRecyclerView()

            feedSwipeRefreshLayout.setOnRefreshListener {
                refreshesRelay.call(Unit)
            }

            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        // The presenter is detached before super so it stops calling into the view while the child
        // views still exist.
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun setupFabOptions() {
        ContextCompat.getDrawable(context, R.drawable.ic_add_feed_post)?.let {
            feedV3FABAddPost.setIconDrawable(it)
        }
        ContextCompat.getDrawable(context, R.drawable.ic_event)?.let {
            feedV3FABAddEvent.setIconDrawable(it)
        }
    }

    override fun closeFabMenu() {
        feedV3FAB.collapseImmediately()
    }

    override fun openPostComposer() {
        startComposer(context.findAppCompatActivity())
    }

    override fun openEventsComposer() {
        val typeformUrl = "https://forms.example/to/FORM_ID"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(typeformUrl))
        context.startActivity(intent)
    }

    override fun showIncognitoWarning() {
        context.showUserIsIncognitoAlert()
    }

    /**
     * Two different empty layouts are used: one offering a shortcut to the filter screen and a
     * plain one; the click listener is set each time the filter variant is shown.
     */
    override fun displayEmptyFeed(showAdjustFilters: Boolean) {
        if (showAdjustFilters) {
            emptyFeedFiltersButton.setOnClickListener {
                FeedFiltersActivity.start(context)
            }
            emptyFeedViewAdjustFilters.visible()
        } else {
            emptyFeedView.visible()
        }
    }

    /**
     * Hides both empty layouts, since the caller does not say which one was shown.
     */
    override fun hideEmptyFeed() {
        emptyFeedViewAdjustFilters.gone()
        emptyFeedView.gone()
    }

    override fun displayLoadFeedError() {
        errorFeedView.visibility = VISIBLE
    }

    override fun hideFeedLoadError() {
        errorFeedView.visibility = GONE
    }

    override fun showGeneralLoader() {
        // generalLoaderView is nullable, so a layout without the loader simply skips it; Glide is
        // tied to the application rather than this view, and the animated drawable is cached as a
        // decoded resource with the crossfade turned off.
        generalLoaderView?.apply {
            visibility = VISIBLE
            Glide.with(HerApplication.instance)
                .load(R.drawable.general_loader_new)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate())
                .into(generalLoaderImageView)
        }
    }

    override fun hideGeneralLoader() {
        generalLoaderView?.visibility = GONE
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        feedSwipeRefreshLayout.isRefreshing = isRefreshing
    }

    /**
     * A null adapter marks a fresh feed: the first page builds a new adapter, and later pages are
     * appended to it. Since clearCurrentFeed sets the adapter to null, the next page after a clear
     * starts the list over.
     */
    override fun displayFeedPage(feed: List<FeedPost>, userProfile: NewProfile) {
        if (feedRecyclerView.adapter == null) {
            val feedAdapter = FeedAdapter(FeedAdapter.DisplayedIn.MAIN_FEED, userProfile)
            feedAdapter.submitFirstPage(feed)
            feedRecyclerView.adapter = feedAdapter
        } else {
            (feedRecyclerView.adapter as FeedAdapter).submitPage(feed)
        }

        // Clearing the flag lets the scroll listener request another page; the relay tells the
        // presenter the page is in place.
        loadingPage = false
        finishedPreloadingRelay.call(Unit)
    }

    override fun notifyNoMorePagesAvailable() {
        (feedRecyclerView.adapter as FeedAdapter).notifyNoMorePagesAvailable()
        loadingPage = false
    }

    override fun showFab() {
        // Skips when an animation is still running or the menu is already visible, so repeated
        // scroll events don't restart the animation.
        if (feedV3FAB.animation != null || feedV3FAB.visibility == View.VISIBLE) {
            return
        }

        val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_to_visible)
        fadeInAnimation.setAnimationListener(object : AnimationEndListener() {
            override fun onAnimationEnd(animation: Animation) {
                // Visibility only changes once the animation ends; clearing the animation
                // afterwards resets feedV3FAB.animation to null so the next show or hide passes
                // the guard.
                feedV3FAB.visibility = View.VISIBLE
                feedV3FAB.clearAnimation()
            }
        })

        feedV3FAB.startAnimation(fadeInAnimation)
    }

    override fun hideFab() {
        // Mirrors showFab: skips while animating or when the menu is already hidden.
        if (feedV3FAB.animation != null || feedV3FAB.visibility != View.VISIBLE) {
            return
        }

        val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_to_gone)
        fadeOutAnimation.setAnimationListener(object : AnimationEndListener() {
            override fun onAnimationEnd(animation: Animation) {
                feedV3FAB.visibility = View.GONE
                feedV3FAB.clearAnimation()
            }
        })

        feedV3FAB.startAnimation(fadeOutAnimation)
    }

    /**
     * Set while a page request is in flight so the scroll listener stops emitting nextPage until a
     * page, an error or the end of the feed is reported.
     */
    override fun notifyLoadingPage() {
        loadingPage = true
    }

    /**
     * Clearing the flag lets the next scroll try the same page again.
     */
    override fun displayPageLoadError() {
        toast(R.string.feed_load_error)
        loadingPage = false
    }

    override fun clearCurrentFeed() {
        feedRecyclerView.adapter = null
    }

    override fun removeDeletedPost(post: FeedPost) {
        // Does nothing when no adapter is set, for example right after the feed was cleared.
        if (feedRecyclerView.adapter is FeedAdapter) {
            (feedRecyclerView.adapter as FeedAdapter).removeItem(post)
        }
    }

    override fun navigateToTop() {
        feedRecyclerView.smoothScrollToPosition(0)
    }

    /**
     * Private
     */
    private fun setupFeedRecyclerView() {
        // Guards against adding a second divider and scroll listener when the view is detached and
        // attached again; the flag is only set once the recycler view is found.
        if (feedRecyclerViewSetUp) return
        findViewById<RecyclerView>(R.id.feedRecyclerView)?.run {
            feedRecyclerViewSetUp = true
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(false)

            addItemDecoration(DividerItemDecoration(this.context, RecyclerView.VERTICAL).apply {
                // custom list divider
                ContextCompat.getDrawable(
                    this@run.context,
                    R.drawable.feed_items_decorator
                )?.let {
                    setDrawable(it)
                }
            })

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Report the scroll direction
                    if (dy > 10) feedScrollsRelay.call(FeedMainV3ContentPresenter.FeedScrollDirection.UP) else if (dy < -10) {
                        feedScrollsRelay.call(
                            FeedMainV3ContentPresenter.FeedScrollDirection.DOWN
                        )
                    }

                    // Checked on every scroll callback, whatever the distance, so a page is
                    // requested as soon as the loading row scrolls into view.
                    if (loadingPageVisible() && !loadingPage) {
                        nextPageRelay.call(Unit)
                    }
                }
            })
        }
    }

    private fun loadingPageVisible(): Boolean {
        // Searches only the rows the recycler currently has laid out, so this is false while the
        // loading row is off screen or the adapter has not drawn it.
        val feedLoadingPageView: FeedLoadingPageView? = feedRecyclerView.findViewById(R.id.feedLoadingPageView)
        return feedLoadingPageView?.isPageLoadingVisible() ?: false
    }

    /**
     * IDs
     */
    private val feedV3FABAddPost: FloatingActionButton get() = findViewById(R.id.feedV3FABAddPost)
    /**
     * Each of these getters calls findViewById on every access, so nothing is cached and a missing
     * id shows up only when the getter is used.
     */
    private val feedSwipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.feedSwipeRefreshLayout)
    private val feedV3FAB: FloatingActionsMenu get() = findViewById(R.id.feedV3FAB)
    private val emptyFeedView: LinearLayout get() = findViewById(R.id.emptyFeedView)
    private val feedRecyclerView: RecyclerView get() = findViewById(R.id.feedRecyclerView)
    private val feedV3FABAddEvent: FloatingActionButton get() = findViewById(R.id.feedV3FABAddEvent)
    private val errorFeedView: LinearLayout get() = findViewById(R.id.errorFeedView)
    private val emptyFeedFiltersButton: Button get() = findViewById(R.id.emptyFeedFiltersButton)
    private val emptyFeedViewAdjustFilters: CardView get() = findViewById(R.id.emptyFeedViewAdjustFilters)
    private val generalLoaderView: FrameLayout? get() = findViewById(R.id.generalLoaderView)
    private val generalLoaderImageView: ImageView get() = findViewById(R.id.generalLoaderImageView)

    /**
     * Member variables
     */
    private var loadingPage = false
    /**
     * Stays true for the life of this view instance, including across detach and attach.
     */
    private var feedRecyclerViewSetUp = false
}
