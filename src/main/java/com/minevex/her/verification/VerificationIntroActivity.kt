/*
 * Shows the verification intro screen. On each verify-my-account click from its layout, it opens
 * VerificationFirstStepActivity and finishes itself.
 */
package com.minevex.her.verification

import android.content.Intent
import android.os.Bundle
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.BaseActivity
import com.minevex.her.databinding.ActivityVerificationIntroBinding

class VerificationIntroActivity : BaseActivity() {

    private lateinit var binding: ActivityVerificationIntroBinding

    override fun onResume() {
        // Calling this in onResume reapplies full-screen mode each time the screen returns to the
        // foreground, not only on creation.
        showFullscreen()
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        subscribeUntilDestroyed(binding.verificationIntroLayout.verifyMyAccountClicks) {
            startActivity(Intent(this, VerificationFirstStepActivity::class.java))
            finish()
        }
    }
}
