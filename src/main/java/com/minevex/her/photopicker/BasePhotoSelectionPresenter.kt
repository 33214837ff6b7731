/*
 * Keeps up to six profile photo slots in sync between the locally stored user, a photo service and
 * a slot view. The stored user is re-read from the local repository on every access. Its images
 * are mapped to slot positions for display, and the remaining slots are hidden with only the first
 * empty one enabled for adding. For an upload, the caller first picks a start slot through
 * setStartSlotByPosition. uploadImageList then sends each picked file to its own consecutive slot,
 * merges the successful results into the stored user, saves that user and clears the adding state.
 */
package com.minevex.her.photopicker

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.exception.HerApiException
import com.minevex.her.models.login.phonenumber.ProfileImagesFiles
import com.minevex.her.models.photopicker.PhotoPickerType
import com.minevex.her.models.photopicker.ProfileItemSlot
import com.minevex.her.models.photopicker.ProfilePhoto
import com.minevex.her.models.photopicker.ProfilePhotoService
import com.minevex.her.models.profiles.NewProfileImage
import com.minevex.her.models.profiles.ProfileDisplayingSlots
import com.minevex.her.models.users.NewUser
import com.minevex.her.models.users.UploadItem
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import java.io.File
import rx.Observable

open class BasePhotoSelectionPresenter<T : PhotoSlotPresenterView>(
    private val profileImagesFiles: ProfileImagesFiles,
    private val userLocalRepository: UserLocalRepository,
    private val profilePhotoService: ProfilePhotoService,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<T>(threadSpec) {

    /**
     *  This value represents the position from which the new image
     *  will be added from the slot chain perspective. From 0 to 5
     */
    protected var addingStartSlot: ProfileItemSlot

    /**
     * Slots of the photos being added
     */
    protected var addingSlotList: List<ProfileItemSlot>? = null

    /**
     * Slots currently displayed, filled from the user's images
     */
    protected var displayingProfileSlotList: ProfileDisplayingSlots = ProfileDisplayingSlots.none()

    /**
     * Photos added by the last upload, set while its success callback runs
     */
    protected var addedProfilePhotoList: List<ProfilePhoto>? = null

    companion object {
        /**
         * Slots are indexed 0 to 5, and updateEmptySlots also hardcodes 5 as the last index.
         */
        const val MAX_IMAGES_ALLOWED = 6
    }

    init {
        // Stays None until setStartSlotByPosition runs, and resetSlots returns it to None after a
        // successful upload.
        addingStartSlot = ProfileItemSlot.None
    }

    private val storedUser: NewUser
        get() {
            // The getter re-reads the repository on each use, so it always reflects the latest
            // saveNewUser call, and every read pays for a fresh retrieval.
            return userLocalRepository.retrieveUser()
        }

    protected fun setStartSlotByPosition(adapterPosition: Int) {
        addingStartSlot = ProfileItemSlot.findItemByPosition(adapterPosition)
    }

    private fun resetSlots() {
        addingStartSlot = ProfileItemSlot.None
        addingSlotList = null
        addedProfilePhotoList = null
    }

    /**
     * Displays all stored images inside image list and updates the empty slots
     */
    protected fun updateSlotsWithUserImages(view: PhotoSlotPresenterView) {
        // The list index becomes the slot, so EMPTY placeholders do not leave gaps: [A, EMPTY, B]
        // shows A in slot 0 and B in slot 1.
        val profileImages = storedUser.profile.allImages.filterNot { it == NewProfileImage.EMPTY }
        ui {
            val photoToDisplayList = profileImages.mapIndexed { index, newProfileImage ->
                ProfilePhoto(newProfileImage.url, ProfileItemSlot.findItemByPosition(index))
            }
            view.displayImageList(photoToDisplayList)
        }
        // This reads the user again and passes it unfiltered, so empty slots are counted from
        // allImages.size.
        updateEmptySlots(view, storedUser)
    }

    /**
     * Given a new list of profile images we save the new user inside local storage
     */
    protected fun saveNewUpdatedUser(updatedImages: List<NewProfileImage>): NewUser {
        val user = setImagesToUser(updatedImages)
        userLocalRepository.saveNewUser(user)
        return user
    }

    /**
     * Hides the images of the empty slots and enables the add image button on the first of them
     */
    protected fun updateEmptySlots(view: PhotoSlotPresenterView, user: NewUser) {
        ui {
            val firstIndex: Int? = when {
                // The first free slot equals the image count: with 4 images, slots 4 and 5 are
                // hidden and only slot 4 gets an enabled add button; with 6 images nothing
                // changes.
                user.profile.allImages.size < MAX_IMAGES_ALLOWED -> user.profile.allImages.size
                else -> null
            }
            firstIndex?.apply {
                for (i in this..5) {
                    hideImageFromSlotItem(view, i)
                    if (i == this) {
                        view.enableAddImageButton(i)
                    } else {
                        view.disableAddImageButton(i)
                    }
                }
            }
            val lastIndex = when {
                // Counts images rather than allImages: with images.size 2, 2 + 1 < 6 holds, so the
                // add button at slot 3 is also enabled.
                user.profile.images.size > 0 && user.profile.images.size + 1 < MAX_IMAGES_ALLOWED -> user.profile.images.size
                else -> null
            }
            lastIndex?.apply {
                view.enableAddImageButton(this + 1)
            }
        }
    }

    protected fun hideImageFromSlotItem(view: PhotoSlotPresenterView, position: Int) {
        ui {
            view.hideImage(position)
            view.hideDeleteImageButton(position)
        }
    }

    /**
     * The first entry becomes profileImage and the rest become images, so [A, B, C] gives
     * profileImage A and images [B, C]; an empty list returns the stored user unchanged.
     */
    protected fun setImagesToUser(list: List<NewProfileImage>): NewUser {
        if (list.isNotEmpty()) {
            return storedUser.copy(
                profile = storedUser.profile.copy(
                    images = list.drop(1),
                    profileImage = list[0]
                )
            )
        }
        return storedUser
    }

    protected fun updateDisplayingSlotsWithUserImages(updatedUser: NewUser) {
        // The slots are rebuilt from none on each call, so images removed from the user do not
        // remain in displayingProfileSlotList.
        displayingProfileSlotList = ProfileDisplayingSlots.none()
        updatedUser.profile.allImages.forEachIndexed { index, newProfileImage ->
            displayingProfileSlotList.addItemToSlotPosition(index, newProfileImage)
        }
    }

    protected fun getPhotoPickerType(position: Int): PhotoPickerType {
        when {
            // A single pick is used when replacing an existing profile image in slot 0, or when
            // exactly one slot is free (5 stored images).
            isReplaceImageOnFirstSlotEmpty(position) || getEmptySlotsCount() == 1 -> {
                return PhotoPickerType.SINGLE_MEDIA
            }
            else -> {
                return PhotoPickerType.MULTI_MEDIA
            }
        }
    }

    private fun isReplaceImageOnFirstSlotEmpty(position: Int): Boolean {
        return position == 0 && storedUser.profile.profileImage.url.isNotEmpty()
    }

    private fun getEmptySlotsCount(): Int {
        return MAX_IMAGES_ALLOWED - storedUser.profile.allImages.size
    }

    private fun NewProfileImage.mapToUploadedItem(): UploadItem {
        return UploadItem(File(url), "", url)
    }

    private fun List<String>.mapToProfilePhotoList() =
        mapIndexed { index, path -> ProfilePhoto(path, ProfileItemSlot.findItemByPosition(index + addingStartSlot.slotPosition)) }

    protected fun deleteImageFromTheServer(
        item: NewProfileImage,
        successCallBack: () -> Unit,
        errorCallBack: (Throwable) -> Unit
    ) {
        // The subscription ends when the view detaches; emitted values are ignored and
        // successCallBack runs on each onNext.
        subscribeUntilDetached(
            profilePhotoService.removeImage(item),
            onNext = { successCallBack() },
            onError = { errorCallBack(it) }
        )
    }

    protected fun uploadImageList(
        view: PhotoSlotPresenterView,
        filePathList: List<String>,
        successCallBack: (user: NewUser) -> Unit,
        errorCallBack: (throwable: Throwable) -> Unit
    ) {
        ui {
            view.showUploadingProgressDialog()
        }
        bg {
            // Files are placed consecutively from the start slot: with start 2, three paths go to
            // slots 2, 3 and 4.
            val profilePhotoList = filePathList.mapIndexed { index, path ->
                ProfilePhoto(path, ProfileItemSlot.findItemByPosition(index + addingStartSlot.slotPosition))
            }
            // Failed uploads arrive as EMPTY and are filtered out, so the remaining images are
            // merged consecutively from the start slot. The user is saved before successCallBack
            // runs. addedProfilePhotoList is set before the callback and cleared by resetSlots
            // after it, so it can only be read during the callback.
            subscribeUntilDetached(
                onNext = {
                    val filteredList = it.filterNotEmpty()
                    val user = addUploadedPhotos(storedUser, filteredList, addingStartSlot.slotPosition)
                    addedProfilePhotoList = profilePhotoList
                    userLocalRepository.saveNewUser(user)
                    successCallBack(user)
                    resetSlots()
                    ui {
                        view.hideProgressDialog()
                    }
                },
                observable = profilePhotoList.mapToUploadedItemObservable().zipToObservableOfOneSingleList(),
                onError = {
                    ui {
                        // For HerApiException the message shown comes from its cause; for other
                        // errors it is the throwable's own message. In both cases the progress
                        // dialog is hidden afterwards.
                        if (it is HerApiException) {
                            ui {
                                view.openErrorDialog(it.cause.localizedMessage)
                            }
                        } else {
                            ui {
                                view.openErrorDialog(it.message)
                            }
                        }
                        view.hideProgressDialog()
                    }
                }
            )
        }
    }

    /**
     * Each picked file is first copied through profileImagesFiles, and the returned path is
     * uploaded to the photo's slot position.
     */
    private fun List<ProfilePhoto>.mapToUploadedItemObservable() = map {
        val item = UploadItem(
            File(
                profileImagesFiles.copyFileToImageProfileFile(
                    ProfileImagesFiles.ProfileImages.NONE,
                    it.filePath,
                    false
                )
            )
        )
        // An error is replaced by EMPTY so that one failed upload does not fail the whole zip.
        profilePhotoService
            .addImageToUser(item, it.slot.slotPosition)
            .onErrorResumeNext { Observable.just(NewProfileImage.EMPTY) }
    }

    /**
     * Compares by id only, so any image sharing EMPTY's id is also dropped.
     */
    private fun List<NewProfileImage>.filterNotEmpty() = filter { it.id != NewProfileImage.EMPTY.id }

    /**
     * The zip function receives untyped values, which are cast back to NewProfileImage in source
     * order.
     */
    private fun List<Observable<NewProfileImage>>.zipToObservableOfOneSingleList(): Observable<List<NewProfileImage>> =
        Observable.zip(this) { it.map { newProfileImage -> newProfileImage as NewProfileImage } }
}
