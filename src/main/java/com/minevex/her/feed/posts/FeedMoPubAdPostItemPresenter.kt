/*
 * Subscribes, once a view attaches, to the view's init stream. For each emitted post it calls the
 * view's bindAdContent and then bindCallToAction with that post's call to action. Each call runs
 * inside a ui block, and the subscription is made through subscribeUntilDetached.
 */
package com.minevex.her.feed.posts

import com.minevex.her.models.feed.AdCallToAction
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class FeedMoPubAdPostItemPresenter(threadSpec: ThreadSpec = SameThreadSpec()) : Presenter<FeedMoPubAdPostItemPresenter.View>(threadSpec) {

    interface View : Presenter.View {
        fun initsWith(): Observable<FeedMoPubAdPostItemInitData>

        fun bindAdContent(post: FeedPost.FeedMoPubAdPost)

        fun bindCallToAction(cta: AdCallToAction)
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Every new emission binds both parts again, so a recycled view can take a different post.
        subscribeUntilDetached(view.initsWith()) { data ->
            val post = data.post
            bindAdContent(view, post)
            bindCallToAction(view, post.callToAction)
        }
    }

    private fun bindAdContent(view: View, post: FeedPost.FeedMoPubAdPost) {
        ui {
            view.bindAdContent(post)
        }
    }

    private fun bindCallToAction(view: View, cta: AdCallToAction) {
        ui {
            view.bindCallToAction(cta)
        }
    }
}
