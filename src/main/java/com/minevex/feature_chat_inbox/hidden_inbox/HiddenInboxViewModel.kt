/*
 * Drives the hidden-conversations inbox: it loads the first page of hidden conversations from
 * ChatRepository, publishes the result as a HiddenInboxUiState StateFlow, and sends one-off
 * HiddenInboxEvent values through a Channel. Later pages come through the BaseInboxPagingViewModel
 * overrides, which reuse the offset stored in the state. A re-match either restores the
 * conversation at once, if the user has the RE_MATCH feature, or saves the row position and opens
 * the paywall. A RE_MATCH_FROM_INBOX purchase then restores that saved row. New reports and
 * restored conversations trigger a full reload, and each reload resets the state.
 */
package com.minevex.feature_chat_inbox.hidden_inbox

import android.view.View
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.billing.PostPurchaseNotifier
import com.minevex.corecontracts.chat.ChatRepository
import com.minevex.corecontracts.chatinbox.ConversationRestoredUseCase
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.remoteconfig.DaysUntilChatArchived
import com.minevex.corecontracts.remoteconfig.MatchExpiryDays
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository
import com.minevex.corecontracts.report.ReportUseCase
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.coreui.extensions.getConversationTimeLeft
import com.minevex.feature_chat_inbox.common.BaseInboxPagingViewModel
import com.minevex.feature_chat_inbox.common.ChatInboxAnalytics
import com.minevex.feature_chat_inbox.common.InboxRow
import com.minevex.feature_chat_inbox.common.toConversation
import com.minevex.feature_chat_inbox.common.toInboxData
import com.minevex.feature_chat_inbox.hidden_inbox.notifier.AnsweredHiddenChatNotifier
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.chat.Conversation
import com.minevex.her.models.subscription.KnownPremiumFeatures
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Receives its collaborators by constructor injection; the paging base class calls back into
 * getItems, onPageEmpty, onNextPageFetched and onNextPageFetchFailed.
 */
class HiddenInboxViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val answeredHiddenChatNotifier: AnsweredHiddenChatNotifier,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val postPurchaseNotifier: PostPurchaseNotifier,
    private val userLocalRepository: UserLocalRepository,
    private val analytics: ChatInboxAnalytics,
    private val conversationRestoredUseCase: ConversationRestoredUseCase,
    private val reportUseCase: ReportUseCase,
) : BaseInboxPagingViewModel() {

    init {
        // Each collector in this block runs for as long as viewModelScope is alive, so events are
        // handled even while nothing is on screen.
        viewModelScope.launch {
            postPurchaseNotifier.onPaywallPostPurchase.collect { postPurchaseActionType ->
                if (postPurchaseActionType == PostPurchaseActionType.RE_MATCH_FROM_INBOX) {
                    // Only the paywall branch of onReMatchClick sets this, and any fetch resets it
                    // to null, so a purchase after a reload restores nothing.
                    val positionClicked = uiState.value.lastRowPositionClicked
                    if (positionClicked != null) {
                        // No shared-element views exist when returning from the paywall, so the
                        // navigation event carries null views.
                        restoreConversation(positionClicked, null, null)
                    }
                }
            }
        }

        viewModelScope.launch {
            reportUseCase.onNewReport.collect {
                // Reloads from the first page, discarding every page loaded so far.
                fetchHiddenConversations()
            }
        }

        viewModelScope.launch {
            // The conversation id is narrowed with toInt for analytics, and the source is tagged
            // "empty_state", unlike the "inbox_row" source used by restoreConversation.
            conversationRestoredUseCase.onConversationRestored.collect { (conversationId, profileId, lastMessageSentAt) ->
                analytics.unlockedRematch(
                    conversationId = conversationId.toInt(),
                    profileId = profileId,
                    daysSinceMatch = lastMessageSentAt,
                    source = "empty_state"
                )

                fetchHiddenConversations()
            }
        }
    }

    private val _uiState = MutableStateFlow(HiddenInboxUiState())
    val uiState: StateFlow<HiddenInboxUiState> = _uiState

    /**
     * Reads the remote-config flag on every call; nothing is cached.
     */
    fun matchExpiryDays(): Long = remoteConfigRepository.getFlagValue(MatchExpiryDays)

    /**
     * A default Channel is rendezvous, so send suspends until the UI collects, and receiveAsFlow
     * hands each event to exactly one collector.
     */
    private val _uiEvent = Channel<HiddenInboxEvent>()
    val uiEvent: Flow<HiddenInboxEvent> = _uiEvent.receiveAsFlow()

    fun onCreate() = fetchHiddenConversations()

    fun retry() = fetchHiddenConversations()

    fun refresh() = fetchHiddenConversations()

    private fun fetchHiddenConversations() {
        // Each fetch starts from a fresh HiddenInboxUiState, which drops the loaded rows, the
        // paging offset, lastRowPositionClicked and isLoadingRematch.
        val daysUntilChatArchived = remoteConfigRepository.getFlagValue(DaysUntilChatArchived)
        _uiState.update {
            HiddenInboxUiState(
                daysUntilHidden = daysUntilChatArchived
            )
        }

        viewModelScope.launch {
            // Always requests the first page, whatever offset was stored before.
            when (val result = chatRepository.getHiddenInbox(FIRST_ELEMENT, LIMIT_PER_PAGE)) {
                is NetworkResult.Success -> {
                    val (conversations, offset) = result.data
                    // A successful response with no conversations is shown the same way as
                    // NetworkResult.Empty.
                    if (conversations.isEmpty()) {
                        _uiState.update { state -> state.copy(screenState = HiddenInboxScreenState.EMPTY) }
                    } else {
                        val data = conversations.toInboxData()
                        // The returned offset is stored so that getItems can continue paging from
                        // it.
                        handleSuccessState(data, offset)
                    }
                }
                is NetworkResult.Empty -> {
                    _uiState.update { state -> state.copy(screenState = HiddenInboxScreenState.EMPTY) }
                }
                is NetworkResult.Error -> {
                    _uiState.update { state -> state.copy(screenState = HiddenInboxScreenState.ERROR) }
                }
            }
        }
    }

    private fun handleSuccessState(inboxRowData: List<InboxRow>, offset: String) {
        _uiState.update { state ->
            state.copy(
                items = inboxRowData,
                screenState = HiddenInboxScreenState.SUCCESS,
                offset = offset
            )
        }
    }

    private fun restoreConversation(
        position: Int,
        headerTitleView: View?,
        headerPhotoView: View?,
    ) {
        // The loading flag is set before the position is checked, so the UI shows progress even
        // for a click that resolves to nothing.
        _uiState.update { state ->
            state.copy(
                isLoadingRematch = true
            )
        }
        val selected = uiState.value.items.getOrNull(position)
        // An out-of-range position, for example after a reload shrank the list, only clears the
        // loading flag.
        if (selected == null) {
            _uiState.update { state -> state.copy(isLoadingRematch = false) }
        }
        selected?.let {
            viewModelScope.launch {
                // Empty counts as success here: the conversation is treated as restored and
                // opened.
                when (chatRepository.restoreConversation(it.id)) {
                    is NetworkResult.Success, is NetworkResult.Empty -> {
                        val conversation = it.toConversation()
                        analytics.unlockedRematch(
                            conversationId = conversation.id,
                            profileId = conversation.profile.id,
                            daysSinceMatch = conversation.lastMessageSentAt,
                            source = "inbox_row"
                        )
                        _uiState.update {
                            it.copy(isLoadingRematch = false)
                        }
                        // The conversation is built from the cached row rather than from the
                        // restore response.
                        _uiEvent.send(
                            HiddenInboxEvent.NavigateToChat(
                                conversation = conversation,
                                textView = headerTitleView,
                                imageView = headerPhotoView,
                                isRematch = true
                            )
                        )
                        // The full reload runs three seconds after the navigation event has been
                        // taken by the UI, and it replaces the entire list.
                        delay(3.seconds)
                        fetchHiddenConversations()
                    }
                    is NetworkResult.Error -> {
                        _uiState.update {
                            it.copy(isLoadingRematch = false)
                        }
                        _uiEvent.send(HiddenInboxEvent.DisplayGenericError)
                    }
                }
            }
        }
    }

    override suspend fun getItems(): NetworkResult<Pair<List<Conversation>, String>, DomainError> {
        // PAGING is published before the request, so the screen shows paging progress while it
        // waits.
        _uiState.update {
            it.copy(screenState = HiddenInboxScreenState.PAGING)
        }
        // Uses the offset from the last successful page; after a reset this is the default offset
        // in HiddenInboxUiState.
        return chatRepository.getHiddenInbox(_uiState.value.offset, LIMIT_PER_PAGE)
    }

    override fun onPageEmpty() {
        _uiState.update {
            it.copy(
                screenState = HiddenInboxScreenState.END_OF_PAGINATION
            )
        }
    }

    override fun onNextPageFetched(inboxRowData: List<InboxRow>, offset: String) {
        val oldList = _uiState.value.items
        // distinctBy keeps the first occurrence, so existing rows keep their places. For old ids
        // [1,2,3], a page [3,4] gives [1,2,3,4], while a page [2,3] gives three rows.
        val newList = (oldList + inboxRowData)
            .distinctBy { it.id }
        handleSuccessState(newList, offset)
        // No new unique rows means the end of the hidden inbox was reached
        if (oldList.size == newList.size) {
            // In the [2,3] case the sizes are 3 and 3, so the screen switches to
            // END_OF_PAGINATION.
            onPageEmpty()
        } else {
            handleSuccessState(newList, offset)
        }
    }

    override fun onNextPageFetchFailed() {
        // Launched because sending to the rendezvous channel suspends.
        viewModelScope.launch {
            _uiState.update {
                // Returns to SUCCESS so the already loaded rows stay visible, and the error is
                // reported as an event.
                it.copy(screenState = HiddenInboxScreenState.SUCCESS)
            }
            _uiEvent.send(HiddenInboxEvent.PagingError)
        }
    }

    fun onInboxItemClick(
        position: Int,
        textView: View,
        imageView: View
    ) {
        val selected = uiState.value.items.getOrNull(position)
        selected?.let {
            viewModelScope.launch {
                // Rows that are not available open a separate screen and carry no conversation
                // data.
                if (it.isAvailable) {
                    val conversation = it.toConversation()
                    _uiEvent.send(
                        HiddenInboxEvent.NavigateToChat(
                            conversation = conversation,
                            textView = textView,
                            imageView = imageView,
                            isRematch = false
                        )
                    )
                } else {
                    _uiEvent.send(HiddenInboxEvent.NavigateToUnavailableChat)
                }
            }
        }
    }

    fun updateInboxItem(
        id: Int,
        lastMessage: String
    ) {
        val items = _uiState.value.items.toMutableList()
        // The Int id is widened to Long to match the row ids, and only the first matching row is
        // edited.
        val itemToEdit = items.firstOrNull { it.id == id.toLong() }

        if (itemToEdit != null) {
            val index = items.indexOf(itemToEdit)

            // A preview that differs, ignoring case, counts as a new reply. The row leaves the
            // hidden list and the notifier is told. An equal preview leaves the list unchanged.
            if (index >= 0 && !itemToEdit.messagePreview.equals(
                    lastMessage,
                    ignoreCase = true
                )
            ) {
                items.removeAt(index)
                _uiState.update {
                    it.copy(items = items)
                }

                viewModelScope.launch {
                    answeredHiddenChatNotifier.notifyHiddenConversationWasAnswered()
                }

            }
        }
    }

    fun onReMatchClick(
        position: Int,
        textView: View,
        imageView: View
    ) {
        // Checks the locally stored features, not the server, before restoring.
        if (userLocalRepository.hasFeature(KnownPremiumFeatures.RE_MATCH)) {
            restoreConversation(position, textView, imageView)
        } else {
            // Saved so that the post-purchase collector in init can restore this row after a
            // RE_MATCH_FROM_INBOX purchase.
            _uiState.update {
                it.copy(
                    lastRowPositionClicked = position
                )
            }
            uiState.value.items.getOrNull(position)?.let { conversation ->
                conversation.lastSentAt.getConversationTimeLeft(matchExpiryDays())?.let { (timeLeft, _) ->
                    analytics.onPaywallClick(timeLeft, "inbox_row")
                }
            }
            // Always opens the paywall, even if the row lookup above found nothing.
            onCtaClick("rematch-profile", KnownPremiumFeatures.RE_MATCH)
        }
    }

    private fun onCtaClick(
        origin: String,
        knownPremiumFeatures: KnownPremiumFeatures
    ) {
        // Launched because sending to the channel suspends until the UI collects.
        viewModelScope.launch {
            _uiEvent.send(HiddenInboxEvent.NavigateToPaywall(origin, knownPremiumFeatures))
        }
    }
}
