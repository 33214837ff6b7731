/*
 * Renders a feed post's header (avatar, title, relationship badge, subtitle and community link) as
 * the passive view of FeedPostItemHeaderPresenter. bind pushes the post data into a BehaviorRelay,
 * and the presenter reads it through initsWith. The click streams read the relay's latest value
 * when a click arrives. The presenter answers by calling the display, hide and open methods here.
 * The presenter is connected on window attach and disconnected on detach. Because the relay
 * replays its latest value to new subscribers, data bound before attachment still reaches the
 * presenter.
 */
package com.minevex.her.feed.v3.posts

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.feature_profile.profile.activity.ProfileActivity
import com.minevex.her.feed.FeedWrapperActivity
import com.minevex.her.feed.posts.DateFormatter
import com.minevex.her.feed.posts.FeedPostItemHeaderPresenter
import com.minevex.her.feed.posts.FeedPostItemHeaderPresenter.PostHeaderInitData
import com.minevex.her.feed.posts.UserNameLinkTarget
import com.minevex.her.feed.v3.communities.details.CommunityDetailsActivity
import com.minevex.her.feed.v3.composer.tagging.TaggableUserItemRelationshipView
import com.minevex.her.feed.v3.posts.details.PostDetailsActivity
import com.minevex.her.models.EventBus
import com.minevex.her.models.communities.Community
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.ProfileStubRelationship
import com.minevex.her.util.HerApplication
import com.minevex.her.util.HerUtil
import com.minevex.her.util.findActivity
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import com.minevex.coreui.extensions.withGlide
import com.minevex.her.R
import rx.Observable

class FeedPostItemHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), FeedPostItemHeaderPresenter.View {

    /**
     * Holds only the most recent init data. The click streams read it synchronously through
     * hasValue and value, and they ignore clicks until bind has run at least once.
     */
    private val initRelay = BehaviorRelay.create<PostHeaderInitData>()

    /**
     * Built lazily, on first attach. The date formatter capitalizes the relative date and time
     * string that HerUtil produces for the view's context.
     */
    private val presenter: FeedPostItemHeaderPresenter by lazy {
        FeedPostItemHeaderPresenter(
                EventBus,
                HerApplication.instance.userStorage,
                object : DateFormatter {
                    override fun formatForFeedDisplay(date: Long) = HerUtil.formatRelativeDateTime(date, context).capitalize()
                },
                HerApplication.instance.threadSpec
        )
    }

    /**
     * Each child view is exposed through a getter rather than a stored field, so findViewById runs
     * again on every access.
     */
    private val postHeaderCommunityLink: TextView get() = findViewById(R.id.postHeaderCommunityLink)
    private val titleWrapperView: LinearLayout get() = findViewById(R.id.titleWrapperView)
    private val avatarImageView: ImageView get() = findViewById(R.id.avatarImageView)
    private val titleTextView: TextView get() = findViewById(R.id.titleTextView)
    private val relationshipView: TaggableUserItemRelationshipView get() = findViewById(R.id.relationshipView)
    private val subTitleTextView: TextView get() = findViewById(R.id.subTitleTextView)

