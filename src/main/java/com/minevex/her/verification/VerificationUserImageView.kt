/*
 * Shows a challenge image beside the user's selfie and forwards each photo and submit tap to
 * VerificationUserPicturePresenter, which drives the upload. Tapping the selfie or the retake
 * button asks the hosting Activity to start the camera picker. The picker's result comes back
 * through that Activity, which calls onImageTaken. onImageTaken pushes the file into the relay the
 * presenter listens on and shows the photo. The presenter then calls back here to show the upload
 * button, the loading dialog, an error toast or success.
 */
package com.minevex.her.verification

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.modal.PendingVerificationDialog
import com.minevex.coreui.navigator.RequestCode
import com.minevex.coreui.views.LoadingDialog
import com.minevex.her.R
import com.minevex.her.databinding.VerificationUserImageViewBinding
import com.minevex.her.extensions.loadLarge
import com.minevex.her.extensions.scheduleOnUiThread
import com.minevex.her.items.AddItemActivity
import com.minevex.her.models.feed.ImageSources
import com.minevex.her.models.photopicker.PhotoPickerType
import com.minevex.her.models.users.VerifiedStatus
import com.minevex.her.util.HerApplication
import java.io.File
import java.util.Timer
import rx.Observable

class VerificationUserImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), VerificationUserPicturePresenter.View {

  /**
   * Inflating with this view as parent attaches the layout directly into this ConstraintLayout.
   */
  private val binding = VerificationUserImageViewBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Fires once the success step ends, either when the pending dialog is dismissed or 200 ms after
   * success when the dialog is off; the host activity finishes on it.
   */
  val successDismissRelay = PublishRelay.create<Unit>()
  var showSuccessDialog = true

  /**
   * A PublishRelay does not replay, so a photo pushed before the presenter subscribes in
   * onAttachedToWindow never reaches it.
   */
  private val photoTakenRelay: PublishRelay<File> = PublishRelay.create()
  private val presenter = VerificationUserPicturePresenter(
    HerApplication.instance.verificationService,
    HerApplication.instance.threadSpec
  )

  /**
   * Lazy, so the dialog is only built the first time an upload starts or ends.
   */
  private val progressDialog: AlertDialog by lazy {
    LoadingDialog(context, R.string.uploading).create()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    binding.verificationRetakeSelfieCta.setOnClickListener { triggerCamera() }
    binding.verificationUserPicture.setOnClickListener { triggerCamera() }
    // The presenter subscribes to pictureTaken and submitPictureClick here, so both relays only
    // work once the view is attached.
    presenter.onViewAttached(this)
  }

  fun initWithChallengeImage(imageUrl: String, openCamera: Boolean = true) {
    Glide.with(this)
      .loadLarge(imageUrl)
      .transition(DrawableTransitionOptions.withCrossFade())
      .transform(RoundedCorners(resources.getDimension(R.dimen.defaultCornerRadius).toInt()))
      .into(binding.verificationModelPicture)
    // Unless openCamera is false, showing the challenge image also starts the capture.
    if (openCamera) triggerCamera()
  }

  fun onImageTaken(dataUri: Uri) {
    // The URI's path is used directly as a file path, and a URI without a path throws here.
    photoTakenRelay.call(File(dataUri.path!!))
    showUserPhoto(dataUri)
  }

  override fun showUploading(show: Boolean) {
    when (show) {
      true -> progressDialog.show()
      false -> progressDialog.dismiss()
    }
  }

  override fun enableUploadButton(enable: Boolean) {
    binding.verificationSubmitSelfieCta.visibility = when (enable) {
      true -> View.VISIBLE
      false -> View.GONE
    }
    // Clickability follows visibility, so a hidden button cannot produce submit clicks.
    binding.verificationSubmitSelfieCta.isClickable = enable
  }

  override fun pictureTaken(): Observable<File> = photoTakenRelay

  override fun updateUserVerifiedStatus(status: VerifiedStatus) {
    // Replaces the global user with a copy carrying the new status; if no user is set it stays
    // null.
    HerApplication.instance.user = HerApplication.instance.user?.copy(
      verifiedStatus = status
    )
  }

  override fun showSuccess() {
    if (showSuccessDialog) {
      PendingVerificationDialog(context).show { successDismissRelay.call(Unit) }
    } else {
      // With the dialog turned off the dismiss signal is still sent, after a short delay on the UI
      // thread, so the host always learns of success.
      Timer().scheduleOnUiThread(200L) { successDismissRelay.call(Unit) }
    }
  }

  override fun showRetryUpload() {
    val errorMessage = context.getString(R.string.chat_upload_image_error)
    toast(errorMessage)
  }

  override fun submitPictureClick(): Observable<Unit> =
    binding.verificationSubmitSelfieCta.clicks()

  private fun showUserPhoto(photo: Uri?) {
    photo?.let {
      Glide.with(this)
        .load(photo)
        .transition(DrawableTransitionOptions.withCrossFade())
        .transform(RoundedCorners(resources.getDimension(R.dimen.defaultCornerRadius).toInt()))
        .into(binding.verificationUserPicture)
    }
  }

  /**
   * Does nothing unless the context is an Activity; the picked image returns to that Activity's
   * onActivityResult under SELECT_IMAGE_VERIFICATION.
   */
  private fun triggerCamera() {
    (context as? Activity)?.let {
      val startIntent = AddItemActivity.newIntent(
        it,
        ImageSources.CAMERA,
        photoPickerType = PhotoPickerType.SINGLE_MEDIA,
        forceCropping = false
      )

      it.startActivityForResult(startIntent, RequestCode.SELECT_IMAGE_VERIFICATION.id)
    }
  }
}
