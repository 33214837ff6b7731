/*
 * Routes reply clicks for one post: an incognito local user is sent to a warning, and anyone else
 * opens the reply screen for that post. Clicks are only observed once initsWith has emitted the
 * post, so the post is always known when a click is handled.
 */
package com.minevex.her.feed.posts.details

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class WriteReplyPresenter(
    private val userLocalRepository: UserLocalRepository,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<WriteReplyPresenter.View>(threadSpec) {

    interface View : Presenter.View {
        fun initsWith(): Observable<FeedPost>
        fun replyClicks(): Observable<Unit>
        fun openReplyScreen(post: FeedPost)
        fun openIncognitoWarning()
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        view.initsWith() subscribeUntilDetached { post ->
            view.replyClicks() subscribeUntilDetached {
                // The user is read again on each click, so a change to the incognito flag between
                // clicks takes effect on the next click.
                val user = userLocalRepository.retrieveUser()
                if (user.incognito) ui { view.openIncognitoWarning() }
                else openReplyScreen(view, post)
            }
        }
    }

    private fun openReplyScreen(view: View, post: FeedPost) = ui {
        view.openReplyScreen(post)
    }
}
