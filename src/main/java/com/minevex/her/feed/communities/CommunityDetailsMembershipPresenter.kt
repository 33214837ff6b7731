/*
 * Toggles a community screen between member, non-member and leave-in-progress states. The
 * community emitted by the view decides which membership state is shown and also clears any leave
 * progress. A progress request from the view hides both membership states and shows the progress
 * indicator. Every view call goes through ui.
 */
package com.minevex.her.feed.communities

import com.minevex.her.models.communities.Community
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class CommunityDetailsMembershipPresenter(threadSpec: ThreadSpec = SameThreadSpec()) : Presenter<CommunityDetailsMembershipPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Each community emission resets the screen. Progress is hidden first, then exactly one of
        // the two membership states is shown, based on community.member.
        subscribeUntilDetached(view.initsWith()) { community ->
            hideLeaveProgress(view)
            if (community.member) displayUserIsMember(view)
            else displayUserIsNotMember(view)
        }

        // Both membership states are hidden before progress is shown, so neither stays visible
        // alongside the indicator. They return only on the next initsWith emission.
        subscribeUntilDetached(view.requestsProgress()) {
            hideUserIsMember(view)
            hideUserIsNonMember(view)
            displayLeaveProgress(view)
        }
    }

    private fun displayUserIsMember(view: View) {
        ui { view.displayUserIsMember() }
    }

    private fun hideUserIsMember(view: View) {
        ui { view.hideUserIsMember() }
    }

    private fun hideUserIsNonMember(view: View) {
        ui { view.hideUserIsNonMember() }
    }

    private fun displayUserIsNotMember(view: View) {
        ui { view.displayUserIsNotMember() }
    }

    private fun displayLeaveProgress(view: View) {
        ui { view.displayLeaveProgress() }
    }

    private fun hideLeaveProgress(view: View) {
        ui { view.hideLeaveProgress() }
    }

    interface View : Presenter.View {
        fun initsWith(): Observable<Community>
        fun displayUserIsMember()
        fun displayUserIsNotMember()
        fun requestsProgress(): Observable<Unit>
        fun displayLeaveProgress()
        fun hideLeaveProgress()
        fun hideUserIsMember()
        fun hideUserIsNonMember()
    }
}
