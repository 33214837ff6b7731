package com.minevex.her.wholikedme

import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.wholikedme.WhoLikedMeProfile
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class WhoLikedMeProfileItemPresenter(threadSpec: ThreadSpec = SameThreadSpec()) : Presenter<WhoLikedMeProfileItemPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // These subscriptions are created again on every attach.
        subscribeUntilDetached(view.profileSelected()) { profile ->
            ui { view.displayProfile(profile) }
        }

        subscribeUntilDetached(view.profileClicked()) { profile ->
            ui {
                // Only the wrapped NewProfile goes to the full profile screen, and the unread
                // status is cleared after it opens, within the same ui block.
                view.openFullProfile(profile.profile)
                view.removeUnreadStatus()
            }
        }
    }

    interface View : Presenter.View {
        fun profileSelected(): Observable<WhoLikedMeProfile>
        fun profileClicked(): Observable<WhoLikedMeProfile>
        fun displayProfile(profile: WhoLikedMeProfile)
        fun openFullProfile(profile: NewProfile)
        fun removeUnreadStatus()
    }
}
