/*
 * Runs a screen that asks the user for a face photo. Button taps become one-shot events sent on a
 * channel, while an upload moves the state flow from LOADING to SUCCESS or ERROR. To upload, the
 * image processor turns the chosen URI's path into a file, the repository uploads it at position 0
 * with a fixed reason, and then the user is refreshed from the server. A failure at any of these
 * steps sets ERROR and emits a generic error event. Success emits the event that shows the success
 * dialog and finishes.
 */
package com.minevex.com.facephotorequired

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.image.ImageProcessor
import com.minevex.corecontracts.image.ImageUploadRepository
import com.minevex.corecontracts.user.UserRemoteRepository
import com.minevex.her.models.feed.ImageSources
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FacePhotoRequiredViewModel @Inject constructor(
    private val imageProcessor: ImageProcessor,
    private val imageUploadRepository: ImageUploadRepository,
    private val remoteUserRemoteRepository: UserRemoteRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(FacePhotoRequiredUiState())
    val uiState: StateFlow<FacePhotoRequiredUiState> = _uiState

    /**
     * Default rendezvous capacity, so each send suspends until a collector takes the event.
     * receiveAsFlow hands each event to just one collector.
     */
    private val _eventChannel = Channel<FacePhotoRequiredUiEvent>()
    val eventFlow: Flow<FacePhotoRequiredUiEvent> = _eventChannel.receiveAsFlow()

    fun onAddFacePhotoClick() {
        viewModelScope.launch {
            _eventChannel.send(FacePhotoRequiredUiEvent.ShowChoosePhotoFromBottomSheet)
        }
    }

    fun onContactSupportClick() {
        viewModelScope.launch {
            _eventChannel.send(FacePhotoRequiredUiEvent.OpenSupportPage)
        }
    }

    fun onChosenPhotoFrom(it: ImageSources) {
        viewModelScope.launch {
            _eventChannel.send(FacePhotoRequiredUiEvent.StartAddItemFlow(it))
        }
    }

    fun uploadPhoto(photoUri: Uri) {
        // Set before launching, so LOADING is visible before any suspension happens.
        _uiState.update { it.copy(screenState = ScreenState.LOADING) }

        viewModelScope.launch {
            imageProcessor
                .createImageFile(imageUri = photoUri.path.orEmpty(), true)
                .onFailure {
                    handleUploadPhotoError()
                    return@launch
                }.onSuccess { file: File ->
                    imageUploadRepository
                        .uploadImage(
                            image = file,
                            position = 0,
                            reason = FACE_LOCK_REASON
                        ).onSuccess { updateUser() }
                        .onFailure { handleUploadPhotoError() }
                }
        }
    }

    fun onRetrievingPhotoError() {
        viewModelScope.launch {
            _eventChannel.send(FacePhotoRequiredUiEvent.ShowGenericError)
        }
    }

    /**
     * Shared by all three failure points: file creation, upload and user refresh.
     */
    private suspend fun handleUploadPhotoError() {
        _uiState.update { it.copy(screenState = ScreenState.ERROR) }
        _eventChannel.send(FacePhotoRequiredUiEvent.ShowGenericError)
    }

    /**
     * Runs only after a successful upload. SUCCESS is set only once the refresh also succeeds.
     */
    private suspend fun updateUser() {
        remoteUserRemoteRepository.updateUserWithServer().onFailure {
            handleUploadPhotoError()
        }.onSuccess {
            _uiState.update { it.copy(screenState = ScreenState.SUCCESS) }
            _eventChannel.send(FacePhotoRequiredUiEvent.ShowSuccessDialogAndFinish)
        }
    }

    companion object {
        /**
         * Passed as the upload reason for every photo sent from this screen.
         */
        private const val FACE_LOCK_REASON = 3
    }
}
