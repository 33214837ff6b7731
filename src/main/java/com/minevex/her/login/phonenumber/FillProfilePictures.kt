/*
 * The onboarding photo step as a passive view: the adapter, dialogs and face detector each push
 * into their own relay, and the presenter subscribes to those relays on attach and drives the
 * slots, dialogs and button through the View methods. A grid shows the profile photo on a full row
 * and the rest three to a row. Picks start AddItemActivity from the host, and the result comes
 * back through imageSelected. Progress dialogs are tracked one at a time, so a new one replaces
 * the old.
 */
package com.minevex.her.login.phonenumber

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.mlkit.vision.face.FaceDetection
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.modal.ChoosePhotoFromBottomSheet
import com.minevex.her.LoadingDialog
import com.minevex.her.R
import com.minevex.her.RequestCode
import com.minevex.her.items.AddItemActivity
import com.minevex.her.login.phonenumber.countries.FillProfilePicturesAdapter
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.EventBus
import com.minevex.her.models.login.phonenumber.HerFaceDetector
import com.minevex.her.models.photopicker.PhotoPickerType
import com.minevex.her.models.photopicker.ProfilePhoto
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.HerApplication
import com.minevex.her.util.alert
import com.minevex.her.util.notInEditMode
import rx.Observable

/**
 * The onboarding photo step: six slots, slot 0 being the profile picture, and a continue button.
 * Picked photos come back to the hosting activity under SELECT_IMAGE_SIGNUP, which hands them over
 * through imageSelected.
 */
class FillProfilePictures @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FillProfilePicturesPresenter.View {

    /**
     * Carries the slot index to fill; fed by the adapter's add buttons, the options dialog and the
     * update-photo answer.
     */
    private val addImageRelay = PublishRelay.create<Int>()
    /**
     * Carries moves between slots as a pair of positions; only the adapter feeds it.
     */
    private val imageMovedRelay = PublishRelay.create<Pair<Int, Int>>()
    private val editImageRelay = PublishRelay.create<Int>()
    /**
     * Fires only after the user confirms deletion in openConfirmDeleteDialog.
     */
    private val confirmRemoveRelay = PublishRelay.create<Int>()
    private val imagesUriAddedRelay = PublishRelay.create<List<String>>()
    /**
     * The face detector is given this relay and reports its results into it.
     */
    private val facesDetectedRelay = PublishRelay.create<HerFaceDetector.FacesDetected>()
    /**
     * Fires when the user says the main photo is them, letting submission go on.
     */
    private val confirmSubmissionRelay = PublishRelay.create<Unit>()

    private val imagesAdapter = FillProfilePicturesAdapter(addImageRelay, imageMovedRelay, editImageRelay)

    /**
     * At most one is tracked; showProgressDialog dismisses the old one first.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * Used by openNoImagesErrorDialog; holds 1 until the presenter calls setImagesMinimum.
     */
    private var imagesMinimum = 1

    private val continueButton get() = findViewById<Button>(R.id.addProfileImagesContinueButton)
    private val imageRecyclerView get() = findViewById<RecyclerView>(R.id.profileImageRecyclerView)

