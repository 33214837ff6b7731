/*
 * Runs an inbox screen: it loads the first page of conversations together with the who-liked-me
 * profiles, sorts the result into a screen state, and publishes it through a StateFlow, while
 * one-shot navigation and error events go through a channel. Reports, new matches, answered hidden
 * chats and restored conversations each trigger a full reload through fetchInbox, which first
 * resets the state. Later pages arrive through the paging base class hooks, which read the stored
 * offset and merge rows by id. A rematch either restores the conversation at once when the feature
 * is owned, or stores the clicked position and opens a paywall whose post-purchase signal resumes
 * the restore for that position.
 */
package com.minevex.feature_chat_inbox.inbox

import android.view.View
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.abtest.AbTestRepository
import com.minevex.corecontracts.billing.PostPurchaseNotifier
import com.minevex.corecontracts.chat.AskForAppReviewUseCase
import com.minevex.corecontracts.chat.ChatRepository
import com.minevex.corecontracts.chatinbox.ChatInboxUseCasesContracts
import com.minevex.corecontracts.chatinbox.ConversationRestoredUseCase
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.error.foldAndWait
import com.minevex.corecontracts.match.NewMatchUseCase
import com.minevex.corecontracts.notifications.UnreadCountersNotifier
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
import com.minevex.her.models.orDefault
import com.minevex.her.models.updated
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.chat.Conversation
import com.minevex.her.models.subscription.KnownPremiumFeatures
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class InboxViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val analytics: ChatInboxAnalytics,
    private val unreadNotificationNotifier: UnreadCountersNotifier,
    private val userLocalRepository: UserLocalRepository,
    private val chatInboxRowCountUseCase: ChatInboxUseCasesContracts.ChatInboxRowCountUseCase,
    private val answeredHiddenChatNotifier: AnsweredHiddenChatNotifier,
    private val newMatchUseCase: NewMatchUseCase,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val reportUseCase: ReportUseCase,
    private val abTestRepository: AbTestRepository,
    private val askForAppReviewUseCaseImpl: AskForAppReviewUseCase,
    private val conversationRestoredUseCase: ConversationRestoredUseCase,
    private val postPurchaseNotifier: PostPurchaseNotifier
) : BaseInboxPagingViewModel() {

    /**
     * -1 means not yet recorded; trackExit reports time spent only when both stamps are positive,
     * so a pause before any onCreateView logs nothing.
     */
    private var lastVisibleTimeStamp: Long = -1
    private var lastHiddenTimeStamp: Long = -1

    private val _uiState = MutableStateFlow(InboxUiState())
    val uiState: StateFlow<InboxUiState> get() = _uiState

    /**
     * A default Channel suspends each send until a collector takes the event, and receiveAsFlow
     * hands every event to a single collector.
     */
    private val _uiEvent = Channel<InboxEvent>()
    val event: Flow<InboxEvent> = _uiEvent.receiveAsFlow()
    /**
     * Lazy, so the notifier flow is first read in handleSuccessState; its current value may be
     * null, and then the like count falls back to its default.
     */
    private val notifications by lazy { unreadNotificationNotifier.unreadNotificationCountsFlow }

    /**
     * Read from remote config on every call, so it follows any change to the flag.
     */
    fun matchExpiryDays(): Long = remoteConfigRepository.getFlagValue(MatchExpiryDays).toLong()

    init {
        viewModelScope.launch {
            askForAppReviewUseCaseImpl.onAskToReviewTheApp.collect {
                _uiEvent.send(InboxEvent.ShowReviewAppFlow)
            }
        }
        viewModelScope.launch {
            postPurchaseNotifier.onPaywallPostPurchase.collect { actionType ->
                if (actionType == PostPurchaseActionType.RE_MATCH_FROM_INBOX) {
                    // The position was stored by onReMatchClick before the paywall opened; if no
                    // rematch click happened, nothing is restored.
                    val position = _uiState.value.lastRowPositionClicked
                    if (position != null) {
                        // No row views are available from the paywall path, so navigation carries
                        // nulls for both.
                        restoreConversation(position, null, null)
                    }
                }
            }
        }

        viewModelScope.launch {
            // Any of the three sources firing causes a full reload, which drops already paged
            // rows.
            merge(
                reportUseCase.onNewReport,
                newMatchUseCase.onNewMatch,
                answeredHiddenChatNotifier.onHiddenConversationAnswered
            ).collect { fetchInbox() }
        }

        viewModelScope.launch {
            // The triple's first value is converted to Int for analytics, and the event is
            // attributed to the empty state.
            conversationRestoredUseCase.onConversationRestored.collect { data ->
                analytics.unlockedRematch(
                    data.first.toInt(),
                    data.second,
                    data.third,
                    "empty_state"
                )
                fetchInbox()
            }
        }
    }

    fun onCreateView() {
        fetchInbox()
        trackOpen()
    }

    fun onPause() {
        trackExit()
    }

    /**
     * Resetting first clears items, offset and flags, so each reload starts from a default state
     * until the requests finish.
     */
    private fun fetchInbox() {
        // Reset state
        _uiState.updateAndGet { InboxUiState() }
        viewModelScope.launch {
            // The third lambda receives both results and the fourth sets the ERROR state; there is
            // no partial result in which only one request succeeded.
            foldAndWait(
                { chatRepository.getWhoLikedMe() },
                { chatRepository.getUserInbox(FIRST_ELEMENT, NUMBER_OF_CONVERSATIONS_TO_FETCH) },
                { whoLikedMe, inbox ->
                    val allRows = inbox.first.toInboxData()
                    val brazeCards = allRows.filter { it.detail.adContentCardGroup != null }
                    when {
                        allRows.isNotEmpty() -> {
                            // Example: an inbox of exactly one row that is an ad card is shown as
                            // the empty state holding that card, while one ordinary conversation
                            // goes to the success state.
                            if (allRows.size == SINGLE_BRAZE_DM && brazeCards.size == SINGLE_BRAZE_DM) {
                                handleEmptyOrSingleBrazeDmState(brazeCards.first())
                            } else {
                                handleSuccessState(allRows, inbox.second)
                            }
                        }

                        // With no rows at all, holders of the who-liked-you feature get the
                        // premium empty state and everyone else gets the empty state with no card.
                        hasWhoLikedYou() -> handlePremiumEmptyState()
                        else -> handleEmptyOrSingleBrazeDmState(null)
                    }
                    // Runs on every successful load, including empty ones, which then save a count
                    // of zero.
                    saveUserRowCount(allRows)
                    // Keep only the first 5 people who liked you
                    _uiState.update { it.copy(profiles = whoLikedMe.take(NUMBER_OF_PEOPLE_WHO_LIKED_YOU)) }
                },
                { _, _ ->
                    _uiState.update { it.copy(screenState = InboxScreenState.ERROR) }
                }
            )
        }
    }

    private fun handlePremiumEmptyState() {
        _uiState.update { inboxUiState ->
            inboxUiState.copy(screenState = InboxScreenState.PREMIUM_EMPTY_STATE)
        }
    }

    /**
     * A null card gives an empty item list; daysUntilHidden is read from remote config each time.
     */
    private fun handleEmptyOrSingleBrazeDmState(brazeDm: InboxRow?) {
        _uiState.update { state ->
            state.copy(
                items = listOfNotNull(brazeDm),
                screenState = InboxScreenState.EMPTY_OR_BRAZE_DM,
                daysUntilHidden = remoteConfigRepository.getFlagValue(DaysUntilChatArchived).toLong()
            )
        }
    }

    /**
     * The offset stored here is what getItems sends to request the next page.
     */
    private fun handleSuccessState(inboxRowData: List<InboxRow>, offset: String) {
        val hasWhoLikedYou = hasWhoLikedYou()
        val unreadLikeCount = notifications.value?.unreadLikeNotifications.orDefault()
        _uiState.update { currentState ->
            currentState.copy(
                offset = offset,
                items = inboxRowData,
                screenState = InboxScreenState.SUCCESS,
                hasWhoLikedYou = hasWhoLikedYou,
                likesCount = unreadLikeCount,
                daysUntilHidden = remoteConfigRepository.getFlagValue(DaysUntilChatArchived).toLong()
            )
        }
    }

    private fun saveUserRowCount(inboxRowData: List<InboxRow>) {
        viewModelScope.launch {
            // Example: three rows, one an ad card and one unavailable, saves a count of 1.
            val conversations = inboxRowData.filter { it.detail.adContentCardGroup == null && it.isAvailable }
            chatInboxRowCountUseCase.saveRowCount(conversations.size)
        }
    }

    private fun trackOpen() {
        lastVisibleTimeStamp = System.currentTimeMillis()
        analytics.openConversations()
    }

    /**
     * Example: visible at 10,000 ms and hidden at 75,500 ms gives 65 seconds, because the integer
     * division truncates.
     */
    private fun trackExit() {
        lastHiddenTimeStamp = System.currentTimeMillis()
        if (lastHiddenTimeStamp > 0 && lastVisibleTimeStamp > 0) {
            val timeSpentValue = ((lastHiddenTimeStamp - lastVisibleTimeStamp) / 1000).toInt()
            analytics.exitConversation(timeSpentValue)
        }
    }

    private fun hasWhoLikedYou(): Boolean {
        return userLocalRepository.hasFeature(KnownPremiumFeatures.WHO_LIKED_YOU)
    }

    private fun restoreConversation(position: Int, textView: View?, imageView: View?) {
        // The loading flag is raised before the lookup so that every exit path below has to clear
        // it.
        _uiState.update { it.copy(isLoadingRematch = true) }
        val inboxRowItem = _uiState.value.items.getOrNull(position)
        // A position outside the current list only clears the flag and sends no event.
        if (inboxRowItem == null) {
            _uiState.update { it.copy(isLoadingRematch = false) }
        }
        inboxRowItem?.let {
            viewModelScope.launch {
                // Empty is handled like Success, so a restore with no response body still opens
                // the chat.
                when (val result = chatRepository.restoreConversation(inboxRowItem.id)) {
                    is NetworkResult.Empty,
                    is NetworkResult.Success -> {
                        val conversation = inboxRowItem.toConversation()
                        // The server's last-sent time is preferred; otherwise the time from the
                        // local row is used.
                        val lastSentAt = (result as? NetworkResult.Success)?.data?.lastMessageSentAt
                            ?: conversation.lastMessageSentAt
                        analytics.unlockedRematch(
                            conversation.id,
                            conversation.profile.id,
                            lastSentAt,
                            "inbox_row"
                        )
                        _uiState.update { it.copy(isLoadingRematch = false) }
                        // Because the channel is rendezvous, this send returns only once the
                        // screen has taken the event, and the reload follows three seconds after
                        // that.
                        _uiEvent.send(InboxEvent.NavigateToChat(conversation, textView, imageView, true))
                        delay(3.toDuration(DurationUnit.SECONDS))
                        fetchInbox() // refresh the inbox after restoring a conversation
                    }

                    is NetworkResult.Error -> {
                        _uiState.update { it.copy(isLoadingRematch = false) }
                        _uiEvent.send(InboxEvent.DisplayGenericError)
                    }
                }
            }
        }
    }

    // region Paged List

    override suspend fun getItems(): NetworkResult<Pair<List<Conversation>, String>, DomainError> {
        // PAGING is set before the request; the offset comes from the last success state, and is
        // cleared by any reload.
        _uiState.updateAndGet { it.copy(screenState = InboxScreenState.PAGING) }
        val offset = _uiState.value.offset
        return chatRepository.getUserInbox(offset, NUMBER_OF_CONVERSATIONS_TO_FETCH)
    }

    override fun onPageEmpty() {
        _uiState.updateAndGet { it.copy(screenState = InboxScreenState.END_OF_PAGINATION) }
    }

    override fun onNextPageFetched(inboxRowData: List<InboxRow>, offset: String) {
        val currentItems = _uiState.value.items
        // distinctBy keeps the first occurrence, so existing rows win over re-sent ones with the
        // same id.
        val allConversations = (currentItems + inboxRowData).distinctBy { it.id }
        handleSuccessState(allConversations, offset)
        // Example: 20 current rows and a page whose 20 ids are all already present leave the size
        // at 20, so the state ends as END_OF_PAGINATION instead of SUCCESS.
        if (currentItems.size == allConversations.size) {
            onPageEmpty()
        } else {
            handleSuccessState(allConversations, offset)
        }
    }

    override fun onNextPageFetchFailed() {
        viewModelScope.launch {
            // Returning to SUCCESS keeps the loaded rows on screen while the error is shown.
            _uiState.updateAndGet { it.copy(screenState = InboxScreenState.SUCCESS) }
            _uiEvent.send(InboxEvent.DisplayGenericError)
        }
    }

    // endregion

    fun onRefresh() {
        fetchInbox()
    }

    fun tryAgain() {
        fetchInbox()
    }

    /**
     * With the feature, the restore starts at once; without it, the position is kept so that the
     * post-purchase collector in init can restore it.
     */
    fun onReMatchClick(position: Int, textView: View, imageView: View) {
        if (userLocalRepository.hasFeature(KnownPremiumFeatures.RE_MATCH)) {
            restoreConversation(position, textView, imageView)
        } else {
            _uiState.update { it.copy(lastRowPositionClicked = position) }
            // The paywall click is logged only when the row exists, has a last-sent time, and
            // yields days left for the current expiry setting.
            _uiState.value.items.getOrNull(position)?.lastSentAt?.getConversationTimeLeft(matchExpiryDays())?.first
                ?.let { days -> analytics.onPaywallClick(days, "inbox_row") }
            onCtaClick(origin = "rematch-profile", knownPremiumFeatures = KnownPremiumFeatures.RE_MATCH)
        }
    }

    fun onInboxItemClick(position: Int, textView: View, imageView: View) {
        // Taps on positions outside the list are ignored; unavailable rows open a separate screen
        // instead of the chat.
        val inboxRowItem = _uiState.value.items.getOrNull(position)
        if (inboxRowItem != null) {
            viewModelScope.launch {
                if (inboxRowItem.isAvailable) {
                    _uiEvent.send(InboxEvent.NavigateToChat(inboxRowItem.toConversation(), textView, imageView, false))
                } else {
                    _uiEvent.send(InboxEvent.NavigateToUnavailableChat)
                }
            }
        }
    }

    /**
     * The Int id is widened to Long to match row ids; an unknown id changes nothing.
     */
    fun updateInboxItem(id: Int, lastMessage: String) {
        val mutableList = _uiState.value.items.toMutableList()
        mutableList.firstOrNull { it.id == id.toLong() }?.let { inboxRowItem ->
            val isTheSameMessage = inboxRowItem.messagePreview.equals(lastMessage, ignoreCase = true)
            var indexOfTheItem = mutableList.indexOf(inboxRowItem)
            when {
                indexOfTheItem < 0 -> {
                    // do nothing
                }

                // A case-insensitive match with the preview counts as already shown, so the row
                // stays in place and only its unread count is cleared.
                isTheSameMessage -> {
                    val updatedList = mutableList.updated(indexOfTheItem, inboxRowItem.copy(unreadMessageCount = 0))
                    _uiState.update { it.copy(items = updatedList) }
                }

                else -> {
                    // A different message moves the row to the top with its unread count cleared.
                    val itemWithUpdateMessage = mutableList.removeAt(indexOfTheItem).copy(
                        messagePreview = lastMessage,
                        unreadMessageCount = 0
                    )
                    mutableList.add(0, itemWithUpdateMessage)
                    _uiState.update { it.copy(items = mutableList) }
                }
            }
        }
    }

    fun onCtaClick(origin: String, knownPremiumFeatures: KnownPremiumFeatures) {
        viewModelScope.launch {
            _uiEvent.send(InboxEvent.NavigateToPaywall(origin, knownPremiumFeatures))
        }
    }

    fun onArchiveButtonClick() {
        viewModelScope.launch {
            _uiEvent.send(InboxEvent.NavigateToHiddenInbox)
        }
    }

    fun onBoostMyProfileClick() {
        viewModelScope.launch {
            _uiEvent.send(InboxEvent.NavigateToBoosts)
        }
    }

    /**
     * Only ad-card rows are removed here; an ordinary conversation falls through both branches and
     * nothing happens, while a missing row sends a generic error.
     */
    fun deleteConversation(position: Int) {
        viewModelScope.launch {
            val mutableList = _uiState.value.items.toMutableList()
            val inboxRowItemData = mutableList.getOrNull(position)
            val inboxRowItem = inboxRowItemData?.toConversation()

            if (inboxRowItemData == null || inboxRowItem == null) {
                _uiEvent.send(InboxEvent.DisplayGenericError)
            } else if (inboxRowItem.adContentCardGroup != null) {
                onDeleteBrazeItem(inboxRowItem, mutableList, position)
            }
        }
    }

    private fun onDeleteBrazeItem(inboxRowItem: Conversation, mutableList: MutableList<InboxRow>, position: Int) {
        // Every card in the group is marked dismissed before the row is removed from the working
        // copy and published.
        inboxRowItem.adContentCardGroup?.cards?.forEach { brazeCard -> chatRepository.markAdDismissed(brazeCard.id) }
        mutableList.removeAt(position)
        _uiState.update { it.copy(items = mutableList) }
    }

    fun onInboxLongClick(position: Int) {
        val item = _uiState.value.items.getOrNull(position)?.toConversation()
        // Only ad rows whose group is explicitly not pinned get the dialog; for ordinary rows the
        // group is null, the comparison is false, and the long click is ignored.
        if (item?.adContentCardGroup?.pinned == false) {
            viewModelScope.launch {
                _uiEvent.send(InboxEvent.DisplayDeleteDialog(position))
            }
        }
    }

    fun onSeeAllYourLikesClick() {
        viewModelScope.launch {
            // The A/B tests are fetched on every tap, and the registry decides which likes screen
            // opens.
            val abTestRegistry = abTestRepository.fetchAndCacheAbTests()
            if (abTestRegistry.enableConsolidatedLikes) {
                _uiEvent.send(InboxEvent.NavigateToConsolidatedLikes)
            } else {
                _uiEvent.send(InboxEvent.NavigateToNewLikesPreset)
            }
        }
    }

    companion object {
        /**
         * Compared against both the total row count and the ad-card count when choosing the
         * single-card empty state.
         */
        private const val SINGLE_BRAZE_DM = 1
        /**
         * Page size used for the first load and every later page.
         */
        private const val NUMBER_OF_CONVERSATIONS_TO_FETCH = 20
        /**
         * Caps the who-liked-me profiles kept in state after each load.
         */
        private const val NUMBER_OF_PEOPLE_WHO_LIKED_YOU = 5
    }
}
