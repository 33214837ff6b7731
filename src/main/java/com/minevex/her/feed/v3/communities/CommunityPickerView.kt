/*
 * Shows a list of communities inside a frame that switches between a shimmer placeholder with a
 * progress overlay, the list itself, and an error panel with a retry button, all driven by
 * CommunityPickerPresenter. The list kind is read from a styled attribute in the constructor and
 * decides both which adapter is built and what the presenter is created with. Attaching to the
 * window sets up the RecyclerView and hands this view to the presenter. Detaching releases the
 * presenter and unsubscribes every row subscription of the current adapter. Each
 * displayCommunities call installs a fresh adapter and then emits on communitiesAvailable().
 */
package com.minevex.her.feed.v3.communities

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.R
import com.minevex.her.feed.communities.CommunitiesListType
import com.minevex.her.feed.communities.CommunityPickerPresenter
import com.minevex.her.models.communities.Community
import com.minevex.her.util.HerApplication
import com.minevex.her.util.notInEditMode
import rx.Observable

class CommunityPickerView : FrameLayout, CommunityPickerPresenter.View {
    /**
     * Emits once per installed adapter, so callers know when communitySelected() can be read.
     */
    private val communitiesAvailableRelay = PublishRelay.create<Unit>()
    /**
     * Used only when no attribute is given; the constructor body overwrites it before the
     * presenter is created.
     */
    private var communitiesListType: CommunitiesListType = CommunitiesListType.SUBSCRIBED
    /**
     * These child views are looked up again on every access, not cached.
     */
    private val retryLoadCommunitiesButton: Button
        get() = findViewById(R.id.retryLoadCommunitiesButton)
    private val shimmerRecyclerView: ShimmerRecyclerView
        get() = findViewById(R.id.shimmer_recycler_view)
    private val communitiesLoadingProgress: FrameLayout
        get() = findViewById(R.id.communitiesLoadingProgress)
    private val communitiesLoadError: LinearLayout
        get() = findViewById(R.id.communitiesLoadError)
    private val refreshRelay = PublishRelay.create<Unit>()
    /**
     * Lazy, so it is built on first attach and sees the list type that the constructor read from
     * attributes.
     */
    private val presenter by lazy {
        CommunityPickerPresenter(
            HerApplication.instance.createCommunitiesService(),
            communitiesListType,
            HerApplication.instance.threadSpec
        )
    }

    /**
     * Pushes an event into the stream returned by refresh(); a PublishRelay drops it if nothing
     * has subscribed yet.
     */
    fun requestRefresh() {
        refreshRelay.call(Unit)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        notInEditMode {
            // The layout manager is set before the presenter is attached and starts pushing data
            // into the list.
            setupCommunitiesRecyclerView()
            presenter.onViewAttached(this)
        }
    }

    /**
     * Releases the presenter first, then unsubscribes the current adapter's row subscriptions; the
     * as? cast skips the second step when no adapter is set.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        notInEditMode {
            presenter.onViewDetached(this)
        }
        (findViewById<RecyclerView>(R.id.communitiesRecyclerView).adapter as?
                RxSubscriptionsHolderAdapter<*>)?.detach()
    }

    fun communitiesAvailable(): Observable<Unit> {
        return communitiesAvailableRelay
    }

    /**
     * Reads the adapter installed at that moment, so call it only after communitiesAvailable() has
     * emitted, and again after each later emission, because every displayCommunities replaces the
     * adapter and its relay.
     */
    fun communitySelected(): Observable<Community> {
        return findCommunitiesAdapter().communitySelected()
    }

    override fun retryLoadingTheCommunities(): Observable<Unit> {
        return retryLoadCommunitiesButton.clicks()
    }

    override fun refresh(): Observable<Unit> {
        return refreshRelay
    }

    /**
     * Loading shows both the shimmer placeholder rows and the progress overlay; hideLoading
     * reverses both.
     */
    override fun showLoading() {
        shimmerRecyclerView.showShimmerAdapter()
        communitiesLoadingProgress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        shimmerRecyclerView.hideShimmerAdapter()
        communitiesLoadingProgress.visibility = View.GONE
    }

    override fun showCommunitiesList() {
        findViewById<RecyclerView>(R.id.communitiesRecyclerView)?.visibility = View.VISIBLE
    }

    override fun hideCommunitiesList() {
        findViewById<RecyclerView>(R.id.communitiesRecyclerView)?.visibility = View.GONE
    }

    /**
     * The adapter is set before the availability event, so subscribers reacting to it already find
     * the new adapter.
     */
    override fun displayCommunities(communities: List<Community>) {
        findViewById<RecyclerView>(R.id.communitiesRecyclerView)?.adapter = createAdapterForViewType(
            communitiesListType,
            communities
        )
        communitiesAvailableRelay.call(Unit)
    }

    /**
     * The error panel replaces the whole list content container, not just the RecyclerView.
     */
    override fun showLoadingCommunitiesError() {
        findViewById<LinearLayout>(R.id.communitiesListContent)?.visibility = View.GONE
        communitiesLoadError.visibility = View.VISIBLE
    }

    override fun hideLoadingCommunitiesError() {
        findViewById<LinearLayout>(R.id.communitiesListContent)?.visibility = View.VISIBLE
        communitiesLoadError.visibility = View.GONE
    }

    /**
     * Throws if no adapter has been installed yet or if it is not an RxSubscriptionsHolderAdapter.
     */
    private fun findCommunitiesAdapter(): RxSubscriptionsHolderAdapter<RecyclerView.ViewHolder> {
        @Suppress("UNCHECKED_CAST")
        return findViewById<RecyclerView>(R.id.communitiesRecyclerView).adapter as RxSubscriptionsHolderAdapter<RecyclerView.ViewHolder>
    }

    private fun setupCommunitiesRecyclerView() {
        findViewById<RecyclerView>(R.id.communitiesRecyclerView)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Tells the RecyclerView that its own size may change as its contents change.
            setHasFixedSize(false)
        }
    }

    private fun createAdapterForViewType(
        communitiesListType: CommunitiesListType,
        communities: List<Community>
    ): RxSubscriptionsHolderAdapter<out RecyclerView.ViewHolder> {
        // ALL works on a mutable copy of the list, leaving the caller's list untouched; SUBSCRIBED
        // gets the list as passed.
        return when (communitiesListType) {
            CommunitiesListType.ALL -> AllCommunitiesAdapter(communities.toMutableList())
            CommunitiesListType.SUBSCRIBED -> SubscribedCommunitiesAdapter(communities)
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        // Reads the first attribute of the CommunityPickerView styleable. A value of 0, which is
        // also the default when the attribute is missing, selects byType(0), and any other value
        // selects byType(1), so 2 behaves like 1. The array is recycled in finally even if reading
        // throws.
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.CommunityPickerView, 0, 0)
        try {
            communitiesListType = if (typedArray.getInteger(0, 0) == 0) {
                CommunitiesListType.byType(0)
            } else {
                CommunitiesListType.byType(1)
            }
        } finally {
            typedArray.recycle()
        }
    }
}
