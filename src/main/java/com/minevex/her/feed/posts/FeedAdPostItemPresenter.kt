/*
 * Binds one ad post in the feed. For each init data emitted by the view, it passes the post to the
 * view through ui, first as the header and then as the ad content.
 */
package com.minevex.her.feed.posts

import com.minevex.her.models.feed.FeedPost
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

/**
 * threadSpec defaults to SameThreadSpec, so the presenter can be built with no arguments.
 */
class FeedAdPostItemPresenter(
  threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<FeedAdPostItemPresenter.View>(threadSpec) {

  override fun onViewAttached(view: View) {
    super.onViewAttached(view)

    // Each emission binds the header and content again for the post it carries.
    subscribeUntilDetached(view.initsWith()) { initData ->
      val post = initData.post
      displayPostHeader(view, post)
      bindAdContent(view, post)
    }
  }

  private fun displayPostHeader(view: View, post: FeedPost.FeedAdPost) {
    ui { view.displayPostHeader(post) }
  }

  private fun bindAdContent(view: View, post: FeedPost.FeedAdPost) {
    ui { view.bindAdContent(post) }
  }

  interface View : Presenter.View {
    fun initsWith(): Observable<FeedAdPostItemInitData>
    fun displayPostHeader(post: FeedPost.FeedAdPost)
    fun bindAdContent(post: FeedPost.FeedAdPost)
  }
}