    /**
     * Can be called repeatedly, for example when the view is reused. Each call replaces the relay
     * value, and the presenter receives the new data through initsWith.
     */
    fun bind(
            post: FeedPost,
            displayCommunityLink: Boolean = false,
            userNameLinkTarget: UserNameLinkTarget
    ) {
        initRelay.call(PostHeaderInitData(post, displayCommunityLink, userNameLinkTarget))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    /**
     * Mirrors onAttachedToWindow in reverse. The presenter is detached before super runs, while
     * attach calls super first.
     */
    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun initsWith(): Observable<PostHeaderInitData> = initRelay

    /**
     * A click emits nothing until data is bound, and nothing while the bound data has
     * displayCommunityLink set to false. User, brand and long-form brand posts supply their own
     * community. Any other post type yields Community.none().
     */
    override fun communityNameClicks(): Observable<Community> {
        return RxView.clicks(postHeaderCommunityLink)
                .map { Unit }
                .filter { initRelay.hasValue() }
                .filter { initRelay.value.displayCommunityLink }
                .map {
                    val post = initRelay.value.post
                    when (post) {
                        is FeedPost.FeedUserPost -> post.community
                        is FeedPost.FeedBrandPost -> post.community
                        is FeedPost.FeedLongFormBrandPost -> post.community
                        else -> Community.none()
                    }
                }
    }

    /**
     * A click anywhere on the header emits the post that is currently bound. Clicks before the
     * first bind are dropped.
     */
    override fun headerClicks(): Observable<FeedPost> = RxView.clicks(this)
            .map { Unit }
            .filter { initRelay.hasValue() }
            .map { initRelay.value.post }

    /**
     * Unlike the other click streams, this one does not check the relay and carries no post data,
     * so it emits even before bind.
     */
    override fun userNameClicks(): Observable<Unit> {
        return RxView.clicks(titleWrapperView)
                .map { Unit }
    }

    override fun displayAvatar(imageUrl: String) {
        withGlide {
            load(imageUrl)
                    .apply(RequestOptions().circleCrop()
                            .placeholder(R.drawable.image_placeholder))
                    .into(avatarImageView)
        }
    }

    override fun displayTitle(title: String) {
        titleTextView.text = title
    }

    override fun displayRelationship(relationship: ProfileStubRelationship) {
        relationshipView.visibility = VISIBLE
        relationshipView.bind(relationship)
    }

    override fun hideRelationship() {
        relationshipView.visibility = GONE
    }

    override fun displaySubtitle(subtitle: String) {
        subTitleTextView.text = subtitle
        subTitleTextView.visibility = VISIBLE
    }

    override fun hideSubtitle() {
        subTitleTextView.visibility = GONE
    }

    override fun displayCommunityLink(community: Community) {
        // Only the community name is tinted. The span starts after the prefix and the single
        // separating space. For example, a prefix "In" (length 2) and the name "Art" give "In
        // Art", and the accent colour covers indices 3 to 6.
        val prefix = postHeaderCommunityLink.context.getString(R.string.in_community_prefix)
        val communityNameText = "$prefix ${community.name}"
        val spannableCommunityText = SpannableString(communityNameText).apply {
            setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(postHeaderCommunityLink.context, R.color.colorAccent)),
                    prefix.length + 1,
                    communityNameText.length,
                    0
            )
        }
        postHeaderCommunityLink.visibility = View.VISIBLE
        postHeaderCommunityLink.text = spannableCommunityText
    }

    override fun hideCommunityLink() {
        postHeaderCommunityLink.visibility = View.GONE
    }

    override fun openTargetCommunity(community: Community) {
        // Needs an AppCompatActivity reachable from the context. The !! throws if none is found.
        CommunityDetailsActivity.startForResult(context.findAppCompatActivity()!!, community)
    }

    /**
     * If no Activity can be found from the context, nothing is opened.
     */
    override fun openAuthorProfile(userId: Long) {
        context
                ?.findActivity()?.let {
                    it.startActivity(ProfileActivity.newIntent(it, userId))
                }
    }

    /**
     * Navigates only when the hosting activity is a FeedWrapperActivity. In any other host this
     * call has no effect.
     */
    override fun openMyOwnProfile() {
        context
                ?.findActivity()
                ?.let { it -> it as? FeedWrapperActivity }
                ?.let {
                    it.navigator.navigate(it, NavigatorRoutes.SelfProfileActivity())
                }
    }

    override fun openPostDetails(post: FeedPost) {
        // Same requirement as openTargetCommunity: without an AppCompatActivity in the context,
        // the !! throws.
        PostDetailsActivity.start(context.findAppCompatActivity()!!, post)
    }
}
