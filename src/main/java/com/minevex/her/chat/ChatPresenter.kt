/*
 * Drives one chat thread between the local user and one remote profile, as the presenter behind
 * the View interface declared at the end. Attaching a view wires only the start-up streams; the
 * conversation is loaded in initWith once the view emits a ChatStartData, and only after that load
 * succeeds are the remote-message, typing, user-action, block and quick-button subscriptions set
 * up with the loaded participant. Outgoing text, GIF and image messages are appended at once, each
 * guarded by a timeout timer, and confirmed by the send call's success or by the message coming
 * back on the remote stream. Flags shared across these paths record whether anything was sent or
 * received, and re-match and post-purchase actions rerun initWith from the stored ChatStartData.
 */
package com.minevex.her.chat

import com.minevex.corecontracts.chat.AskForAppReviewUseCase
import com.minevex.corecontracts.chatinbox.ConversationRestoredUseCase
import com.minevex.corecontracts.remoteconfig.ChatsQuickButtonConfig
import com.minevex.corecontracts.remoteconfig.MatchExpiryDays
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository
import com.minevex.corecontracts.report.ReportUseCase
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.PostPurchaseObservable
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.meet.ReportingService
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.ads.AdContentCardGroup
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventOpenChatsThread
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.chat.ChatConversation
import com.minevex.her.models.chat.ChatMessage
import com.minevex.her.models.chat.ChatMessageType
import com.minevex.her.models.chat.ExpirationType
import com.minevex.her.models.gif.GifSearchResult
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.remoteconfig.ChatsQuickButton
import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import retrofit2.HttpException
import rx.Observable
import rx.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * typingTimeoutSeconds sets how long the remote "typing" indicator stays up after the last typing
 * signal; with the default of 5 it hides 5 seconds after the final signal. threadSpec defaults to
 * SameThreadSpec and is handed to Presenter.
 */
