/*
 * Lists the one-off actions the face-photo-required screen can request from its UI: start adding a
 * photo from a given image source, show the photo chooser or a success dialog and finish, show an
 * error, or open support.
 */
package com.minevex.com.facephotorequired

import com.minevex.her.models.feed.ImageSources

sealed class FacePhotoRequiredUiEvent {
    data class StartAddItemFlow(val source: ImageSources) : FacePhotoRequiredUiEvent()
    data object ShowChoosePhotoFromBottomSheet : FacePhotoRequiredUiEvent()
    data object ShowSuccessDialogAndFinish : FacePhotoRequiredUiEvent()
    data object ShowGenericError : FacePhotoRequiredUiEvent()
    data object OpenSupportPage : FacePhotoRequiredUiEvent()
}
