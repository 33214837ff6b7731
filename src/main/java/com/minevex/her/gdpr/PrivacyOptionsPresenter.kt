/*
 * Runs the privacy screen's three actions: send me my data, stop using my data and delete my data.
 * Each is a two-step flow: a click opens a confirmation dialog, and the confirmation shows
 * progress, calls PrivacyService inside a bg block, then updates the view through ui blocks with a
 * result or an error. Every subscription is made with subscribeUntilDetached, so it is tied to one
 * attached view. A successful deletion ends by logging out through SessionManager.
 */
package com.minevex.her.gdpr

import com.minevex.her.HerApiException
import com.minevex.her.models.SessionManager
import com.minevex.her.models.SuccessOrFailResult
import com.minevex.her.models.privacy.PrivacyService
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

/**
 * The threadSpec is passed on to Presenter and defaults to SameThreadSpec.
 */
class PrivacyOptionsPresenter(
        private val privacyService: PrivacyService,
        private val sessionManager: SessionManager,
        threadSpec: ThreadSpec = SameThreadSpec()) :
        Presenter<PrivacyOptionsPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // The click only opens the dialog; the service is called only when the separate
        // confirmation stream emits.
        subscribeUntilDetached(view.sendMeMyDataClicks()) {
            showSendMeMyDataConfirmationDialog(view)
        }

        subscribeUntilDetached(view.sendMeMyDataConfirmation()) {
            showProgress(view)
            bg {
                privacyService.sendMeMyData().subscribe({
                    showSendMeMyDataConfirmation(view)
                }, { e ->
                    if (e is HerApiException && e.httpCode == 428) {
                        // An HerApiException with HTTP code 428 is treated apart from other
                        // errors: it hides progress and asks for an email address instead of
                        // showing the generic error.
                        ui {
                            view.hideProgress()
                            view.showAddEmailDialog()
                        }
                    } else {
                        showErrorMessage(view)
                    }
                })
            }
        }

        subscribeUntilDetached(view.stopUsingMyDataClicks()) {
            showStopUsingMyDataConfirmationDialog(view)
        }

        subscribeUntilDetached(view.stopUsingMyDataConfirmation()) {
            showProgress(view)
            bg {
                // Both Success and Failure end in hideProgress. On Failure, showErrorMessage has
                // already hidden it, so the hide runs twice.
                privacyService.allowTargeting(false).subscribe {
                    if (it == SuccessOrFailResult.Success) {
                        showStopUsingMyDataConfirmation(view)
                    } else if (it == SuccessOrFailResult.Failure) {
                        showErrorMessage(view)
                    }
                    hideProgress(view)
                }
            }
        }

        subscribeUntilDetached(view.deleteMyDataClicks()) {
            showDeleteMyDataConfirmationDialog(view)
        }

        subscribeUntilDetached(view.deleteMyDataConfirmation()) {
            showProgress(view)
            bg {
                privacyService.deleteMyData().subscribe {
                    // Progress is hidden here before the result is checked, which is unlike the
                    // stop-using flow.
                    hideProgress(view)
                    if (it == SuccessOrFailResult.Success) {
                        ui {
                            // Logout happens only on Success. The flow shows no deletion
                            // confirmation.
                            sessionManager.logout()
                        }
                    } else if (it == SuccessOrFailResult.Failure) {
                        showErrorMessage(view)
                    }
                }
            }
        }
    }

    private fun showProgress(view: View) {
        ui { view.showProgress() }
    }

    internal fun hideProgress(view: View) {
        ui { view.hideProgress() }
    }

    /**
     * Hides progress before showing the error, so callers on the error path need no separate hide.
     */
    internal fun showErrorMessage(view: View) {
        ui {
            view.hideProgress()
            view.showErrorMessage()
        }
    }

    private fun showSendMeMyDataConfirmationDialog(view: View) {
        ui {
            view.showSendMeMyDataConfirmationDialog()
        }
    }

    /**
     * Hides progress itself, because the send flow makes no hideProgress call of its own.
     */
    internal fun showSendMeMyDataConfirmation(view: View) {
        ui {
            view.hideProgress()
            view.showSendMeMyDataConfirmed()
        }
    }

    private fun showStopUsingMyDataConfirmationDialog(view: View) {
        ui {
            view.showStopUsingMyDataConfirmationDialog()
        }
    }

    /**
     * Leaves progress showing, because the stop-using flow calls hideProgress right after this.
     */
    internal fun showStopUsingMyDataConfirmation(view: View) {
        ui { view.showStopUsingMyDataConfirmed() }
    }

    private fun showDeleteMyDataConfirmationDialog(view: View) {
        ui { view.showDeleteMyDataConfirmationDialog() }
    }

    /**
     * Each action has two Unit streams, one for clicks and one for confirmations, and a dialog and
     * result method for each step.
     */
    interface View : Presenter.View {
        fun showProgress()

        fun hideProgress()

        fun showErrorMessage()

        fun showSendMeMyDataConfirmationDialog()

        fun showSendMeMyDataConfirmed()

        fun showStopUsingMyDataConfirmationDialog()

        fun showStopUsingMyDataConfirmed()

        fun showDeleteMyDataConfirmationDialog()

        fun showAddEmailDialog()

        fun sendMeMyDataClicks(): Observable<Unit>

        fun sendMeMyDataConfirmation(): Observable<Unit>

        fun stopUsingMyDataClicks(): Observable<Unit>

        fun stopUsingMyDataConfirmation(): Observable<Unit>

        fun deleteMyDataClicks(): Observable<Unit>

        fun deleteMyDataConfirmation(): Observable<Unit>

    }

}
