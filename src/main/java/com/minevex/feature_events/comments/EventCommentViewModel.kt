/*
 * Holds the comment list for an event screen and turns taps on a comment row into one-off UI
 * events or repository calls. Screen state lives in one StateFlow of EventCommentUiState that is
 * replaced through copy, while dialogs, navigation, errors and the sent confirmation go through a
 * Channel read as a Flow. Each position-based handler looks the row up with getOrNull on the
 * current list and does nothing when the index is out of range, so createComments has to supply
 * the list first. The report, delete and send flows show the loading dialog before the call and
 * hide it on every result branch.
 */
package com.minevex.feature_events.comments

import android.net.Uri
import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.socialevents.SocialEventsRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.coreui.extensions.addMinutes
import com.minevex.feature_events.postCommentToEventComment
import com.minevex.her.models.feed.PostComment
import com.minevex.her.models.updated
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EventCommentViewModel @Inject constructor(
    private val userLocalRepository: UserLocalRepository,
    private val socialEventsRepository: SocialEventsRepository
) : ViewModel() {

    /**
     * Default Channel capacity is rendezvous, so send suspends until a collector takes the event;
     * with receiveAsFlow each event reaches only one collector.
     */
    private val _uiEvent = Channel<EventCommentUiEvent>()
    val uiEvent: Flow<EventCommentUiEvent> = _uiEvent.receiveAsFlow()

    private val _uiState = MutableStateFlow(EventCommentUiState())
    val uiState: StateFlow<EventCommentUiState>
        get() = _uiState

    /**
     * Replaces the whole list, and the positions passed to the click handlers index into this
     * list.
     */
    fun createComments(eventComment: List<EventComment>) {
        _uiState.update { it.copy(
            eventComments = eventComment
        ) }
    }

    /**
     * Compares the stored user's profile id with the comment's userId to choose the delete dialog
     * or the report dialog, passing the position back so the confirm handler finds the same row.
     */
    fun onActionMenuClick(position: Int) {
        _uiState.value.eventComments.getOrNull(position)?.let {
            viewModelScope.launch {
                if (userLocalRepository.retrieveUser().profile.id == it.userId) {
                    _uiEvent.send(EventCommentUiEvent.ShowDeleteMyOwnComment(position))
                } else {
                    _uiEvent.send(EventCommentUiEvent.ShowReportComment(position))
                }
            }
        }
    }

    fun onUserProfileClick(position: Int) {
        _uiState.value.eventComments.getOrNull(position)?.let {
            viewModelScope.launch {
                if (userLocalRepository.retrieveUser().profile.id == it.userId) {
                    _uiEvent.send(EventCommentUiEvent.NavigateToMyOwnProfile)
                } else {
                    _uiEvent.send(EventCommentUiEvent.NavigateToUserProfile(it.userId))
                }
            }
        }
    }

    fun onLikeCommentClick(position: Int) {
        _uiState.value.eventComments.getOrNull(position)?.let {
            // An already liked row returns at once, so a second tap cannot raise the counter
            // again.
            if (it.isLikedByMe) return
            viewModelScope.launch {
                // The list holds the row's copy with isLikedByMe set and likesCounter one higher
                // (4 becomes 5) before the repository call runs, so the screen shows the like
                // without waiting for the server.
                val updatedList = _uiState.value.eventComments.updated(
                    position,
                    it.copy(isLikedByMe = true, likesCounter = it.likesCounter + 1)
                )
                _uiState.update { it.copy(eventComments = updatedList) }
                socialEventsRepository.likeSocialEventComment(it.commentId)
            }
        }
    }

    fun onCommentImageClick(position: Int) {
        _uiState.value.eventComments.getOrNull(position)?.let {
            // Rows without an image ignore the tap.
            if (it.commentAsImage == null) return
            viewModelScope.launch {
                _uiEvent.send(EventCommentUiEvent.NavigateToImageGallery(it.commentAsImage))
            }
        }
    }

    fun onConfirmReportComment(position: Int, reason: String) {
        _uiState.value.eventComments.getOrNull(position)?.let { eventComment ->
            _uiState.update { it.copy(isLoadingDialogVisible = true) }
            viewModelScope.launch {
                // The report call gets the event id, the user's reason and the comment id.
                with(socialEventsRepository.reportEventComment(eventComment.eventId, reason, eventComment.commentId)) {
                    when (this) {
                        is NetworkResult.Success -> {
                            val updatedList = _uiState.value.eventComments.toMutableList()
                            // Removes by commentId on a fresh read of the state rather than by
                            // position, because the list can change while the call is suspended;
                            // Empty is handled the same way as Success.
                            updatedList.removeAll { c -> c.commentId == eventComment.commentId }
                            _uiState.update { it.copy(eventComments = updatedList, isLoadingDialogVisible = false) }
                        }
                        is NetworkResult.Error -> {
                            // On Error the row stays, and since send waits for a collector, the
                            // loading dialog stays up until the error event is taken.
                            _uiEvent.send(EventCommentUiEvent.ShowGenericError)
                            _uiState.update { it.copy(isLoadingDialogVisible = false) }
                        }
                        is NetworkResult.Empty -> {
                            val updatedList = _uiState.value.eventComments.toMutableList()
                            updatedList.removeAll { c -> c.commentId == eventComment.commentId }
                            _uiState.update { it.copy(eventComments = updatedList, isLoadingDialogVisible = false) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the report flow: the row is removed by commentId on Success or Empty, and only Error
     * keeps it and shows the generic error.
     */
    fun onConfirmDeleteMyOwnComment(position: Int) {
        _uiState.value.eventComments.getOrNull(position)?.let { eventComment ->
            _uiState.update { it.copy(isLoadingDialogVisible = true) }
            viewModelScope.launch {
                with(socialEventsRepository.deleteMyEventComment(eventComment.eventId, eventComment.commentId)) {
                    when (this) {
                        is NetworkResult.Success -> {
                            val updatedList = _uiState.value.eventComments.toMutableList()
                            updatedList.removeAll { c -> c.commentId == eventComment.commentId }
                            _uiState.update { it.copy(eventComments = updatedList, isLoadingDialogVisible = false) }
                        }
                        is NetworkResult.Error -> {
                            _uiEvent.send(EventCommentUiEvent.ShowGenericError)
                            _uiState.update { it.copy(isLoadingDialogVisible = false) }
                        }
                        is NetworkResult.Empty -> {
                            val updatedList = _uiState.value.eventComments.toMutableList()
                            updatedList.removeAll { c -> c.commentId == eventComment.commentId }
                            _uiState.update { it.copy(eventComments = updatedList, isLoadingDialogVisible = false) }
                        }
                    }
                }
            }

        }
    }

    fun onSendNewCommentClick(comment: String, eventId: Int) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingDialogVisible = true) }
            // This call takes the event id as a Long, while the image call takes the Int as it is.
            with(socialEventsRepository.sendCommentAsText(comment, eventId.toLong())) {
                when (this) {
                    is NetworkResult.Success -> handleSendCommentSuccess(this.data)
                    is NetworkResult.Empty -> {
                        _uiState.update { it.copy(isLoadingDialogVisible = false) }
                        _uiEvent.send(EventCommentUiEvent.OnCommentSent)
                    }
                    is NetworkResult.Error ->  handleSendCommentError()
                }
            }
        }
    }

    fun onSendNewCommentWithImageClick(comment: String, eventId: Int, photoUri: Uri) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingDialogVisible = true) }
            // The Uri's path becomes the File; a null path becomes an empty one through orEmpty.
            with(socialEventsRepository.sendCommentAsImage(File(photoUri.path.orEmpty()), eventId, comment)) {
                when (this) {
                    is NetworkResult.Success -> handleSendCommentSuccess(this.data)
                    is NetworkResult.Empty -> {
                        _uiState.update { it.copy(isLoadingDialogVisible = false) }
                        _uiEvent.send(EventCommentUiEvent.OnCommentSent)
                    }
                    is NetworkResult.Error -> handleSendCommentError()
                }
            }
        }
    }

    private suspend fun handleSendCommentSuccess(postComment: PostComment) {
        // Uses a time one minute before now, so getRelativeTimeSpanString gives a past label such
        // as "1 minute ago" in place of the server's value.
        val itemTime = Date().addMinutes(-1).time
        val eventComment = postCommentToEventComment(postComment).copy(commentedAt = DateUtils.getRelativeTimeSpanString(itemTime).toString())
        val updatedList = _uiState.value.eventComments.toMutableList()
        // Putting the new comment at index 0 shows it at the top and shifts every existing row's
        // position up by one.
        updatedList.add(0, eventComment)
        _uiState.update { it.copy(eventComments = updatedList, isLoadingDialogVisible = false) }
        _uiEvent.send(EventCommentUiEvent.OnCommentSent)
    }

    /**
     * Sends the error event before hiding the loading dialog, the same order as the report and
     * delete Error branches.
     */
    private suspend fun handleSendCommentError() {
        _uiEvent.send(EventCommentUiEvent.ShowGenericError)
        _uiState.update { it.copy(isLoadingDialogVisible = false) }
    }

}
