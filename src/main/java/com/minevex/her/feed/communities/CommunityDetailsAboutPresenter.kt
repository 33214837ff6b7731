/*
 * Drives a community's about section. Once the view supplies a community, the presenter shows its
 * description, shows or hides the moderator list, and starts listening for moderator taps. Every
 * view update is wrapped in ui on the thread spec passed in.
 */
package com.minevex.her.feed.communities

import com.minevex.her.models.communities.Community
import com.minevex.her.models.communities.CommunityModerator
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

/**
 * The thread spec defaults to SameThreadSpec, so callers may omit it.
 */
class CommunityDetailsAboutPresenter(
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<CommunityDetailsAboutPresenter.View>(threadSpec) {
    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        view.initsWith()
            .subscribeUntilDetached {
                displayCommunityDescription(view, it.description)

                // An empty moderator list hides that part of the view instead of showing an empty
                // list.
                if (it.moderators.isEmpty()) {
                    hideCommunityModerators(view)
                } else {
                    displayCommunityModerators(view, it.moderators)
                }

                // Moderator taps are only observed after a community has arrived, and only the
                // tapped moderator's id is passed on.
                view.moderatorSelected()
                    .subscribeUntilDetached { displayCommunityModerator(view, it.id) }
            }
    }

    private fun displayCommunityDescription(view: View, description: String) = ui { view.displayCommunityDescription(description) }
    private fun displayCommunityModerators(view: View, moderators: List<CommunityModerator>) = ui { view.displayCommunityModerators(moderators) }
    private fun hideCommunityModerators(view: View) = ui { view.hideCommunityModerators() }
    private fun displayCommunityModerator(view: View, moderatorId: Long) = ui { view.displayCommunityModerator(moderatorId) }

    /**
     * Two observables feed input into the presenter, and the other methods receive its output.
     */
    interface View : Presenter.View {
        fun initsWith(): Observable<Community>
        fun displayCommunityDescription(description: String)
        fun displayCommunityModerators(moderators: List<CommunityModerator>)
        fun hideCommunityModerators()
        fun displayCommunityModerator(userId: Long)
        fun moderatorSelected(): Observable<CommunityModerator>
    }
}
