/*
 * Hosts the first verification step full screen. When its view emits a challenge URL, it opens
 * VerificationUserPictureActivity with that URL and closes itself, so going back from the picture
 * screen skips this one.
 */
package com.minevex.her.verification

import android.content.Intent
import android.os.Bundle
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.BaseActivity
import com.minevex.her.databinding.ActivityVerificationFirstStepBinding

class VerificationFirstStepActivity : BaseActivity() {

    private lateinit var binding: ActivityVerificationFirstStepBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationFirstStepBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        showFullscreen()

        subscribeUntilDestroyed(binding.verificationFirstStepView.takeSelfieRequestsRelay) { challengeUrl: String ->
            startActivity(
                Intent(
                    this,
                    VerificationUserPictureActivity::class.java
                ).apply {
                    // The reading side must use this same key string, so it cannot change on one
                    // side only.
                    putExtra("challenge_url", challengeUrl)
                }
            )
            finish()
        }
    }
}
