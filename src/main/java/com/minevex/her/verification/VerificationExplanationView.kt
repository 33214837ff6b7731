/*
 * Hosts the verification explanation layout, exposes its call-to-action clicks, and ties a
 * VerificationStatusUpdatePresenter to the window lifecycle. The presenter attaches when the view
 * enters the window and detaches before super's detach. Both calls are guarded by notInEditMode.
 * Status updates from the presenter replace the application's stored user.
 */
package com.minevex.her.verification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding.view.clicks
import com.minevex.her.databinding.VerificationExplanationViewBinding
import com.minevex.her.models.users.VerifiedStatus
import com.minevex.her.util.HerApplication
import com.minevex.her.util.notInEditMode
import rx.Observable

class VerificationExplanationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    VerificationStatusUpdatePresenter.View {

    /**
     * Passing this as the parent adds the inflated views directly into this ConstraintLayout.
     */
    private val binding = VerificationExplanationViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each read builds a new click observable on the call-to-action.
     */
    val verifyMyAccountClicks: Observable<Unit>
        get() = binding.verificationIntroCta.clicks()

    /**
     * The presenter is created lazily on first attach, starting from the INITIAL status.
     */
    private val presenter by lazy {
        VerificationStatusUpdatePresenter(
            HerApplication.instance.verificationService,
            VerifiedStatus.Status.INITIAL,
            HerApplication.instance.threadSpec
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun updateUserStatus(status: VerifiedStatus) {
        // With no current user, nothing changes. Otherwise the user is replaced by a copy that
        // carries the new status.
        HerApplication.instance.user?.apply {
            HerApplication.instance.user = copy(verifiedStatus = status)
        }
    }
}
