/*
 * A presenter for one profile in the online strip. A selected profile is displayed, and a click
 * opens the Discover tab. Both happen on the UI thread and stop when the view detaches.
 */
package com.minevex.her.onlinenow

import com.minevex.her.abtests.ABTestsService
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec

import rx.Observable

class OnlineNowStripProfileItemPresenter(
    private val abTestsService: ABTestsService
) : Presenter<OnlineNowStripProfileItemPresenter.View>(SameThreadSpec()) {

    interface View : Presenter.View {
        fun profileSelected(): Observable<NewProfile>
        fun profileClicked(): Observable<NewProfile>
        fun displayProfile(profile: NewProfile)
        fun openDiscoverTab()
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        view.profileSelected().subscribeUntilDetached {
            ui { view.displayProfile(it) }
        }

        // The clicked profile is ignored, so every click opens the same tab.
        view.profileClicked().subscribeUntilDetached {
            ui {
                view.openDiscoverTab()
            }
        }
    }
}
