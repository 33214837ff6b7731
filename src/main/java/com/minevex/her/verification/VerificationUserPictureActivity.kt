/*
 * Hosts VerificationUserImageView full screen and passes it the challenge image URL from the
 * intent. A successful camera result is handed to the view as a URI. When the view's success relay
 * fires, the activity finishes with RESULT_OK. Any other request code, or a cancelled or failed
 * result, leaves the flow through showFirstStep.
 */
package com.minevex.her.verification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.navigator.RequestCode
import com.minevex.her.BaseActivity
import com.minevex.her.databinding.ActivityVerificationConfirmationBinding
import com.minevex.her.util.finishWithResult

class VerificationUserPictureActivity : BaseActivity() {

  companion object {
    const val CHALLENGE_PHOTO_URL_KEY = "challenge_url"
  }

  private lateinit var binding: ActivityVerificationConfirmationBinding

  /**
   * Chooses where showFirstStep goes; it defaults to the first verification step.
   */
  var callerActivity = VerificationUserCaller.VERIFICATION_FIRST_STEP

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityVerificationConfirmationBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.root.applySystemBarInsets()
    showFullscreen()

    // Without this extra no challenge image is shown and the camera is not opened automatically.
    // On recreation the image is shown again but the camera is not reopened.
    intent.getStringExtra(CHALLENGE_PHOTO_URL_KEY)?.let {
      binding.verificationUserImageContainer.initWithChallengeImage(it, savedInstanceState == null)
    }

      binding.verificationUserImageContainer.successDismissRelay.subscribeUntilDestroyed {
        // Finishes and returns RESULT_OK to whoever started this screen, after the success dialog
        // or delay.
        finishWithResult(RESULT_OK)
      }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Backing out of the camera gives a non-OK result and leaves this screen rather than staying
    // on it.
    if (requestCode == RequestCode.SELECT_IMAGE_VERIFICATION.id && resultCode == Activity.RESULT_OK) {
      // An OK result with no data URI changes nothing.
      data?.data?.let {
        binding.verificationUserImageContainer.onImageTaken(it)
      }
    } else {
      showFirstStep()
    }
  }

  private fun showFirstStep() {
    when (callerActivity) {
      VerificationUserCaller.VERIFICATION_FIRST_STEP -> {
        this.startActivity(Intent(this, VerificationFirstStepActivity::class.java))
      }
      // From profile filling no screen is started, so finishing returns to the previous one.
      VerificationUserCaller.FILL_PROFILE -> {
      }
    }
    finish()
  }
}
