/*
 * Once a view attaches, waits timeout seconds, then asks the view to terminate and afterwards to
 * open profile creation, with both calls passed to ui. The timer is created inside bg and
 * registered with subscribeUntilDetached.
 */
package com.minevex.her.login.phonenumber

import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable
import java.util.concurrent.TimeUnit

class TransitionScreenPresenter(private val timeout: Long, threadSpec: ThreadSpec = SameThreadSpec()) :
    Presenter<TransitionScreenPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        bg {
            // The unit is seconds; TransitionScreenView passes 3, so the timer fires three seconds
            // after attach.
            val observable = Observable.timer(timeout, TimeUnit.SECONDS)
            subscribeUntilDetached(observable) {
                // terminate is dispatched before moveToCreateNewProfile.
                terminate(view)
                moveToCreateNewProfile(view)
            }
        }
    }

    private fun terminate(view: View) = ui {
        view.terminate()
    }

    private fun moveToCreateNewProfile(view: View) = ui {
        view.moveToCreateNewProfile()
    }

    interface View : Presenter.View {
        fun terminate()
        fun moveToCreateNewProfile()
    }
}
