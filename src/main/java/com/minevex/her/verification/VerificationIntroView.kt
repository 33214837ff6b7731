/*
 * Custom layout for the verification intro screen. It exposes taps on its call-to-action button as
 * a stream, and on attach asks a presenter built with the INITIAL status to record that the intro
 * alert was shown. The status the presenter returns comes back through updateUserStatus and is
 * stored on the shared app user. Attach and detach are skipped while the view is drawn in the
 * layout editor.
 */
package com.minevex.her.verification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import com.minevex.her.databinding.VerificationIntroViewBinding
import com.minevex.her.models.users.VerifiedStatus
import com.minevex.her.util.HerApplication
import com.minevex.her.util.notInEditMode
import rx.Observable

class VerificationIntroView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), VerificationStatusUpdatePresenter.View {

    /**
     * Inflating with this as the parent adds the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding = VerificationIntroViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each read builds a new click stream that emits Unit per tap, so callers should subscribe
     * once rather than re-read the property.
     */
    val verifyMyAccountClicks: Observable<Unit>
        get() = RxView.clicks(binding.verificationIntroCta).map(VoidToUnit)

    /**
     * Built lazily, so it is first created when onAttachedToWindow runs outside edit mode and the
     * editor never touches the application singleton.
     */
    private val presenter: VerificationStatusUpdatePresenter by lazy {
        VerificationStatusUpdatePresenter(
            verificationService = HerApplication.instance.verificationService,
            notifyingStatus = VerifiedStatus.Status.INITIAL,
            threadSpec = HerApplication.instance.threadSpec
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode { presenter.onViewAttached(this) }
    }

    override fun onDetachedFromWindow() {
        // The presenter is detached before super runs, which reverses the order used on attach.
        notInEditMode { presenter.onViewDetached(this) }
        super.onDetachedFromWindow()
    }

    override fun updateUserStatus(status: VerifiedStatus) {
        // If no user is set, the returned status is dropped; otherwise the user is replaced with a
        // copy that carries the new status.
        HerApplication.instance.user?.let {
            HerApplication.instance.user = it.copy(verifiedStatus = status)
        }
    }
}