class ChatPresenter(
    private val chatDomainService: ChatDomainService,
    private val eventBus: EventBus,
    private val profileService: ProfileDomainService,
    private val analyticsService: AnalyticsService,
    private val storedVariables: StoredVariables,
    private val localRepository: UserLocalRepository,
    private val reportingService: ReportingService,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val postPurchaseObservable: PostPurchaseObservable,
    private val askForAppReviewUseCase: AskForAppReviewUseCase,
    private val conversationRestoredUseCase: ConversationRestoredUseCase,
    private val reportUseCase: ReportUseCase,
    threadSpec: ThreadSpec = SameThreadSpec(),
    private val typingTimeoutSeconds: Long = 5
) : Presenter<ChatPresenter.View>(threadSpec) {

    companion object {
        /**
         * Messages with senderId at or below this value are not counted as incoming by
         * checkForSentAndReceivedMessages; e.g. senderId 1 or 0 leaves hasIncomingMessages false,
         * senderId 2 from someone else sets it.
         */
        private const val AUTOCHAT_SENDER_ID = 1
        /**
         * Event name shared by all three consent-dialog analytics actions: displayed, agreed and
         * denied.
         */
        private const val PERMISSION_MESSAGE_MODERATION = "permissions-message-moderation"
    }

    /**
     * Emitted by the view to start the thread. It is kept in chatStartData so restoreConversation
     * and the read-receipts purchase path can rerun initWith without the view emitting again.
     */
    data class ChatStartData(val localUser: NewProfile, val remoteUserId: Long, val conversationId: Long)
    /**
     * Stays null until the view's initWith stream emits, so a re-match or purchase that arrives
     * earlier is a no-op.
     */
    private var chatStartData: ChatStartData? = null

    /**
     * Set by incoming remote messages or by history found in checkForSentAndReceivedMessages; it
     * never resets within this presenter instance.
     */
    private var hasIncomingMessages = false
    /**
     * Becomes true on the first confirmed send or when history holds a message from the local
     * user; read on detach to decide whether to ask for an app review.
     */
    private var hasSentMessage = false
    /**
     * Limits the unlock-read-receipts prompt in onMessageSent to one showing per presenter
     * instance.
     */
    private var hasShownUnlockReadReceipts = false

    /**
     * True only while nothing has been sent or received. Because hasSentMessage flips only on
     * confirmation, two texts sent before the first is confirmed both get shouldAnimate = true.
     */
    private val shouldAnimateFirstMessage: Boolean get() = !hasSentMessage && !hasIncomingMessages

    /**
     * 15000 ms, i.e. 15 seconds, after which an unconfirmed outgoing message shows the undelivered
     * label.
     */
    private val messageUndeliveredTimeoutMillis = 15000L

    /**
     * Keyed by message tag. Timers are added from background work and removed from UI and
     * background callbacks, so every access goes through synchronized on this map.
     */
    private val messageTimeoutTimers: HashMap<String?, Timer> = HashMap()

    /**
     * Only start-up streams are wired here; the conversation-specific subscriptions need the
     * loaded participant and are added later from initWith. showLoading is called before anything
     * has loaded.
     */
    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        observePostPurchaseActions(view)
        view.showLoading()

        subscribeUntilDetached(view.onReMatchClick()) {
            // Users with the RE_MATCH premium feature restore the conversation directly; others
            // get an analytics event tagged with source empty_state and are sent to the paywall.
            if (localRepository.retrieveUser().has(KnownPremiumFeatures.RE_MATCH)) {
                restoreConversation(view)
            } else {
                analyticsService.sendJsonEvent(
                    AnalyticsEventDynamic(
                        "rematch-profile", mapOf("source" to "empty_state")
                    )
                )
                view.openPaywall()
            }
        }

        // Agreeing stores a copy of the user with consent granted, so needsToSeeConsentDialog
        // turns false. Denying only tracks the choice, so the next send shows the dialog again.
        // The message that triggered the dialog is not queued; the user must send it again.
        subscribeUntilDetached(view.onConsentDialogClick()) { isConsentGranted ->
            if (isConsentGranted) {
                trackConsentDialog("agreed")
                val user = localRepository.retrieveUser()
                localRepository.saveNewUser(user.copy(isConsentForModeratingMessagesGranted = true))
            } else {
                trackConsentDialog("denied")
            }
        }

        // The ChatStartData is stored before initWith runs so that later restore or purchase flows
        // can reuse it.
        subscribeUntilDetached(view.initWith()) { (localUser, remoteUserId, conversationId) ->
            chatStartData = ChatStartData(localUser, remoteUserId, conversationId)
            initWith(view, remoteUserId, localUser)
        }

        // Ad content groups are shown as a read-only conversation: interaction is disabled and
        // none of the messaging listeners are set up.
        subscribeUntilDetached(view.initWithAdGroup()) {
            ui {
                view.disableInteraction()
                displayConversation(view, it.toChatConversation())
            }
        }
    }

    private fun trackChatThreadOpen(remoteUserId: Long) {
        // The remoteUserId is passed as the event's conversationId argument.
        analyticsService.sendEvent(EventOpenChatsThread(conversationId = remoteUserId))
    }

    /**
     * The review prompt is requested only if a message was sent or found in history from the local
     * user during this session.
     */
    override fun onViewDetached(view: View) {
        if (hasSentMessage) askForAppReviewUseCase.notifyReview()
        super.onViewDetached(view)
    }

    /**
     * Opens the remote message stream and two subscriptions to the remote typing stream. Messages
     * from the other side are appended and scrolled to; messages carrying the local user's id are
     * treated as delivery confirmations for optimistic sends.
     */
    private fun listenForRemoteEvents(view: View, localUser: NewProfile, remoteUser: NewProfile) {
        bg {
            // On a connection error the view shows an error and the stream is replaced by
            // Observable.never(), so the subscription stays open and never completes or errors
            // again.
            val remoteUpdates =
                chatDomainService.messages(localUser, remoteUser)
                    .onErrorResumeNext {
                        ui {
                            view.displayErrorConnectingToChatServer()
                        }
                        Observable.never()
                    }
            subscribeUntilDetached(remoteUpdates) {
                // Anything not sent by the local user counts as incoming, including auto-chat
                // messages.
                if (it.senderId != localUser.id) {
                    analyticsService.trackMessageReceived()
                    hasIncomingMessages = true
                    appendNewMessage(view, it)
                    scrollToLastIfPossible(view, true)
                    // An incoming message flagged as read triggers marking the thread's unread
                    // messages as read in the view.
                    if (it.read) {
                        markUnreadMessagesAsRead(view)
                    }
                } else {
                    // Called without a remote profile, so the push-permission prompt in
                    // onMessageSent is skipped on this path.
                    onMessageSent(it, view)
                }
            }

            // Each typing signal is appended to the view as a message; typing-stream errors simply
            // end the stream.
            subscribeUntilDetached(
                chatDomainService.otherIsTyping(localUser, remoteUser)
                    .onErrorResumeNext { Observable.empty() }
            ) {
                displayOtherUserIsTyping(view, it)
            }

            // debounce emits only after typingTimeoutSeconds pass with no new typing signal; e.g.
            // signals at 0 s and 2 s with the default 5 emit once at 7 s, which hides the
            // indicator.
            subscribeUntilDetached(
                chatDomainService.otherIsTyping(localUser, remoteUser)
                    .onErrorResumeNext { Observable.empty() }
                    .debounce(typingTimeoutSeconds, TimeUnit.SECONDS)
            ) {
                hideOtherIsTyping(view)
            }
        }
    }

    /**
     * Sends the consent-dialog analytics event with the given action value.
     */
    private fun trackConsentDialog(
        action: String
    ) {
        analyticsService.sendJsonEvent(
            AnalyticsEventDynamic(
                PERMISSION_MESSAGE_MODERATION, mapOf("action" to action)
            )
        )
    }

    /**
     * Tracks the display first, then shows the dialog through ui.
     */
    private fun showConsentMessageDialog(
        view: View
    ) {
        trackConsentDialog("displayed")
        ui { view.showConsentMessageDialog() }
    }

    /**
     * Registers every user-action subscription that needs the loaded remote participant or
     * conversation id. Sending, picking a GIF, picking an image and retrying all check
     * needsToSeeConsentDialog first and show the consent dialog instead of sending.
     */
    private fun listenForViewEvents(
        view: View,
        localUser: NewProfile,
        remoteUser: NewProfile,
        conversationId: Long
    ) {
        ui {
            // msgId is the id of the oldest message the view holds, passed on as the olderThan
            // bound.
            subscribeUntilDetached(view.requestPreviousMessages()) { msgId ->
                showLoadingPreviousMessages(view)
                requestPreviousMessages(
                    view,
                    localUser,
                    remoteUser,
                    msgId,
                    { hideLoadingPreviousMessages(view) },
                    { notifyNoPreviousMessagesAvailable(view) }
                )
            }

            // Keeps the send button state in sync and rate-limits outgoing typing signals.
            subscribeLocalUserTyping(view, localUser, remoteUser)

            subscribeUntilDetached(view.sendTextMessage()) {
                if (needsToSeeConsentDialog()) {
                    showConsentMessageDialog(view)
                } else {
                    sendTextMessage(
                        it,
                        localUser,
                        remoteUser,
                        view
                    )
                }
            }

            subscribeUntilDetached(view.selectedGifSearchResult()) {
                if (needsToSeeConsentDialog()) {
                    showConsentMessageDialog(view)
                } else {
                    sendGifMessage(
                        view,
                        localUser,
                        remoteUser,
                        it
                    )
                }
            }

            subscribeUntilDetached(view.imagePicked()) { (image, imageUri) ->
                if (needsToSeeConsentDialog()) {
                    showConsentMessageDialog(view)
                } else {
                    sendImageMessage(view, localUser, remoteUser, conversationId, image, imageUri)
                }
            }

            // The profile, block, report and unmatch menu actions only open the matching screen or
            // dialog; blocking and unmatching act only after their confirmation streams emit.
            subscribeUntilDetached(view.profileMenuClicks()) {
                ui {
                    view.displayUserProfile(remoteUser)
                }
            }

            subscribeUntilDetached(view.blockUserMenuClicks()) {
                ui {
                    view.displayBlockUserProfile(remoteUser)
                }
            }

            // blockProfile is subscribed directly; on success the returned id is reported to
            // reportUseCase before the view runs its after-blocking step, and errors are only
            // printed.
            subscribeUntilDetached(view.onBlockConfirmed()) {
                reportingService.blockProfile(remoteUser.stub).subscribe({ hideUserResponse ->
                    reportUseCase.notifyNewReport(hideUserResponse.id)

                    ui {
                        view.afterBlocking()
                    }
                }, { it.printStackTrace() })
            }
            subscribeUntilDetached(view.reportUserMenuClicks()) {
                ui {
                    view.displayReportUserProfile(remoteUser)
                }
            }
            subscribeUntilDetached(view.unmatchUserMenuClicks()) {
                ui {
                    view.displayUnmatchConfirmation()
                }
            }
            // Unmatching shows loading on subscribe and hides it on every notification (value,
            // error or completion). Only success closes the chat; errors are ignored.
            subscribeUntilDetached(view.onUnmatchConfirmed(), {
                bg {
                    val unmatch = profileService.unmatchUser(remoteUser.id)
                        .doOnSubscribe {
                            ui {
                                view.showLoading(true)
                            }
                        }.doOnEach {
                            ui {
                                view.showLoading(false)
                            }
                        }
                    subscribeUntilDetached(unmatch, {
                        view.closeChat()
                    }, { })
                }
            }, { })
            subscribeUntilDetached(view.pickImageButtonClicks()) {
                ui {
                    view.displayImagePicker()
                }
            }
            subscribeUntilDetached(view.imagePickError()) {
                ui {
                    view.displayErrorPickingImage()
                }
            }

            // Reacts to conversation-refresh pushes for this remote user only; pushes whose
            // messageId is 0 are dropped.
            subscribeUntilDetached(
                eventBus.observeUserEvents()
                    .filter { event ->
                        event is Event.PushRefreshConversation && event.remoteUserId == remoteUser.id
                    }
                    .map { (it as Event.PushRefreshConversation).messageId }
                    .filter { it == null || it != 0L }
            ) { messageId ->
                // Query from the id before the pushed one so the pushed message is included
                loadNewMessages(
                    localUser,
                    remoteUser,
                    messageId - 1,
                    {
                        // A read flag on the loaded batch marks the view's unread messages as read
                        // before the new ones are appended.
                        ui {
                            if (it.read) view.markUnreadMessagesAsRead()
                            view.appendNonReceivedMessages(it.messages)
                        }
                    },
                    {
                        // A 404 and any non-HTTP error are ignored; every other HTTP error code
                        // shows the load error.
                        if (it is HttpException && it.code() != 404) {
                            ui { view.displayErrorLoadingNewMessages() }
                        }
                    }
                )
            }

            // A retry resends the failed message by type. Text and image retries go through the
            // normal send paths; a GIF retry rebuilds a GifSearchResult from the message's text,
            // gifRatio and id. Any other type throws NotImplementedError inside the subscriber.
            subscribeUntilDetached(view.messageRetryClicks()) {
                if (needsToSeeConsentDialog()) {
                    showConsentMessageDialog(view)
                } else {
                    when (it.type) {
                        ChatMessageType.MESSAGE -> sendTextMessage(
                            it.message,
                            localUser,
                            remoteUser,
                            view
                        )
                        ChatMessageType.IMAGE -> resendImageMessage(it, localUser, remoteUser, conversationId, view)
                        ChatMessageType.GIF -> sendGifMessage(
                            view = view,
                            localUser = localUser,
                            remoteUser = remoteUser,
                            gifSearchResult = GifSearchResult(it.message, it.gifRatio, it.id.toString())
                        )
                        else -> throw NotImplementedError()
                    }
                }
            }

            // Cancelling a failed message only removes it from the view; any timeout timer for its
            // tag is not touched here.
            subscribeUntilDetached(view.messageCancelClicks()) { view.removeMessage(it) }
        }
    }

    /**
     * Every keystroke updates the send button: empty text disables it, otherwise it is enabled.
     * throttleFirst then lets one typing signal through per 3-second window; e.g. edits at 0 s, 1
     * s, 2 s and 4 s send typing at 0 s and 4 s.
     */
    private fun subscribeLocalUserTyping(
        view: View,
        localUser: NewProfile,
        remoteUser: NewProfile
    ) {
        subscribeUntilDetached(
            view.localUserTyping()
                .doOnNext { view.run { if (it.isEmpty()) disableSendMessageButton() else enableSendMessageButton() } }
                .throttleFirst(3, TimeUnit.SECONDS)
        ) { bg { chatDomainService.sendTyping(localUser, remoteUser) } }
    }

    /**
     * Re-reads the image bytes from the message's stored imageUrl on the io scheduler. If the view
     * returns null the upload error is shown; otherwise the image is sent again as a new message
     * under a fresh tag.
     */
    private fun resendImageMessage(
        message: ChatMessage,
        localUser: NewProfile,
        remoteProfile: NewProfile,
        conversationId: Long,
        view: View
    ) {
        view.dataFromUri(message.imageUrl)
            .subscribeOn(Schedulers.io())
            .subscribe { imageData ->
                if (imageData != null) {
                    sendImageMessage(view, localUser, remoteProfile, conversationId, imageData, message.imageUrl)
                } else {
                    ui {
                        view.displayErrorUploadingImage()
                    }
                }
            }
    }

    private fun hideOtherIsTyping(view: View) {
        ui {
            view.hideTyping()
        }
    }

    /**
     * Loads messages older than olderThan. An empty result means the start of the history was
     * reached; otherwise the batch is prepended. next runs on completion and on any error, which
     * is what hides the loading indicator in the caller.
     */
    private fun requestPreviousMessages(
        view: View,
        localUser: NewProfile,
        remoteUser: NewProfile,
        olderThan: Long,
        next: () -> Unit = {},
        onNoPreviousMessagesAvailableResponse: () -> Unit = {}
    ) {
        bg {
            chatDomainService.conversationWith(localUser, remoteUser, olderThan)
                .subscribe({ conversation ->
                    val noMoreMessagesAvailable = conversation.messages.isEmpty()
                    if (noMoreMessagesAvailable) onNoPreviousMessagesAvailableResponse() else prependMessages(view, conversation.messages)
                }, {
                    // A 404 is read as "no older messages" as well.
                    if (it is HttpException && it.code() == 404) {
                        onNoPreviousMessagesAvailableResponse()
                    }
                    next()

                }, { next() })
        }
    }

    private fun showLoadingPreviousMessages(view: View) {
        ui { view.showLoadingPreviousMessages() }
    }

    private fun hideLoadingPreviousMessages(view: View) {
        ui { view.hideLoadingPreviousMessages() }
    }

    private fun prependMessages(view: View, messages: List<ChatMessage>) {
        ui { view.prependMessages(messages) }
    }

    private fun notifyNoPreviousMessagesAvailable(view: View) {
        ui { view.noMoreMessagesAvailable() }
    }

    private fun displayRecipientInfo(view: View, conversation: ChatConversation) {
        ui { view.displayRecipientInfo(conversation) }
    }
    /**
     * Expired conversations skip the empty-state view but still mark the history as complete and
     * hide loading. The send bar is shown only when the remote profile is available.
     */
    private fun displayEmptyConversation(view: View, conversation: ChatConversation) {
        ui {
            if (conversation.expirationType != ExpirationType.EXPIRED) {
                view.displayEmptyConversation(
                    conversation,
                    remoteConfigRepository.getFlagValue(MatchExpiryDays)
                )
            }
            view.noMoreMessagesAvailable()
            if (conversation.profile.available) {
                view.displaySendMessagesBar()
            }
            view.hideLoading()
        }
    }

    /**
     * Scans loaded history to set the shared flags. Nothing is set when the remote profile is
     * unavailable or interaction is disabled, so both flags stay false in those cases.
     */
    private fun checkForSentAndReceivedMessages(conversation: ChatConversation, localProfile: NewProfile, remoteProfile: NewProfile) {
        if (!remoteProfile.available || conversation.disableInteraction) return

        // Incoming means a sender id above AUTOCHAT_SENDER_ID that is not the local user; e.g. ids
        // 1 and the local id are skipped.
        conversation.messages.firstOrNull {
            it.senderId > AUTOCHAT_SENDER_ID && it.senderId != localProfile.id
        }?.let {
            hasIncomingMessages = true
        }

        conversation.messages.firstOrNull {
            it.senderId == localProfile.id
        }?.let {
            hasSentMessage = true
        }
    }

    /**
     * Replaces the view's message list with the loaded conversation and jumps to the end without
     * animation.
     */
    private fun displayConversation(view: View, conversation: ChatConversation) {
        ui {
            view.hideLoading()
            view.displayConversation(conversation)
            view.scrollToLast(false)
            if (conversation.profile.available) view.displaySendMessagesBar()
        }
    }

    private fun displayConversationLoadError(view: View) {
        ui {
            view.displayLoadConversationError()
            view.hideLoading()
        }
    }

    private fun appendNewMessage(view: View, message: ChatMessage) {
        ui {
            view.appendMessage(message)
        }
    }

    /**
     * Scrolls only if the view reports that it can; this subscription is made with a plain
     * subscribe rather than through subscribeUntilDetached.
     */
    private fun scrollToLastIfPossible(view: View, animating: Boolean = true) {
        view.canScrollToLast().filter { it }.subscribe {
            ui { view.scrollToLast(animating) }
        }
    }

    private fun markUnreadMessagesAsRead(view: View) {
        ui { view.markUnreadMessagesAsRead() }
    }

    /**
     * Typing signals arrive as ChatMessage values and are shown by appending them like messages;
     * hideOtherIsTyping removes them.
     */
    private fun displayOtherUserIsTyping(view: View, typingMessage: ChatMessage) {
        ui { view.appendMessage(typingMessage) }
    }

    /**
     * The message tag is a fresh UUID and is also appended to the image URI as a query parameter;
     * e.g. uri U and tag T give U?tag=T. The message is appended before upload and the timeout
     * timer starts before the send call, so a slow upload still shows the undelivered label after
     * 15 seconds.
     */
    private fun sendImageMessage(
        view: View,
        localUser: NewProfile,
        remoteUser: NewProfile,
        conversationId: Long,
        imageData: ByteArray,
        imageUri: String
    ) {
        bg {
            val tag = UUID.randomUUID().toString()
            val message = ChatMessage.imageMessage(localUser.id, tag, "$imageUri?tag=$tag")
            appendNewMessage(view, message)
            startTimer(message, view)
            chatDomainService.sendImageMessage(imageData, conversationId, message)
                .subscribe(
                    {
                        // Success confirms the locally built message, so the view updates the
                        // entry that carries the same tag.
                        onMessageSent(message, view, remoteUser)
                    },
                    {
                        clearTimer(message)
                        ui { view.showUndeliveredLabel(message) }
                    }
                )
        }
    }

    /**
     * GIF messages carry the full-size URL, a fresh UUID tag and the aspect ratio. On success the
     * message returned by the send call, not the local one, is passed to onMessageSent.
     */
    private fun sendGifMessage(
        view: View,
        localUser: NewProfile,
        remoteUser: NewProfile,
        gifSearchResult: GifSearchResult
    ) {
        bg {
            val message = ChatMessage.gifMessage(
                localUser.id,
                gifSearchResult.fullSizeUrl,
                UUID.randomUUID().toString(),
                gifSearchResult.gifRatio
            )
            appendNewMessage(view, message)
            startTimer(message, view)
            chatDomainService.sendGifMessage(remoteUser, message)
                .subscribe(
                    {
                        onMessageSent(it, view, remoteUser)
                    },
                    {
                        ui {
                            clearTimer(message)
                            view.showUndeliveredLabel(message)
                        }
                    }
                )
        }
    }

    /**
     * The text message gets a fresh UUID tag and is animated only when it is the thread's first
     * message, according to shouldAnimateFirstMessage. It is shown at once and confirmed or marked
     * undelivered later.
     */
    private fun sendTextMessage(
        message: String,
        localUser: NewProfile,
        remoteUser: NewProfile,
        view: View
    ) {
        bg {
            val chatMessage = ChatMessage.message(
                localUser.id,
                message,
                UUID.randomUUID().toString()
            ).copy(shouldAnimate = shouldAnimateFirstMessage)
            appendNewMessage(view, chatMessage)
            startTimer(chatMessage, view)
            chatDomainService.sendTextMessage(localUser, remoteUser, chatMessage)
                .subscribe(
                    {
                        onMessageSent(chatMessage, view, remoteUser)
                    },
                    {
                        ui {
                            clearTimer(chatMessage)
                            view.showUndeliveredLabel(chatMessage)
                        }
                    }
                )
        }
    }

    /**
     * Schedules a one-shot task after messageUndeliveredTimeoutMillis. The task cancels its own
     * Timer and shows the undelivered label, but its map entry stays until clearTimer runs. A
     * second timer with the same tag replaces the map entry, and the earlier timer keeps running
     * untracked.
     */
    private fun startTimer(message: ChatMessage, view: View) {
        val timer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                timer.cancel()
                ui { view.showUndeliveredLabel(message) }
            }
        }
        timer.schedule(timerTask, messageUndeliveredTimeoutMillis)
        synchronized(messageTimeoutTimers) { messageTimeoutTimers[message.tag] = timer }
    }

    /**
     * Removes the entry under the lock and cancels outside it. A missing tag yields null and does
     * nothing, so confirmation and failure paths may both call this safely for the same message.
     */
    private fun clearTimer(message: ChatMessage) {
        synchronized(messageTimeoutTimers) { messageTimeoutTimers.remove(message.tag) }?.cancel()
    }

    /**
     * Shared by every send path and by remote echoes of the local user's messages: it stops the
     * timeout, marks that a message was sent and updates the view's copy. The read-receipt upsell
     * appears at most once and only without the READ_RECEIPTS feature. The push-permission prompt
     * needs a remote profile and the stored cadence check to allow it.
     */
    private fun onMessageSent(message: ChatMessage, view: View, remoteProfile: NewProfile? = null) {
        analyticsService.trackMessageSent()
        clearTimer(message)
        hasSentMessage = true
        ui {
            view.updateDeliveredMessage(message)
            if (!hasShownUnlockReadReceipts && !localRepository.hasFeature(KnownPremiumFeatures.READ_RECEIPTS)) {
                view.showUnlockReadReceipts(true)
                hasShownUnlockReadReceipts = true
            }
            if (remoteProfile != null && storedVariables.canShowPushPermissionPromptByCadence()) {
                view.onUserSentMessageEligibleForPushPermission(remoteProfile.profileImage.url, remoteProfile.name)
            }
        }
    }

    /**
     * Fetches messages newer than queriedMessageId with no older bound and hands the result or
     * error to the callbacks; it makes no view calls itself.
     */
    private fun loadNewMessages(
        localUser: NewProfile,
        remoteUser: NewProfile,
        queriedMessageId: Long,
        onSuccess: (ChatConversation) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        bg {
            chatDomainService.conversationWith(
                localUser = localUser,
                remoteUser = remoteUser,
                olderThan = null,
                newerThan = queriedMessageId
            ).subscribe({ onSuccess(it) }, { onError(it) })
        }
    }

    /**
     * Closes out the chat when a UserBlocked event names this remote profile, including blocks
     * made elsewhere in the app.
     */
    private fun listenForUserBlock(view: View, remoteProfile: NewProfile) {
        subscribeUntilDetached(
            eventBus.observeUserEvents(Event.UserBlocked::class)
                .filter { it.user.id == remoteProfile.id }
        ) {
            ui { view.afterBlocking() }
        }
    }

    /**
     * Consent blocks sending only when moderation consent is required and has not been granted.
     */
    private fun needsToSeeConsentDialog(): Boolean {
        val user = localRepository.retrieveUser()
        return user.isConsentForModeratingMessagesNeeded && !user.isConsentForModeratingMessagesGranted
    }

    /**
     * The button is shown only when the config marks it visible (null counts as hidden) and the
     * survey URL is non-empty. The local user's id is appended as a fragment; e.g. URL S and id 42
     * give S#id=42.
     */
    private fun setupQuickButton(view: View, userId: Long) {
        val config = remoteConfigRepository.getFlagValue(ChatsQuickButtonConfig)
        if (config.isButtonVisible == true && !config.surveyUrl.isNullOrEmpty()) {
            ui { view.displayQuickButton("${config.surveyUrl}#id=$userId", config) }
        }
    }

    /**
     * Needs chatStartData; without it nothing happens. On success it reports the restore, reloads
     * the conversation through initWith and re-enables the view with the remote profile's name. On
     * failure it shows the load error.
     */
    private fun restoreConversation(view: View) {
        bg {
            chatStartData?.let { (user, remoteUserId, conversationId) ->
                ui { view.showLoading() }
                subscribeUntilDetached(chatDomainService.restoreConversation(conversationId), {
                    trackUnlockedRematch(conversationId, it)
                    initWith(view, remoteUserId, user)
                    ui { view.enableViewAfterConversationRestore(it.profile.name) }
                }, {
                    it.printStackTrace()
                    displayConversationLoadError(view)
                })
            }
        }
    }

    /**
     * Reports the restore as a triple of conversation id, remote profile id and the conversation's
     * displayTimestamp, in that order.
     */
    private fun trackUnlockedRematch(
        conversationId: Long,
        chatConversation: ChatConversation
    ) {
        val triple = Triple(
            conversationId,
            chatConversation.profile.id,
            chatConversation.displayTimestamp
        )
        conversationRestoredUseCase.notifyConversationRestored(triple)
    }

    /**
     * A re-match purchase restores the conversation. A read-receipts purchase reloads the thread
     * and hides the unlock prompt. Every other action type is ignored.
     */
    private fun observePostPurchaseActions(view: View) {
        subscribeUntilDetached(
            postPurchaseObservable.observePostPurchaseAction(),
            {
                when (it) {
                    PostPurchaseActionType.RE_MATCH_FROM_CHAT -> restoreConversation(view)
                    PostPurchaseActionType.UNLOCK_READ_RECEIPTS -> {
                        // Only the local user and remote user id are destructured; the
                        // conversation id is not needed for initWith.
                        chatStartData?.let { (user, remoteUserId) ->
                            view.showLoading()
                            initWith(view, remoteUserId, user)
                            view.showUnlockReadReceipts(false)
                        }
                    }
                    else -> {}
                }
            },
            {
                it.printStackTrace()
            }
        )
    }

    /**
     * Loads the conversation and sets up the thread. Non-empty history is shown directly; an empty
     * thread shows the empty state only when the participant is available; an unavailable
     * participant is flagged either way. The listeners are then registered with the loaded
     * participant and conversation id, history flags are computed, and interaction is disabled for
     * disabled or expired chats.
     */
    private fun initWith(view: View, remoteUserId: Long, localProfile: NewProfile) = bg {
        trackChatThreadOpen(remoteUserId)
        chatDomainService.conversationWith(localProfile, remoteUserId)
            .subscribe({ conversation ->
                val participant = conversation.profile
                when {
                    conversation.messages.isNotEmpty() -> displayConversation(view, conversation)
                    participant.available -> displayEmptyConversation(view, conversation)
                }
                if (!participant.available) ui { view.displayUserUnavailable() }
                displayRecipientInfo(view, conversation)
                listenForRemoteEvents(view, localProfile, participant)
                listenForViewEvents(view, localProfile, participant, conversation.id)
                listenForUserBlock(view, participant)
                checkForSentAndReceivedMessages(conversation, localProfile, participant)
                setupQuickButton(view, localProfile.id)
                // disableInteraction takes precedence, so an expired chat that is also disabled
                // never gets the expiry-specific view.
                if (conversation.disableInteraction) {
                    ui { view.disableInteraction() }
                } else if (conversation.expirationType == ExpirationType.EXPIRED) {
                    val expiryDays = remoteConfigRepository.getFlagValue(MatchExpiryDays)
                    ui { view.disableInteractionForExpiredChat(conversation, expiryDays) }
                }
            }, {
                it.printStackTrace()
                displayConversationLoadError(view)
            })
    }

    /**
     * Contract the presenter drives. Observable members are user-input streams the presenter
     * subscribes to; the other members are display commands, which the presenter mostly wraps in
     * ui.
     */
    interface View : Presenter.View {
        fun initWith(): Observable<ChatStartData>
        fun initWithAdGroup(): Observable<AdContentCardGroup>

        fun showLoading()
        fun showLoading(show: Boolean)
        fun hideLoading()
        fun requestPreviousMessages(): Observable<Long>
        /**
         * Used for messages loaded after a refresh push, unlike appendMessage, which adds single
         * live messages and typing signals.
         */
        fun appendNonReceivedMessages(newMessages: List<ChatMessage>)
        fun appendMessages(newMessages: List<ChatMessage>)
        fun sendTextMessage(): Observable<String>
        fun selectedGifSearchResult(): Observable<GifSearchResult>
        fun profileMenuClicks(): Observable<Unit>
        fun blockUserMenuClicks(): Observable<Unit>
        fun reportUserMenuClicks(): Observable<Unit>
        fun unmatchUserMenuClicks(): Observable<Unit>
        fun pickImageButtonClicks(): Observable<Unit>
        /**
         * Emits the picked image's bytes together with its URI string, which becomes the base of
         * the message's image URL.
         */
        fun imagePicked(): Observable<Pair<ByteArray, String>>
        fun imagePickError(): Observable<Unit>
        fun localUserTyping(): Observable<String>
        fun disableInteraction()
        fun enableSendMessageButton()
        fun disableSendMessageButton()
        fun displaySendMessagesBar()
        fun displayRecipientInfo(conversation: ChatConversation)
        /**
         * Read by scrollToLastIfPossible; only true values lead to a scroll.
         */
        fun canScrollToLast(): Observable<Boolean>
        fun displayConversation(conversation: ChatConversation)
        fun markUnreadMessagesAsRead()
        fun displayUserUnavailable()
        fun hideTyping()
        fun appendMessage(message: ChatMessage)
        fun scrollToLast(animating: Boolean)
        fun noMoreMessagesAvailable()
        fun displayUserProfile(profile: NewProfile)
        fun displayBlockUserProfile(profile: NewProfile)
        fun onBlockConfirmed(): Observable<Unit>
        fun afterBlocking()
        fun displayReportUserProfile(profile: NewProfile)
        fun displayUnmatchConfirmation()
        fun onUnmatchConfirmed(): Observable<Unit>
        fun closeChat()
        fun displayErrorConnectingToChatServer()
        fun displayImagePicker()
        fun displayErrorPickingImage()
        fun displayEmptyConversation(conversation: ChatConversation, matchExpiryDays: Long)
        fun messageRetryClicks(): Observable<ChatMessage>
        fun messageCancelClicks(): Observable<ChatMessage>
        fun updateDeliveredMessage(message: ChatMessage)
        fun onConsentDialogClick(): Observable<Boolean>
        fun showConsentMessageDialog()
        fun showUnlockReadReceipts(isVisible: Boolean)
        fun displayErrorUploadingImage()
        /**
         * A null result makes an image retry show the upload error instead of resending.
         */
        fun dataFromUri(uri: String): Observable<ByteArray?>
        fun removeMessage(message: ChatMessage)
        fun showLoadingPreviousMessages()
        fun hideLoadingPreviousMessages()
        fun prependMessages(messages: List<ChatMessage>)
        fun showUndeliveredLabel(message: ChatMessage)
        fun displayLoadConversationError()
        fun displayErrorLoadingNewMessages()
        fun displayQuickButton(surveyUrl: String, config: ChatsQuickButton)
        fun disableInteractionForExpiredChat(chatConversation: ChatConversation, matchExpiryDays: Long)
        fun enableViewAfterConversationRestore(name: String)
        fun onReMatchClick(): Observable<Unit>
        fun openPaywall()
        fun onUserSentMessageEligibleForPushPermission(imageUrl: String, userName: String)
    }
}
