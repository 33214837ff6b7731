/*
 * A grid RecyclerView that acts as ProfileImagesEditingPresenter's view for editing profile
 * photos. User actions leave through relays that the presenter sees as Observables, and the
 * presenter's display calls are forwarded to FillProfilePicturesAdapter. The adapter is given
 * three of those relays, so its taps and moves reach the presenter directly. The presenter is
 * built on the first attach to a window and subscribes only between attach and detach. The option,
 * confirmation and picker dialogs feed their results back into the same relays.
 */
package com.minevex.her.profile.images

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.modal.ChoosePhotoFromBottomSheet
import com.minevex.her.LoadingDialog
import com.minevex.her.R
import com.minevex.her.RequestCode
import com.minevex.her.items.AddItemActivity
import com.minevex.her.login.phonenumber.AndroidProfileImagesFiles
import com.minevex.her.login.phonenumber.countries.FillProfilePicturesAdapter
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.EventBus
import com.minevex.her.models.photopicker.PhotoPickerType
import com.minevex.her.models.photopicker.ProfilePhoto
import com.minevex.her.models.profiles.NewProfileImage
import com.minevex.her.models.users.NewUser
import com.minevex.her.util.HerApplication
import com.minevex.her.util.alert
import com.minevex.her.util.notInEditMode
import rx.Observable

/**
 * The six photo slots of the own profile: slot 0 is the profile picture. Photos are added, replaced,
 * deleted and reordered by dragging. Picked photos come back to the hosting activity under
 * SELECT_IMAGE_EDIT_PROFILE, which hands them over through imagesUriSelected.
 */
class ProfileImagesRecycler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ProfileImagesEditingPresenter.View {

    /**
     * Shared with the adapter and also fed by the change option of the options dialog, so both
     * lead into the same add flow for the given slot.
     */
    private val addImageRelay = PublishRelay.create<Int>()
    /**
     * Held only by the adapter; drags handled in onMove go to the adapter, not straight onto this
     * relay.
     */
    private val imageMovedRelay = PublishRelay.create<Pair<Int, Int>>()
    private val editImageRelay = PublishRelay.create<Int>()
    /**
     * Emits only from the delete confirmation dialog's positive button.
     */
    private val confirmRemoveRelay = PublishRelay.create<Int>()
    /**
     * Carries the picked URIs as strings.
     */
    private val imagesUriAddedRelay = PublishRelay.create<List<String>>()

    /**
     * Keeps the latest images, so setUser called before attach still reaches the presenter.
     */
    private val initWithImagesRelay = BehaviorRelay.create<List<NewProfileImage>>()

    /**
     * Receives the add, move and edit relays, so its taps reach the presenter without passing
     * through this class.
     */
    val imagesAdapter = FillProfilePicturesAdapter(addImageRelay, imageMovedRelay, editImageRelay)

    /**
     * The dialog currently shown, if any, so the next showProgressDialog call can dismiss it.
     */
    private var progressDialog: AlertDialog? = null

    /**
     * Built on first use in onAttachedToWindow rather than at construction, then kept across
     * detach and reattach.
     */
    private val presenter by lazy {
        ProfileImagesEditingPresenter(
            ProfileDomainService(HerApplication.instance.retroCalls.profilesService, HerApplication.instance),
            HerApplication.instance.userLocalRepository,
            AndroidProfileImagesFiles(context),
            EventBus,
            HerApplication.instance.threadSpec
        )
    }

