/*
 * Presents the choice of login method. Once a view attaches, each of its three click streams
 * (phone number, Facebook, Instagram) triggers the matching view action. Each click then asks the
 * view to terminate. View calls go through ui under the thread spec, which defaults to
 * SameThreadSpec. Subscriptions last only until the view detaches.
 */
package com.minevex.her.login

import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class LogInMethodPresenter(threadSpec: ThreadSpec = SameThreadSpec()) :
    Presenter<LogInMethodPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        subscribeUntilDetached(view.continueWithPhoneNumberClicks()) {
            continueWithPhoneNumber(view)
            // Every option ends with terminate, requested right after its own action within the
            // same click.
            terminate(view)
        }

        subscribeUntilDetached(view.continueWithFacebookClicks()) {
            continueWithFacebook(view)
            terminate(view)
        }

        subscribeUntilDetached(view.continueWithInstagramClicks()) {
            continueWithInstagram(view)
            terminate(view)
        }
    }

    private fun continueWithPhoneNumber(view: View) {
        ui {
            view.continueWithPhoneNumber()
        }
    }

    private fun continueWithFacebook(view: View) {
        ui {
            view.continueWithFacebook()
        }
    }

    private fun continueWithInstagram(view: View) {
        ui {
            view.continueWithInstagram()
        }
    }

    private fun terminate(view: View) {
        ui {
            view.terminate()
        }
    }

    /**
     * The view supplies one click stream per option and performs the navigation and termination
     * the presenter requests.
     */
    interface View : Presenter.View {
        fun continueWithPhoneNumberClicks(): Observable<Unit>
        fun continueWithFacebookClicks(): Observable<Unit>
        fun continueWithInstagramClicks(): Observable<Unit>

        fun continueWithPhoneNumber()
        fun continueWithFacebook()
        fun continueWithInstagram()

        fun terminate()
    }
}
