/*
 * Shows one ad post in the feed as the View of a FeedAdPostItemPresenter. bind pushes the post
 * into a BehaviorRelay that the presenter reads through initsWith. Window attach and detach
 * connect and disconnect the presenter, which then calls displayPostHeader and bindAdContent. The
 * relay replays its latest value, so a bind made before attach still reaches the presenter.
 */
package com.minevex.her.feed.v3.posts

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.R
import com.minevex.her.feed.posts.FeedAdPostItemInitData
import com.minevex.her.feed.posts.FeedAdPostItemPresenter
import com.minevex.her.feed.posts.UserNameLinkTarget
import com.minevex.her.feed.v3.ads.FeedAdItemContentView
import com.minevex.her.models.feed.FeedPost.FeedAdPost
import com.minevex.her.util.HerApplication
import com.minevex.her.util.notInEditMode
import rx.Observable

class FeedAdPostItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), FeedAdPostItemPresenter.View {

    /**
     * Created on first use, normally the first attach, with the application's thread spec.
     */
    private val presenter: FeedAdPostItemPresenter by lazy {
        FeedAdPostItemPresenter(HerApplication.instance.threadSpec)
    }
    /**
     * Holds only the latest init data, so rebinding replaces the earlier post for any later
     * subscriber.
     */
    private val initsWithRelay: BehaviorRelay<FeedAdPostItemInitData> = BehaviorRelay.create()

    /**
     * Found by id on every access rather than cached.
     */
    private val feedAdItemContentView
        get() = findViewById<FeedAdItemContentView>(R.id.feedAdItemContentView)
    private val feedPostItemHeader
        get() = findViewById<FeedPostItemHeaderView>(R.id.feedPostItemHeader)

    fun bind(post: FeedAdPost) {
        initsWithRelay.call(
            FeedAdPostItemInitData(
                post = post,
            )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in edit mode, so a layout preview does not start the presenter.
        notInEditMode {
            presenter.onViewAttached(view = this)
        }
    }

    override fun onDetachedFromWindow() {
        // The presenter is detached before the superclass call runs.
        notInEditMode {
            presenter.onViewDetached(view = this)
        }
        super.onDetachedFromWindow()
    }

    override fun initsWith(): Observable<FeedAdPostItemInitData> {
        return initsWithRelay
    }

    override fun displayPostHeader(post: FeedAdPost) {
        feedPostItemHeader.bind(post = post, userNameLinkTarget = UserNameLinkTarget.POST)
    }

    override fun bindAdContent(post: FeedAdPost) {
        feedAdItemContentView.bind(post)
    }

}
