/*
 * Drives the first verification step. On attach it takes the challenge image URL from the user's
 * verified status and shows it. Each take-selfie click then becomes a takeSelfie call with that
 * URL, and the subscription ends on detach.
 */
package com.minevex.her.verification

import com.minevex.her.models.users.NewUser
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class VerificationFirstStepPresenter(val user: NewUser?, threadSpec: ThreadSpec = SameThreadSpec()) :
    Presenter<VerificationFirstStepPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        // If the user, status or URL is null, nothing is shown and clicks are never subscribed.
        user?.verifiedStatus?.challengeImageUrl?.also { challengeUrl ->
            view.showModelPhoto(challengeUrl)
            subscribeUntilDetached(view.onTakeSelfieCtaClick()) {
                view.takeSelfie(challengeUrl)
            }
        }
    }

    interface View : Presenter.View {
        fun onTakeSelfieCtaClick(): Observable<Unit>
        fun showModelPhoto(challengeUrl: String)
        fun takeSelfie(challengeUrl: String)
    }
}
