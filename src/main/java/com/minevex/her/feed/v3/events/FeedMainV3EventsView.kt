/*
 * Hosts the events feed screen as the view side of FeedEventsPresenter. It emits page requests as
 * item offsets through a relay, and the presenter calls back to show the list, loaders, empty
 * state and error state. Attaching to the window registers with the presenter, wires up the list
 * and sends the first request; detaching unregisters. Scrolling near the end asks for more, and
 * pull-to-refresh asks for offset zero. Tapping a user in an event opens their profile, and the
 * add button opens an external submission form.
 */
package com.minevex.her.feed.v3.events

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.getbase.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.feature_profile.profile.activity.ProfileActivity
import com.minevex.her.R
import com.minevex.her.events.FeedEventsPresenter
import com.minevex.her.feed.NetworkFeedService
import com.minevex.her.feed.adapters.FeedEventAdapter
import com.minevex.her.models.feed.FeedEvent
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findActivity
import rx.Observable

class FeedMainV3EventsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), FeedEventsPresenter.View {

    /**
     * Each value sent is an offset taken from the adapter's current item count, or 0 for a fresh
     * load.
     */
    private val requestEventsRelay = PublishRelay.create<Int>()

    override fun requestEvents(): Observable<Int> {
        return requestEventsRelay
    }

    /**
     * Lazy and held for the view's lifetime, so loaded items survive a detach and reattach.
     */
    private val feedItemAdapter by lazy {
        // Resolves the hosting activity from the view's context and does nothing when none is
        // found.
        FeedEventAdapter { userId ->
            this@FeedMainV3EventsView.context?.findActivity()?.let { activity ->
                ProfileActivity.newIntent(activity, userId).let { activity.startActivity(it) }
            }
        }
    }

    /**
     * Kept in a field because the scroll listener reads item count and last visible position from
     * it.
     */
    private val llm by lazy {
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    private val presenter by lazy {
        FeedEventsPresenter(NetworkFeedService(HerApplication.instance.retroCalls.buildRetrofitFeedService()), HerApplication.instance.threadSpec)
    }

    private val swipeToRefreshLayout: SwipeRefreshLayout
        get() = findViewById(R.id.swipeToRefreshLayout)

    private val feedV3FABAddEvent: FloatingActionButton
        get() = findViewById(R.id.feedV3FABAddEvent)

    private val eventsRecyclerView: RecyclerView
        get() = findViewById(R.id.eventsRecyclerView)

    private val errorDefaultView: LinearLayout
        get() = findViewById(R.id.errorDefaultView)

    private val emptyEventsView: LinearLayout
        get() = findViewById(R.id.emptyEventsView)

    /**
     * Nullable, and the loader methods skip their work when this view is absent from the layout.
     */
    private val generalLoaderView: FrameLayout?
        get() = findViewById(R.id.generalLoaderView)

    private val generalLoaderImageView: ImageView
        get() = findViewById(R.id.generalLoaderImageView)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // PublishRelay does not replay values, so the presenter has to be attached and listening
        // before the first offset is emitted below.
        presenter.onViewAttached(this)

        setupRecyclerView()

        // The offset is 0 on the first attach and the already loaded count after a reattach.
        requestEventsRelay.call(feedItemAdapter.itemCount)

        swipeToRefreshLayout.setOnRefreshListener {
            requestEventsRelay.call(0)
        }

        feedV3FABAddEvent.setOnClickListener {
            openEventsComposer()
        }
    }

    private fun setupRecyclerView() {
        eventsRecyclerView.let {
            it.layoutManager = llm
            it.adapter = feedItemAdapter
            // Removing first keeps repeated attaches from registering the listener twice.
            it.removeOnScrollListener(eventsScrollListener)
            it.addOnScrollListener(eventsScrollListener)
        }
    }

    private val eventsScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // For example, with 20 items and position 18 the last one visible, 20 <= 20 sends a
            // request at the adapter's count. This check runs on every scroll callback near the
            // end.
            if (llm.itemCount <= llm.findLastVisibleItemPosition() + 2) { // Request more events when within two items of the end
               requestEventsRelay.call(feedItemAdapter.itemCount)
            }
        }
    }

    override fun onDetachedFromWindow() {
        presenter.onViewDetached(this)
        super.onDetachedFromWindow()
    }


    private fun openEventsComposer() {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://events-form.example/to/submit"))
        context.startActivity(browserIntent)
    }

    override fun displayErrorScreen() {
        errorDefaultView.visibility = View.VISIBLE
    }

    override fun hideErrorScreen() {
        errorDefaultView.visibility = View.GONE
    }

    override fun displayEmptyScreen() {
        emptyEventsView.visibility = View.VISIBLE
    }

    override fun hideEmptyScreen() {
        emptyEventsView.visibility = View.GONE
    }

    override fun displayFeedList() {
        eventsRecyclerView.visibility = View.VISIBLE
    }

    override fun hideFeedList() {
        eventsRecyclerView.visibility = View.GONE
    }

    override fun showGeneralLoader() {
        generalLoaderView?.let {
            it.visibility = View.VISIBLE
            // Glide loads the loader drawable with the application as its context. RESOURCE caches
            // the decoded result on disk, and dontAnimate drops the fade-in.
            Glide.with(HerApplication.instance)
                .load(R.drawable.general_loader_new)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate()
                )
                .into(generalLoaderImageView)
        }
    }


    override fun hideGeneralLoader() {
        generalLoaderView?.visibility = View.GONE
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        swipeToRefreshLayout.isRefreshing = isRefreshing
    }

    /**
     * Passes the events and their offset unchanged to the adapter, which decides where they go.
     */
    override fun updateList(events: List<FeedEvent>, offset: Int) {
        feedItemAdapter.updateList(events, offset)
    }

    override fun removeLoadingItem() {
        feedItemAdapter.removeLoadingItem()
    }

    override fun appendLoadingItem() {
        feedItemAdapter.appendLoadingItem()
        // Posted to the main looper so the scroll runs after the adapter has taken in the new
        // loading row. By then itemCount - 1 is that row's position.
        Handler(Looper.getMainLooper()).post {
            eventsRecyclerView.smoothScrollToPosition(feedItemAdapter.itemCount - 1)
        }
    }
}
