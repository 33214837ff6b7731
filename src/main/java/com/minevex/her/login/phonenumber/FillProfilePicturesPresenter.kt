/*
 * Drives the photo step of phone-number sign-up by connecting view event streams to user storage,
 * the base class's slot list, its upload and delete helpers, and the face detector. On attach it
 * marks the secondary add buttons disabled, seeds the slots from the stored user, and listens for
 * sign-up bus events that save the user and lay out their images. Successful uploads and deletions
 * refresh the slots and re-check the continue button against minimumImagesRequired. Continue scans
 * the main image for faces: one face submits directly, while none or several ask for confirmation
 * first. Every UI helper ignores positions outside 0..5, and position 0 is treated as the main
 * image.
 */
package com.minevex.her.login.phonenumber

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.exhaustive
import com.minevex.her.models.login.phonenumber.HerFaceDetector
import com.minevex.her.models.login.phonenumber.ProfileImagesFiles
import com.minevex.her.models.photopicker.PhotoPickerType
import com.minevex.her.models.photopicker.ProfileItemSlot
import com.minevex.her.models.photopicker.ProfilePhoto
import com.minevex.her.models.photopicker.ProfilePhotoService
import com.minevex.her.models.profiles.NewProfileImage
import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.models.users.NewUser
import com.minevex.her.models.users.UploadItem
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.photopicker.BasePhotoSelectionPresenter
import com.minevex.her.photopicker.PhotoSlotPresenterView
import rx.Observable
import java.util.concurrent.TimeUnit

