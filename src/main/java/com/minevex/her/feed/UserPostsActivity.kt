/*
 * Shows one profile's posts in a list and lets UserPostsPresenter decide what to display.
 * getIntent packs the profile id and name. onCreate attaches the presenter, then either starts it
 * with that profile or finishes. After that it sets up the toolbar and the FeedAdapter. The
 * adapter reports each last-loaded post into a relay, and the presenter watches that relay to ask
 * for the next page. The presenter calls back into the View methods here to fill the list, set the
 * title, show the empty state or report an error, and it is detached in onDestroy.
 */
package com.minevex.her.feed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.toast
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.databinding.ActivityUserPostsBinding
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.visible
import com.minevex.her.feed.adapters.LastPostLoadedListener
import com.minevex.her.feed.v3.posts.FeedAdapter
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.Feed
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.util.HerApplication
import com.minevex.her.util.startComposer
import rx.Observable

class UserPostsActivity : BaseActivity(), UserPostsPresenter.View {

    private lateinit var binding: ActivityUserPostsBinding
    /**
     * Created on first access, which is the onViewAttached call in onCreate. It wires the feed to
     * a network service built from the application's Retrofit setup and analytics.
     */
    private val presenter: UserPostsPresenter by lazy {
        UserPostsPresenter(
            userLocalRepository = HerApplication.instance.userLocalRepository,
            feed = Feed(
                NetworkFeedService(HerApplication.instance.retroCalls.buildRetrofitFeedService()),
                HerApplication.instance.androidAnalytics
            ),
            eventBus = EventBus,
            threadSpec = HerApplication.instance.threadSpec
        )
    }
    private lateinit var adapter: FeedAdapter
    /**
     * Carries the last post the adapter has loaded to the presenter through onLastPostVisible.
     * Being a BehaviorRelay, it also replays the latest post to any later subscriber.
     */
    private val lastPostLoadedRelay: BehaviorRelay<FeedPost.FeedUserPost> = BehaviorRelay.create()

    companion object {
        private const val PROFILE_ID_PARAM = "profile_id"
        private const val PROFILE_NAME_PARAM = "profile_name"

        // Both extras are read back in onCreate. A profileId of 0 makes the screen close
        // immediately.
        fun getIntent(context: Context, profileId: Long, profileName: String): Intent {
            val intent = Intent(context, UserPostsActivity::class.java)
            intent.putExtra(PROFILE_ID_PARAM, profileId)
            intent.putExtra(PROFILE_NAME_PARAM, profileName)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserPostsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        // Attached before onStartedWithProfile, since that call subscribes streams and posts view
        // updates through the presenter.
        presenter.onViewAttached(this)

        // 0 is both the default for a missing extra and the "no profile" marker, so an intent
        // without PROFILE_ID_PARAM ends in finish(). A missing name becomes an empty string.
        val profileId = intent.getLongExtra(PROFILE_ID_PARAM, 0L)
        if (profileId != 0L) {
            val profileName = intent.getStringExtra(PROFILE_NAME_PARAM) ?: ""
            presenter.onStartedWithProfile(
                profileId = profileId,
                profileName = profileName,
                view = this
            )
        } else {
            finish()
        }
        // These run even after finish() above. The adapter is assigned only here, after the
        // presenter has started, so the view methods that touch the adapter rely on being called
        // after this point.
        setUpTitle()
        setUpRecyclerView()
    }

    override fun onDestroy() {
        presenter.onViewDetached(this)
        super.onDestroy()
    }

    override fun postToCommunityClicks(): Observable<Unit> =
        RxView.clicks(binding.userPostsEmptyCta).map(VoidToUnit)

    /**
     * Only posts loaded by the adapter flow through here. Nothing in this class emits on its own.
     */
    override fun onLastPostVisible(): Observable<FeedPost.FeedUserPost> = lastPostLoadedRelay

    override fun showUserPosts(posts: List<FeedPost.FeedUserPost>) {
        adapter.submitPage(posts)
        // Each page is marked as the last one as far as the adapter is concerned. Further pages
        // come only through the last-post relay, which the presenter stops following once it gets
        // an empty page.
        adapter.notifyNoMorePagesAvailable()
    }

    override fun removeDeletedPost(post: FeedPost) {
        adapter.removeItem(post)
    }

    override fun showSameUserTitle() {
        setTitle(R.string.profile_posts_your_posts)
    }

    override fun showUserNameInTitle(name: String) {
        title = getString(R.string.profile_posts_user_posts, name)
    }

    override fun showEmptyStateWithPostButton() {
        binding.userPostsEmptyCta.visible()
        binding.userPostsEmptyText.visible()
        binding.userPostsEmptyTitle.visible()
    }

    /**
     * Shows just the title text, with no post button. Used when the profile is not the signed-in
     * user.
     */
    override fun showEmptyState() {
        binding.userPostsEmptyCta.gone()
        binding.userPostsEmptyText.gone()
        binding.userPostsEmptyTitle.visible()
        adapter.notifyNoMorePagesAvailable()
    }

    override fun startPostToCommunityFlow() {
        startComposer(this)
    }

    override fun showErrorMessage() {
        // A load failure closes the screen after the toast rather than leaving an empty list.
        this.toast(getString(R.string.generic_error_message_2))
        finish()
    }

    private fun setUpRecyclerView() {
        adapter = FeedAdapter(
            FeedAdapter.DisplayedIn.MAIN_FEED,
            HerApplication.instance.userLocalRepository.retrieveUser().profile,
            object : LastPostLoadedListener {
                override fun onLastPostLoaded(post: FeedPost) {
                    // The cast assumes this adapter only ever holds user posts. Any other FeedPost
                    // type would throw a ClassCastException here.
                    lastPostLoadedRelay.call(post as FeedPost.FeedUserPost)
                }
            }
        )

        binding.userPostsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.userPostsRecyclerView.adapter = adapter
    }

    private fun setUpTitle() {
        configureToolbar(binding.userPostsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