    /**
     * Created on first attach, wiring application singletons and the face detector that reports
     * into facesDetectedRelay.
     */
    private val presenter by lazy {
        HerApplication.instance.run {
            FillProfilePicturesPresenter(
                AndroidProfileImagesFiles(context),
                EventBus,
                userLocalRepository,
                ProfileDomainService(retroCalls.profilesService, this),
                AndroidMLKitFaceDetector(FaceDetection.getClient(), facesDetectedRelay),
                MINIMUM_IMAGES_REQUIRED,
                SharedPreferencesStoredVariables(),
                threadSpec
            )
        }
    }

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The profile picture takes a whole row, the other five share rows of three.
        imageRecyclerView.layoutManager = GridLayoutManager(context, SPAN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Six slots give three rows: position 0 alone, positions 1 to 3, then 4 and 5.
                override fun getSpanSize(position: Int): Int = if (position == 0) SPAN_COUNT else 1
            }
        }
        // Set once the layout is inflated, since the RecyclerView can only be found after
        // inflation.
        imageRecyclerView.adapter = imagesAdapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    /**
     * The presenter is detached before the view leaves the window, so its subscriptions end first.
     */
    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Wraps the single picked uri in a one-item list, the shape the presenter reads.
     */
    fun imageSelected(uri: Uri) {
        imagesUriAddedRelay.call(listOf(uri.toString()))
    }

    override fun addProfileImageClicks(): Observable<Int> = addImageRelay

    override fun editProfileImageClicks(): Observable<Int> = editImageRelay

    override fun confirmRemoveProfileImage(): Observable<Int> = confirmRemoveRelay

    override fun profileImagesUriAdded(): Observable<List<String>> = imagesUriAddedRelay

    /**
     * Looks the button up on each call, so it must exist when the presenter subscribes.
     */
    override fun continueButtonClicks(): Observable<Unit> = continueButton.clicks()

    override fun facesDetected(): Observable<HerFaceDetector.FacesDetected> = facesDetectedRelay

    override fun confirmProfileSubmission(): Observable<Unit> = confirmSubmissionRelay

    /**
     * Every slot is laid out at once, so the list grows to hold all rows instead of scrolling.
     */
    override fun adjustImageRecyclerViewHeight() {
        imageRecyclerView.isNestedScrollingEnabled = false
        imageRecyclerView.layoutParams = imageRecyclerView.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * The value is not checked; openNoImagesErrorDialog shows whatever was last set.
     */
    override fun setImagesMinimum(minimumCount: Int) {
        imagesMinimum = minimumCount
    }

    override fun enableContinueButton() {
        continueButton.isEnabled = true
    }

    override fun disableContinueButton() {
        continueButton.isEnabled = false
    }

    override fun displayImage(filePath: String, position: Int) {
        imagesAdapter.displayImage(filePath, position)
    }

    override fun displayImageList(photoList: List<ProfilePhoto>) {
        imagesAdapter.displayImageList(photoList)
    }

    override fun hideImage(position: Int) {
        imagesAdapter.hideImage(position)
    }

    override fun showAddImageButton(position: Int) {
        imagesAdapter.showAddImageButton(position)
    }

    override fun hideAddImageButton(position: Int) {
        imagesAdapter.hideAddImageButton(position)
    }

    /**
     * Slot 0 is the profile photo, so this and hideDeleteMainProfileImageButton fix the position.
     */
    override fun hideAddMainProfileImageButton() {
        imagesAdapter.hideAddImageButton(0)
    }

    override fun enableAddImageButton(position: Int) {
        imagesAdapter.enableAddImageButton(position)
    }

    override fun disableAddImageButton(position: Int) {
        imagesAdapter.disableAddImageButton(position)
    }

    override fun showDeleteImageButton(position: Int) {
        imagesAdapter.showDeleteImageButton(position)
    }

    override fun hideDeleteImageButton(position: Int) {
        imagesAdapter.hideDeleteImageButton(position)
    }

    override fun hideDeleteMainProfileImageButton() {
        imagesAdapter.hideDeleteImageButton(0)
    }

    override fun setHint(hint: String, position: Int) {
        imagesAdapter.setHint(hint, position)
    }

    /**
     * The served bottom sheet has no text line, so withText changes nothing here.
     */
    override fun openImagePickerBottomDialog(withText: Boolean, photoPickerType: PhotoPickerType) {
        // Only a FragmentActivity can host the sheet; with any other context nothing opens.
        val activity = context as? FragmentActivity ?: return
        // The result goes to the activity, not to this view, under SELECT_IMAGE_SIGNUP.
        ChoosePhotoFromBottomSheet.newInstance { imageSource ->
            activity.startActivityForResult(
                AddItemActivity.newIntent(activity, imageSource, photoPickerType),
                RequestCode.SELECT_IMAGE_SIGNUP.id
            )
        }.show(activity.supportFragmentManager, ChoosePhotoFromBottomSheet.TAG)
    }

    /**
     * Replacing a photo goes through the same flow as adding one to that slot.
     */
    override fun openImageOptionsDialog(position: Int, showDelete: Boolean) {
        // Without a delete option there is nothing to choose, so the slot goes straight to the add
        // flow.
        if (!showDelete) {
            addImageRelay.call(position)
            return
        }
        AlertDialog.Builder(context)
            .setItems(arrayOf(context.getString(R.string.change_photo), context.getString(R.string.delete))) { dialog, which ->
                dialog.dismiss()
                // which is the index in the items array: 0 changes the photo, 1 asks to delete.
                when (which) {
                    0 -> addImageRelay.call(position)
                    1 -> openConfirmDeleteDialog(position)
                }
            }
            .show()
    }

    /**
     * The position reaches the presenter only once the user confirms.
     */
    override fun openConfirmDeleteDialog(position: Int) {
        AlertDialog.Builder(context)
            .setTitle(R.string.confirm_delete)
            .setMessage(R.string.confirm_delete_text)
            .setPositiveButton(R.string.delete) { dialog, _ ->
                dialog.dismiss()
                confirmRemoveRelay.call(position)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Shown when the main photo has no face or several: confirming submits the profile, updating
     * picks a new main photo.
     */
    override fun openIsThisYouDialog() {
        // A dialog on a finishing activity would have no window to attach to, so it is skipped.
        if ((context as? Activity)?.isFinishing == true) return
        // Not cancelable, so the user must either confirm or pick a new main photo.
        AlertDialog.Builder(context)
            .setTitle(R.string.is_this_you)
            .setMessage(R.string.is_this_you_description)
            .setCancelable(false)
            .setPositiveButton(R.string.its_me) { dialog, _ ->
                dialog.dismiss()
                confirmSubmissionRelay.call(Unit)
            }
            .setNegativeButton(R.string.update_photo) { dialog, _ ->
                dialog.dismiss()
                // Index 0 reopens the add flow for the main photo slot.
                addImageRelay.call(0)
            }
            .show()
    }

    override fun openNoImagesErrorDialog() {
        // With the minimum left at 1, for example, the message asks for at least 1 image.
        openTooFewImagesErrorDialog(imagesMinimum)
    }

    override fun openTooFewImagesErrorDialog(atLeast: Int) {
        alert(context.getString(R.string.too_few_images_error, atLeast))
    }

    override fun openErrorDialog(message: String?) {
        // A null message falls back to the default error text.
        alert(message ?: context.getString(R.string.error_default_text), context.getString(R.string.error_dialog_title))
    }

    override fun showErrorToast() {
        toast(R.string.error_default_text)
    }

    override fun showLoginProgressDialog() = showProgressDialog(R.string.logging_in)

    override fun showDeletingProgressDialog() = showProgressDialog(R.string.loading)

    override fun showUploadingProgressDialog() = showProgressDialog(R.string.uploading)

    override fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    private fun showProgressDialog(@StringRes title: Int) {
        hideProgressDialog()
        // Shows only for an Activity context that is not finishing; for any other context the cast
        // yields null, null == false is false, and no dialog appears.
        if ((context as? Activity)?.isFinishing == false) {
            progressDialog = LoadingDialog(context, title).show()
        }
    }

    companion object {
        /**
         * Column count, also the span given to position 0 so it fills a row.
         */
        private const val SPAN_COUNT = 3
        /**
         * Passed to the presenter as the minimum photo count.
         */
        private const val MINIMUM_IMAGES_REQUIRED = 1
    }
}