class FillProfilePicturesPresenter(
    private val profileImagesFiles: ProfileImagesFiles,
    private val eventBus: EventBus,
    private val userStorage: UserLocalRepository,
    private val profilePhotoService: ProfilePhotoService,
    private val herFaceDetector: HerFaceDetector,
    private val minimumImagesRequired: Int,
    private val storedVariables: StoredVariables,
    threadSpec: ThreadSpec = SameThreadSpec()
) : BasePhotoSelectionPresenter<FillProfilePicturesPresenter.View>(
    profileImagesFiles,
    userStorage,
    profilePhotoService,
    threadSpec
) {

    /**
     * Counts every non-EMPTY item in displayingProfileSlotList, so placeholders don't count; a
     * main image plus two secondary images gives 3.
     */
    private fun getCurrentPhotoCount(): Int {
        return displayingProfileSlotList.getAllItems().count { it != UploadItem.EMPTY }
    }

    /**
     * This one rule governs both the continue button state and the continue click check; with
     * minimumImagesRequired of 3, two photos fail it.
     */
    private fun getCanEnableContinueButton(): Boolean {
        return getCurrentPhotoCount() >= minimumImagesRequired
    }

    /**
     * Holds the latest verified-user event. A NameAndDobEntered event replaces it with a
     * PhoneNumberVerified that wraps that event's user.
     */
    private var currentPhoneNumberVerificationData: Event.PhoneNumberLogInSteps.PhoneNumberVerified? =
        null

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        ui {
            view.adjustImageRecyclerViewHeight()
            view.setImagesMinimum(minimumImagesRequired)
        }

        updateDisplayingSlotsWithUserImages(userStorage.retrieveUser())
        // Slots 1..5 start with their add buttons disabled; setUserImagesToProfileSlots and
        // resetPositions enable the first free one once images are known.
        disableAllSecondaryImagesButtons(view)

        subscribeUntilDetached(eventBus.observePastEvents(Event.PhoneNumberLogInSteps.PhoneNumberVerified::class)) {
            this.currentPhoneNumberVerificationData = it
            userStorage.saveNewUser(it.user)
        }

        // The user is saved and laid out in bg; setUserImagesToProfileSlots switches back to ui
        // itself for the view calls.
        subscribeUntilDetached(eventBus.observePastEvents(Event.PhoneNumberLogInSteps.NameAndDobEntered::class)) {

            this.currentPhoneNumberVerificationData =
                Event.PhoneNumberLogInSteps.PhoneNumberVerified(it.user)

            bg {
                userStorage.saveNewUser(it.user)
                setUserImagesToProfileSlots(view, it.user)
            }
        }

        subscribeUntilDetached(view.addProfileImageClicks()) { position ->
            setStartSlotByPosition(position)
            openImagePickerBottomDialog(view, position)
        }

        // The images are read before switching to bg, so the position refers to the list as it
        // stood at the tap. A position with no image does nothing. When only one image exists,
        // deletion is refused and the too-few dialog opens instead, so an allImages of size 1
        // never reaches the server.
        subscribeUntilDetached(view.confirmRemoveProfileImage()) { position ->
            val allImages = userStorage.retrieveUser().profile.allImages
            bg {
                allImages.getOrNull(position)?.let { currentImage ->
                    val newImages = allImages - currentImage
                    if (allImages.size > 1) {
                        // The slot is hidden before the server call. On error only
                        // updateSlotsWithUserImages runs, and the stored user is left as it was.
                        hideItem(view, position)

                        deleteImageFromTheServer(
                            currentImage,
                            successCallBack = {
                                val user = saveNewUpdatedUser(newImages)
                                updateDisplayingSlotsWithUserImages(user)
                                updateSlotsWithUserImages(view)
                                checkContinueButtonStatus(view)
                            },
                            errorCallBack = {
                                updateSlotsWithUserImages(view)
                            }
                        )
                    } else {
                        ui { view.openTooFewImagesErrorDialog(minimumImagesRequired) }
                    }
                }
            }
        }

        // Each emission is one list of picked file paths, uploaded as a batch. On success the
        // slots are refreshed only when the base class's addedProfilePhotoList is non-null.
        subscribeUntilDetached(view.profileImagesUriAdded()) { filePathList ->
            bg {
                uploadImageList(
                    view,
                    filePathList,
                    successCallBack = { updatedUser ->
                        val addedPhotos = addedProfilePhotoList
                        if (addedPhotos != null) {
                            updateSlotsWithUserImages(view)
                            updateDisplayingSlotsWithUserImages(updatedUser)
                            checkContinueButtonStatus(view)
                        }
                    },
                    errorCallBack = {
                        ui { view.showErrorToast() }
                    }
                )
            }
        }

        // throttleFirst drops further taps within one second, so a quick double tap starts only
        // one scan. A null main image starts no scan and shows nothing.
        subscribeUntilDetached(view.continueButtonClicks().throttleFirst(1, TimeUnit.SECONDS)) {
            if (!getCanEnableContinueButton()) {
                view.openTooFewImagesErrorDialog(minimumImagesRequired)
            } else {
                val imageUri = displayingProfileSlotList.mainProfileItem.image
                if (imageUri != null) {
                    bg { herFaceDetector.scanFaces(imageUri.path) }
                }
            }
        }

        subscribeUntilDetached(view.facesDetected()) {
            // Only exactly one face submits straight away. None and Multiple both open the
            // confirmation dialog, whose answer reaches submitProfile through
            // confirmProfileSubmission.
            when (it) {
                HerFaceDetector.FacesDetected.None -> openIsThisYouDialog(view)
                HerFaceDetector.FacesDetected.One -> submitProfile(view)
                is HerFaceDetector.FacesDetected.Multiple -> openIsThisYouDialog(view)
            }.exhaustive
        }

        subscribeUntilDetached(view.confirmProfileSubmission()) {
            submitProfile(view)
        }

        subscribeUntilDetached(view.editProfileImageClicks()) { position ->
            ui {
                view.openImageOptionsDialog(
                    position,
                    showDelete = position > 0 || !userStorage.retrieveUser().profile.images.isEmpty()
                )
            }
        }
    }

    /**
     * Hides each slot from currentSize up to 5 and enables the add button only at currentSize, the
     * first free slot; the later ones are disabled. With 2 images, slot 2 becomes addable and
     * slots 3..5 are disabled. At 6 or more images the loop is skipped.
     */
    internal fun resetPositions(view: View, updatedUser: NewUser) {
        val currentSize = updatedUser.profile.allImages.size

        if (currentSize < 6) {
            for (index in currentSize..5) {
                hideItem(view, index)
                when (index) {
                    currentSize -> enableAddImageButton(view, index)
                    else -> disableAddImageButton(view, index)
                }
            }
        }
        if (updatedUser.profile.images.isNotEmpty()) {
            // This goes through the helper, so the 0..5 range check applies to currentSize.
            enableAddImageButton(view, currentSize)
        }
    }

    //region display user's existing images

    internal fun setUserImagesToProfileSlots(view: View, user: NewUser) {
        ui {
            // EMPTY placeholders are dropped first, so the remaining images fill slots 0..n-1 in
            // list order with no gaps.
            user.profile.allImages.filter { it != NewProfileImage.EMPTY }.let {
                if (it.isNotEmpty()) {
                    displayImageList(view, mapToProfilePhotos(it))
                    it.forEachIndexed { index, image ->
                        displayingProfileSlotList.addItemToSlotPosition(index, image)
                        hideAddImageButton(view, index)
                        when (index) {
                            // Slot 0 is the main image, whose delete button is hidden; the other
                            // slots get delete buttons.
                            0 -> {
                                ui { view.hideDeleteMainProfileImageButton() }
                            }
                            else -> {
                                showDeleteImageButton(view, index)
                            }
                        }
                    }
                    // After placement, the continue button is re-checked, slot n (the first free
                    // one) is enabled, and resetPositions tidies the trailing slots.
                    checkContinueButtonStatus(view)
                    enableAddImageButton(view, it.size)
                    resetPositions(view, user)
                } else {
                    // With no images, the main delete button is hidden and the add button is
                    // enabled at slot 1.
                    ui {
                        view.hideDeleteMainProfileImageButton()
                        enableAddImageButton(view, 1)
                    }
                }
            }
        }
    }

    /**
     * The list index picks the slot through ProfileItemSlot.findItemByPosition, so list order
     * decides which slot each photo lands in.
     */
    internal fun mapToProfilePhotos(images: List<NewProfileImage>): List<ProfilePhoto> {
        return images.mapIndexed { index, image ->
            ProfilePhoto(
                image.url,
                ProfileItemSlot.findItemByPosition(index)
            )
        }
    }
    
    //endregion

    private fun submitProfile(view: View) {
        // Continue is disabled before the progress dialog and the bus send. The onboarding-done
        // flag is then written as false in bg, after ProfilePicturesUploaded is sent.
        disableContinueButton(view)
        ui { view.showLoginProgressDialog() }
        bg {
            eventBus.send(Event.PhoneNumberLogInSteps.ProfilePicturesUploaded)
            storedVariables.setIsOnboardingDoneSuccessfully(false)
        }
    }


    // region UI

    private fun disableAllSecondaryImagesButtons(view: View) {
        // The range 1..5 leaves out the main slot 0.
        ui { (1..5).forEach { view.disableAddImageButton(it) } }
    }

    private fun openImagePickerBottomDialog(view: View, position: Int) {
        ui { view.openImagePickerBottomDialog(false, getPhotoPickerType(position)) }
    }

    internal fun displayImageList(view: View, photoList: List<ProfilePhoto>) {
        ui { view.displayImageList(photoList) }
    }

    /**
     * Positions outside 0..5 are ignored without error; the add-button helpers below use the same
     * guard.
     */
    internal fun hideItem(view: View, position: Int) {
        ui {
            if (position in 0..5) {
                view.hideImage(position)
                view.hideDeleteImageButton(position)
            }
        }
    }

    internal fun hideAddImageButton(view: View, position: Int) {
        ui { if (position in 0..5) view.hideAddImageButton(position) }
    }

    internal fun showDeleteImageButton(view: View, position: Int) {
        // The range starts at 1, so this helper never shows a delete button on the main slot.
        ui { if (position in 1..5) view.showDeleteImageButton(position) }
    }

    internal fun enableAddImageButton(view: View, position: Int) {
        ui {
            if (position in 0..5) {
                view.showAddImageButton(position)
                view.enableAddImageButton(position)
            }
        }
    }

    private fun disableAddImageButton(view: View, position: Int) {
        ui { if (position in 0..5) view.disableAddImageButton(position) }
    }

    /**
     * Runs after each upload, deletion and slot fill, so the button follows getCurrentPhotoCount.
     */
    internal fun checkContinueButtonStatus(view: View) {
        ui {
            if (getCanEnableContinueButton()) view.enableContinueButton()
            else view.disableContinueButton()
        }
    }

    private fun disableContinueButton(view: View) {
        ui { view.disableContinueButton() }
    }

    private fun openIsThisYouDialog(view: View) {
        ui { view.openIsThisYouDialog() }
    }

    //endregion

    interface View : PhotoSlotPresenterView {

        fun adjustImageRecyclerViewHeight()
        /**
         * Emits the file paths of picked images; each emission is handled as one upload batch.
         */
        fun profileImagesUriAdded(): Observable<List<String>>
        fun setImagesMinimum(minimumCount: Int)

        fun enableContinueButton()
        fun disableContinueButton()
        fun openNoImagesErrorDialog()
        fun openTooFewImagesErrorDialog(atLeast: Int)
        fun showLoginProgressDialog()
        fun showDeletingProgressDialog()
        fun showErrorToast()

        fun continueButtonClicks(): Observable<Unit>

        @Deprecated("use displayImageList")
        fun displayImage(filePath: String, position: Int)

        /**
         * Emits the slot position the user confirmed for deletion.
         */
        fun confirmRemoveProfileImage(): Observable<Int>
        fun openConfirmDeleteDialog(position: Int)
        fun openImageOptionsDialog(position: Int, showDelete: Boolean)

        fun hideDeleteMainProfileImageButton()
        fun hideAddMainProfileImageButton()
        fun showAddImageButton(position: Int)
        fun hideAddImageButton(position: Int)
        fun showDeleteImageButton(position: Int)
        fun setHint(hint: String, position: Int)

        /**
         * Emits the result of a scan started by a continue click.
         */
        fun facesDetected(): Observable<HerFaceDetector.FacesDetected>
        fun confirmProfileSubmission(): Observable<Unit>
        fun openImagePickerBottomDialog(
            withText: Boolean,
            photoPickerType: PhotoPickerType
        )
        fun openIsThisYouDialog()
        /**
         * Emits the tapped slot position, which is used to open the options dialog.
         */
        fun editProfileImageClicks(): Observable<Int>
    }
}
