/*
 * Shows a comment's author header (avatar, name, relationship and relative creation time) and
 * opens the author's profile when the header is tapped. It is the view side of
 * FeedCommentItemHeaderPresenter. initWith pushes the comment into a relay that the presenter
 * reads through initsWith. The presenter then calls back into the display methods and
 * openUserProfilePage. The presenter is bound in onAttachedToWindow and released in
 * onDetachedFromWindow.
 */
package com.minevex.her.feed.v3.posts.comments

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.feature_profile.profile.activity.ProfileActivity
import com.minevex.her.R
import com.minevex.her.feed.comments.FeedCommentItemHeaderPresenter
import com.minevex.her.feed.v3.composer.tagging.TaggableUserItemRelationshipView
import com.minevex.her.models.feed.PostComment
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.feed.ProfileStubRelationship
import com.minevex.her.util.HerApplication
import com.minevex.her.util.HerUtil
import com.minevex.her.util.findActivity
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.ui.RoundAvatarImageView
import rx.Observable

class FeedCommentItemHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                          styleAttr: Int = 0) : FrameLayout(context, attrs, styleAttr),
    FeedCommentItemHeaderPresenter.View {

    /**
     * A BehaviorRelay keeps the latest comment and replays it to each new subscriber. Because of
     * this, initWith may run before the view is attached and the presenter still receives the
     * comment.
     */
    private val initsWithRelay = BehaviorRelay.create<PostComment>()

    /**
     * Built on first access, which happens inside the attach callback rather than at construction.
     */
    private val presenter: FeedCommentItemHeaderPresenter by lazy {
        FeedCommentItemHeaderPresenter(HerApplication.instance.threadSpec)
    }

    /**
     * This looks up the id that the parent row gives this view. findViewById checks the view
     * itself first, so it returns this whole header, and profile clicks cover its full area.
     */
    private val feedCommentItemHeader
        get() = findViewById<FeedCommentItemHeaderView>(R.id.feedCommentItemHeader)

    private val commentUserAvatar
        get() = findViewById<RoundAvatarImageView>(R.id.commentUserAvatar)

    private val commentUserNameTextView
        get() = findViewById<TextView>(R.id.commentUserNameTextView)

    private val commentRelationshipView
        get() = findViewById<TaggableUserItemRelationshipView>(R.id.commentRelationshipView)

    private val commentCreationTimeTextView
        get() = findViewById<TextView>(R.id.commentCreationTimeTextView)

    fun initWith(comment: PostComment) = initsWithRelay.call(comment)

    override fun initsWith(): Observable<PostComment> = initsWithRelay

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode { presenter.onViewAttached(this) }
    }

    /**
     * The presenter is released before super runs, which reverses the order used on attach.
     */
    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun profileClicks(): Observable<Unit> =
            feedCommentItemHeader.clicks()

    override fun displayUserAvatar(imageUrl: String) {
        commentUserAvatar.displayAvatar(imageUrl)
    }

    override fun displayUserName(name: String) {
        commentUserNameTextView.text = name
    }

    override fun displayRelationship(relationship: ProfileStubRelationship) {
        commentRelationshipView.bind(relationship)
    }

    override fun displayCommentCreationTime(createdAt: Long) {
        // capitalize upper-cases the first letter of the formatted relative time.
        commentCreationTimeTextView.text = HerUtil.formatRelativeDateTime(createdAt, context).capitalize()
    }

    override fun openUserProfilePage(profile: ProfileStub) {
        // If no Activity can be found from the context, the tap does nothing.
        context?.findActivity()?.run {
            startActivity(ProfileActivity.newIntent(this, profile.id))
        }
    }

}
