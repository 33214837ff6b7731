/*
 * Screen with one call-to-action button that cannot be dismissed with back. A click passes this
 * activity to the presenter as its view, and the presenter calls back closeScreen and
 * openProfileEditing, which finish this screen and start EditProfileActivity.
 */
package com.minevex.her.verification

import android.content.Intent
import android.os.Bundle
import com.minevex.her.BaseActivity
import com.minevex.her.databinding.ActivityFacePhotoRequiredBinding
import com.minevex.her.profile.EditProfileActivity
import com.minevex.her.util.HerApplication

class FacePhotoRequiredActivity : BaseActivity(), FacePhotoRequiredPresenter.View {

  private lateinit var binding: ActivityFacePhotoRequiredBinding

  /**
   * Built on first access from the HerApplication singleton, which also serves as the presenter's
   * UserStorage.
   */
  val presenter: FacePhotoRequiredPresenter by lazy {
    val instance = HerApplication.instance
    FacePhotoRequiredPresenter(
      instance,
      instance.verificationService,
      instance.threadSpec
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityFacePhotoRequiredBinding.inflate(layoutInflater)
    setContentView(binding.root)

    binding.facePhotoRequiredCta.setOnClickListener {
      presenter.onAddPhotoClicked(this)
    }
  }

  override fun openProfileEditing() {
    startActivity(Intent(this, EditProfileActivity::class.java))
  }

  override fun closeScreen() {
    finish()
  }

  override fun onBackPressed() {
    // Block it
  }
}
