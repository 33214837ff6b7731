/*
 * Presenter that calls the service endpoint matching its configured status when a view attaches.
 * The request is subscribed on the IO scheduler, and the resulting verified status is handed to
 * the view's updateUserStatus.
 */
package com.minevex.her.verification

import com.minevex.her.models.users.VerifiedStatus
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.ThreadSpec
import rx.Observable
import rx.schedulers.Schedulers

class VerificationStatusUpdatePresenter(
    private val verificationService: VerificationService,
    private val notifyingStatus: VerifiedStatus.Status,
    threadSpec: ThreadSpec
) :
    Presenter<VerificationStatusUpdatePresenter.View>(threadSpec) {

    interface View : Presenter.View {
        fun updateUserStatus(status: VerifiedStatus)
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        // For any status other than VERIFIED, REJECTED or INITIAL the endpoint is null, and the
        // safe calls skip the request entirely.
        markStatusEndpoint()?.
            subscribeOn(Schedulers.io())?.
            subscribeUntilDetached {
                ui { view.updateUserStatus(it) }
            }
    }

    /**
     * Maps the configured status to the matching service call and returns null when no call
     * applies.
     */
    private fun markStatusEndpoint(): Observable<VerifiedStatus>? {
        return when (notifyingStatus) {
            VerifiedStatus.Status.VERIFIED -> verificationService.markVerifiedAlertShown()
            VerifiedStatus.Status.REJECTED -> verificationService.markRejectedAlertShown()
            VerifiedStatus.Status.INITIAL -> verificationService.markInitialAlertShown()
            else -> null
        }
    }
}