    init {
        // The profile picture takes a whole row, the other five share rows of three.
        layoutManager = GridLayoutManager(context, SPAN_COUNT).apply {
            // Example: position 0 takes all 3 spans, so positions 1 to 3 share the second row and
            // 4 and 5 the third.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = if (position == 0) SPAN_COUNT else 1
            }
        }
        adapter = imagesAdapter
        // Drag flags allow every direction and swipe flags are 0, so items can be dragged but
        // never swiped away.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
        ) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
                // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking
                // the dragged item at its new position.
                imagesAdapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
                return true
            }

            // Not reached, since swiping is disabled.
            override fun onSwiped(viewHolder: ViewHolder, direction: Int) {}
        }).attachToRecyclerView(this)
    }

    fun setUser(user: NewUser) {
        // Each call replaces the held list; a presenter that subscribes later still receives the
        // latest one.
        initWithImagesRelay.call(user.profile.allImages)
    }

    fun imagesUriSelected(uris: List<Uri?>) {
        // Null URIs are dropped; a list holding only nulls still emits an empty list.
        imagesUriAddedRelay.call(uris.filterNotNull().map { it.toString() })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // super runs first on attach and last on detach, so the presenter only works with an
        // attached view.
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

    /**
     * Each of these returns the relay itself, so every call yields the same stream and the
     * presenter can subscribe but not emit.
     */
    override fun initWithImages(): Observable<List<NewProfileImage>> = initWithImagesRelay

    override fun addProfileImageClicks(): Observable<Int> = addImageRelay

    override fun onImageMovedFromTo(): Observable<Pair<Int, Int>> = imageMovedRelay

    override fun editProfileImageClicks(): Observable<Int> = editImageRelay

    override fun confirmRemoveProfileImage(): Observable<Int> = confirmRemoveRelay

    override fun profileImagesUriAdded(): Observable<List<String>> = imagesUriAddedRelay

    override fun displayImage(path: String, index: Int) {
        imagesAdapter.displayImage(path, index)
    }

    override fun displayImageList(photoList: List<ProfilePhoto>) {
        imagesAdapter.displayImageList(photoList)
    }

    override fun hideImage(position: Int) {
        imagesAdapter.hideImage(position)
    }

    override fun showDeleteImageButton(index: Int) {
        imagesAdapter.showDeleteImageButton(index)
    }

    override fun hideDeleteImageButton(position: Int) {
        imagesAdapter.hideDeleteImageButton(position)
    }

    override fun hideDeleteMainProfileImageButton() {
        // The main profile image is position 0, the same slot the span lookup widens.
        imagesAdapter.hideDeleteImageButton(0)
    }

    override fun enableAddImageButton(position: Int) {
        imagesAdapter.enableAddImageButton(position)
    }

    override fun disableAddImageButton(position: Int) {
        imagesAdapter.disableAddImageButton(position)
    }

    override fun hideAddImageButton(index: Int) {
        imagesAdapter.hideAddImageButton(index)
    }

    override fun openImagePickerBottomDialog(photoPickerType: PhotoPickerType) {
        // Nothing opens without a FragmentActivity host; the picker result reaches that activity's
        // onActivityResult under this request code, not this view.
        val activity = context as? FragmentActivity ?: return
        ChoosePhotoFromBottomSheet.newInstance { imageSource ->
            activity.startActivityForResult(
                AddItemActivity.newIntent(activity, imageSource, photoPickerType),
                RequestCode.SELECT_IMAGE_EDIT_PROFILE.id
            )
        }.show(activity.supportFragmentManager, ChoosePhotoFromBottomSheet.TAG)
    }

    /**
     * Replacing a photo goes through the same flow as adding one to that slot.
     */
    override fun openImageOptionsDialog(position: Int, showDelete: Boolean) {
        // When delete is not offered, tapping skips the dialog and goes straight to the add flow
        // for that slot.
        if (!showDelete) {
            addImageRelay.call(position)
            return
        }
        AlertDialog.Builder(context)
            .setItems(arrayOf(context.getString(R.string.change_photo), context.getString(R.string.delete))) { dialog, which ->
                dialog.dismiss()
                // which is the tapped item's index: 0 means change and 1 opens the confirmation
                // dialog, so deleting takes two steps.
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
                // The dialog is dismissed before the presenter hears of the removal.
                confirmRemoveRelay.call(position)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun openTooFewImagesErrorDialog(imagesRequired: Int) {
        // The required count is formatted into the message.
        alert(context.getString(R.string.too_few_images_error, imagesRequired))
    }

    override fun openErrorDialog(message: String?) {
        // A null message falls back to the default error text.
        alert(message ?: context.getString(R.string.error_default_text), context.getString(R.string.error_dialog_title))
    }

    override fun showProgressDialog(loading: Boolean) {
        // The old dialog is dismissed first, so at most one is open: true then true leaves only
        // the second shown, and false only closes.
        progressDialog?.dismiss()
        progressDialog = null
        // No dialog is shown when the context is not an Activity or the activity is finishing.
        if (loading && (context as? Activity)?.isFinishing == false) {
            progressDialog = LoadingDialog(context, R.string.uploading).show()
        }
    }

    companion object {
        /**
         * Column count of the grid, and also the span size given to position 0.
         */
        private const val SPAN_COUNT = 3
    }
}
