/*
 * Presenter that opens the post composer for the community the user picks. Selections are listened
 * to only after the view reports that communities are available, and each selection calls
 * openComposerForCommunity through ui.
 */
package com.minevex.her.feed

import com.minevex.her.models.communities.Community
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class ComposerCommunityPickerPresenter(threadSpec: ThreadSpec = SameThreadSpec()) : Presenter<ComposerCommunityPickerPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Each communitiesAvailable emission starts its own selection subscription, which lasts
        // until the view detaches.
        subscribeUntilDetached(view.communitiesAvailable()) {
            subscribeUntilDetached(view.communitySelected()) { openComposer(view, it) }
        }
    }

    private fun openComposer(view: View, community: Community) = ui {
        view.openComposerForCommunity(community)
    }

    interface View : Presenter.View {

        fun communitiesAvailable(): Observable<Unit>

        fun communitySelected(): Observable<Community>

        fun openComposerForCommunity(community: Community)
    }

}
