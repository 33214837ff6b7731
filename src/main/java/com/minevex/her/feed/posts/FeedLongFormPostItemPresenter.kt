/*
 * Binds one long-form brand post row. Each post emitted by the view's init stream sets the header,
 * content and social bar, then wires text clicks to open that post's details. No event bus is
 * observed here, so the social bar shows only the state carried in the init data.
 */
package com.minevex.her.feed.posts

import com.minevex.her.models.feed.FeedPost
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

/**
 * threadSpec defaults to SameThreadSpec and is passed straight to Presenter.
 */
class FeedLongFormPostItemPresenter(
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<FeedLongFormPostItemPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        subscribeUntilDetached(view.initsWith()) { initData ->
            val post = initData.post
            displayPostHeader(view, post)
            bindPostContent(view, post)
            bindSocialBar(view, post)

            subscribeUntilDetached(view.textClicks()) {
                // Opens the post exactly as received in the init data, since this presenter keeps
                // no updated copy of it.
                openPostDetails(view, initData.post)
            }
        }
    }

    private fun displayPostHeader(view: View, post: FeedPost.FeedLongFormBrandPost) {
        ui {
            view.displayPostHeader(post)
        }
    }

    private fun bindPostContent(view: View, post: FeedPost.FeedLongFormBrandPost) {
        ui {
            view.bindPostContent(post)
        }
    }

    private fun bindSocialBar(view: View, post: FeedPost.FeedLongFormBrandPost) {
        ui {
            view.bindSocialBar(post)
        }
    }

    private fun openPostDetails(view: View, post: FeedPost.FeedLongFormBrandPost) {
        ui {
            view.openPostDetails(post)
        }
    }

    interface View : Presenter.View {
        fun initsWith(): Observable<FeedLongFormPostItemInitData>
        fun displayPostHeader(post: FeedPost.FeedLongFormBrandPost)
        fun bindSocialBar(post: FeedPost.FeedLongFormBrandPost)
        fun bindPostContent(post: FeedPost.FeedLongFormBrandPost)
        fun openPostDetails(post: FeedPost.FeedLongFormBrandPost)
        fun textClicks(): Observable<Unit>
    }
}
