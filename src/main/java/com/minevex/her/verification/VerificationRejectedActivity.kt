/*
 * Screen shown after verification was rejected. Its button opens the first verification step and
 * closes this screen. On creation it attaches a presenter built with the REJECTED status, so the
 * rejected alert is recorded as shown. The status that comes back replaces the verified status on
 * the shared app user.
 */
package com.minevex.her.verification

import android.content.Intent
import android.os.Bundle
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.BaseActivity
import com.minevex.her.databinding.ActivityVerificationRejectedBinding
import com.minevex.her.models.users.VerifiedStatus
import com.minevex.her.util.HerApplication

class VerificationRejectedActivity : BaseActivity(), VerificationStatusUpdatePresenter.View {

    /**
     * Lazily created on its first use in onCreate, one presenter per activity instance.
     */
    private val presenter: VerificationStatusUpdatePresenter by lazy {
        VerificationStatusUpdatePresenter(
            verificationService = HerApplication.instance.verificationService,
            notifyingStatus = VerifiedStatus.Status.REJECTED,
            threadSpec = HerApplication.instance.threadSpec
        )
    }

    private lateinit var binding: ActivityVerificationRejectedBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationRejectedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Applies system bar insets to the root view.
        binding.root.applySystemBarInsets()
        binding.verificationRejectedCta.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    VerificationFirstStepActivity::class.java
                )
            )
            // Finishing here means pressing back from the first step does not return to the
            // rejected screen.
            finish()
        }
        // Runs on every onCreate, so a recreated activity records the rejected alert again.
        presenter.onViewAttached(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDetached(this)
    }

    override fun updateUserStatus(status: VerifiedStatus) {
        // With no current user the status is ignored; otherwise the user is replaced by a copy
        // holding the new status.
        HerApplication.instance.user?.let {
            HerApplication.instance.user = it.copy(verifiedStatus = status)
        }
    }
}
