/*
 * Acts as the tap target for replying to a post and as the view side of WriteReplyPresenter. The
 * post arrives through initWith and is held in a BehaviorRelay, so it may be set before the view
 * attaches and is still replayed to the presenter afterwards. Taps reach the presenter only once a
 * post has been set. Its outputs are openReplyScreen, which starts the comment composer, and
 * openIncognitoWarning, which shows the incognito alert.
 */
package com.minevex.her.feed.v3.posts.details

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.extensions.showUserIsIncognitoAlert
import com.minevex.her.feed.posts.details.WriteReplyPresenter
import com.minevex.her.feed.v3.posts.comments.composer.CommentComposerActivity
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import rx.Observable

class WriteReplyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    WriteReplyPresenter.View
{
    private val initsWithRelay = BehaviorRelay.create<FeedPost>()
    fun initWith(post: FeedPost) {
        initsWithRelay.call(post)
    }

    override fun replyClicks(): Observable<Unit> {
        // Clicks anywhere on this layout become Unit. A tap made before initWith is dropped by the
        // filter and never seen by the presenter.
        return RxView.clicks(this).map(VoidToUnit).filter { initsWithRelay.hasValue() }
    }

    override fun initsWith(): Observable<FeedPost> {
        return initsWithRelay
    }

    // Created lazily on first attach with the local user repository and threadSpec. The instance
    // is kept across detach and attach cycles.
    private val presenter by lazy {
        WriteReplyPresenter(HerApplication.instance.userLocalRepository, HerApplication.instance.threadSpec)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun openReplyScreen(post: FeedPost) {
        // The composer is started only for user, brand and long-form brand posts; any other
        // FeedPost leaves the tap with no effect.
        if (post is FeedPost.FeedUserPost || post is FeedPost.FeedBrandPost || post is FeedPost.FeedLongFormBrandPost) {
            CommentComposerActivity.start(context.findAppCompatActivity(), post)
        }
    }

    override fun openIncognitoWarning() {
        context.showUserIsIncognitoAlert()
    }
}
