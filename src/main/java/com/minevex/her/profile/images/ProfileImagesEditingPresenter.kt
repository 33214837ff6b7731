/*
 * Presenter for a profile photo editing screen. On attach it subscribes to each view stream until
 * detach: the initial images, add and edit clicks, delete confirmations, newly added image paths
 * and drag moves. Deletes and moves first call the profile domain service off the UI thread. On
 * success they save an updated user through the local repository. On failure they show an error
 * dialog and send RefreshUser on the event bus. The user is re-read from the repository on every
 * access, so each handler sees whatever was saved last.
 */
package com.minevex.her.profile.images

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.login.phonenumber.ProfileImagesFiles
import com.minevex.her.models.photopicker.PhotoPickerType
import com.minevex.her.models.photopicker.ProfileItemSlot
import com.minevex.her.models.profiles.NewProfileImage
import com.minevex.her.models.users.NewUser
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.photopicker.BasePhotoSelectionPresenter
import com.minevex.her.photopicker.PhotoSlotPresenterView
import rx.Observable

class ProfileImagesEditingPresenter(
    private val profileDomainService: ProfileDomainService,
    private val userLocalRepository: UserLocalRepository,
    private val profileImagesFiles: ProfileImagesFiles,
    private val eventBus: EventBus,
    threadSpec: ThreadSpec = SameThreadSpec()
) : BasePhotoSelectionPresenter<ProfileImagesEditingPresenter.View>(
    profileImagesFiles,
    userLocalRepository,
    profileDomainService,
    threadSpec
) {

    interface View : PhotoSlotPresenterView {
        fun initWithImages(): Observable<List<NewProfileImage>>
        fun displayImage(path: String, index: Int)
        fun onImageMovedFromTo(): Observable<Pair<Int, Int>>
        fun editProfileImageClicks(): Observable<Int> // returns clicked item position
        fun confirmRemoveProfileImage(): Observable<Int> // returns clicked item position
        fun profileImagesUriAdded(): Observable<List<String>>

        fun openImagePickerBottomDialog(photoPickerType: PhotoPickerType)
        fun openConfirmDeleteDialog(position: Int)
        fun openImageOptionsDialog(position: Int, showDelete: Boolean)
        fun openTooFewImagesErrorDialog(imagesRequired: Int)
        /**
         * These defaults route the upload progress show and hide calls to
         * showProgressDialog(true/false), so a view only has to implement showProgressDialog.
         */
        override fun showUploadingProgressDialog() {
            showProgressDialog(true)
        }

        override fun hideProgressDialog() {
            showProgressDialog(false)
        }

        fun showDeleteImageButton(index: Int)
        fun hideDeleteMainProfileImageButton()
        fun showProgressDialog(loading: Boolean)
        fun hideAddImageButton(index: Int)
    }

    /**
     * Only passed to the too-few-images dialog; the delete guard below compares the image count
     * against 1 directly.
     */
    private val imagesRequired = 1

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        subscribeUntilDetached(view.initWithImages()) {
            updateSlotsWithUserImages(view)
        }

        subscribeUntilDetached(view.addProfileImageClicks()) { index ->
            addingStartSlot = ProfileItemSlot.findItemByPosition(index)
            view.openImagePickerBottomDialog(getPhotoPickerType(index))
        }

        subscribeUntilDetached(view.editProfileImageClicks()) { index ->
            ui {
                // Delete is offered for any slot after the first, and for slot 0 only when
                // profile.images is non-empty; for example, index 0 with no images gives
                // showDelete false.
                view.openImageOptionsDialog(index, index > 0 || !getUser().profile.images.isEmpty())
            }
        }

        subscribeUntilDetached(view.confirmRemoveProfileImage()) { index ->
            val allImages = getUser().profile.allImages
            bg {
                val deletingImage = allImages.getOrNull(index)
                if (deletingImage != null) {
                    val previousImages = allImages - deletingImage
                    // The last remaining image cannot be removed; with one image the
                    // too-few-images dialog opens with 1 instead.
                    if (allImages.size > 1) {
                        // Local delete
                        hideImageFromSlotItem(view, index)

                        // Remove from server
                        deleteImageFromTheServer(deletingImage, {
                            // Saves the user without the deleted image, then redraws all slots
                            // from the stored user.
                            updateDisplayingSlotsWithUserImages(saveNewUpdatedUser(previousImages))
                            updateSlotsWithUserImages(view)
                        }, { it ->
                            ui {
                                view.openErrorDialog(it.message)
                            }
                            // The slot was already hidden locally, so a user refresh is requested
                            // and the slots are redrawn to restore it.
                            eventBus.send(Event.RefreshUser())
                            updateSlotsWithUserImages(view)
                        })
                    } else {
                        ui {
                            view.openTooFewImagesErrorDialog(imagesRequired)
                        }
                    }
                }
            }
        }

        subscribeUntilDetached(view.profileImagesUriAdded()) { pathList ->
            uploadImageList(view, pathList, {
                // Slots are redrawn only when addedProfilePhotoList is set; the other callback
                // refills the empty slots from the stored user.
                if (addedProfilePhotoList != null) {
                    ui {
                        updateSlotsWithUserImages(view)
                    }
                }
            }, {
                updateEmptySlots(view, getUser())
            })
        }

        // The target is clamped to the last image; with 3 images, a drop at 5 becomes index 2.
        subscribeUntilDetached(view.onImageMovedFromTo()) { (from, to) ->
            val moveToIndex =
                if (to < getUser().profile.allImages.size) to else getUser().profile.allImages.size - 1

            bg {
                getUser().profile.allImages.getOrNull(from)?.let { currentMovingImage ->
                    profileDomainService.moveItem(currentMovingImage, moveToIndex)
                        .subscribe({
                            // The local order is rebuilt only after the server move succeeds.
                            // Moving A to 2 in [A,B,C] removes A, then inserts it at 2, giving
                            // [B,C,A], which is then saved.
                            val reorderedImages = getUser().profile.allImages.toMutableList()

                            reorderedImages.remove(currentMovingImage)
                            reorderedImages.add(moveToIndex, currentMovingImage)

                            userLocalRepository.saveNewUser(setImagesToUser(reorderedImages))
                        }, {
                            ui {
                                view.openErrorDialog(it.message)
                            }
                            eventBus.send(Event.RefreshUser())
                        })
                }
            }
        }
    }

    /**
     * Reads the repository on every call with no caching, so the values can change between two
     * calls in one handler.
     */
    private fun getUser(): NewUser = userLocalRepository.retrieveUser()
}
