package com.minevex.her.notifications

import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.corecontracts.braze.BrazeAnalytics
import com.minevex.corecontracts.notifications.UnreadCountersNotifier
import com.minevex.her.chat.RetrofitChatService
import com.minevex.her.models.ads.AdContentCardManager
import com.minevex.her.models.notifications.UnreadNotificationCounter
import com.minevex.her.models.notifications.UnreadNotificationCounts
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The unread counters of the signed-in user, shared by the whole app. They come from the API on
 * refresh and from the push payloads through setCounters. Each new value is replayed to the Rx
 * subscribers and handed to the coroutine side through the unread counters notifier.
 */
object NotificationsCounter : UnreadNotificationCounter {

    private val countsRelay: BehaviorRelay<UnreadNotificationCounts> =
        BehaviorRelay.create(UnreadNotificationCounts())

    private lateinit var chatApi: RetrofitChatService
    private var unreadChatContentCardsCount: () -> Int = { 0 }
    private var unreadCountersNotifier: UnreadCountersNotifier? = null

    fun init(
        chatApi: RetrofitChatService,
        adContentCardProvider: BrazeAnalytics,
        unreadCountersNotifier: UnreadCountersNotifier
    ) {
        init(chatApi, { adContentCardProvider.getUnreadChatContentCardsCount() }, unreadCountersNotifier)
    }

    fun init(
        chatApi: RetrofitChatService,
        adContentCardProvider: AdContentCardManager,
        unreadCountersNotifier: UnreadCountersNotifier
    ) {
        init(chatApi, { adContentCardProvider.unreadChatContentCardsCount }, unreadCountersNotifier)
    }

    private fun init(
        chatApi: RetrofitChatService,
        unreadChatContentCardsCount: () -> Int,
        unreadCountersNotifier: UnreadCountersNotifier
    ) {
        this.chatApi = chatApi
        this.unreadChatContentCardsCount = unreadChatContentCardsCount
        this.unreadCountersNotifier = unreadCountersNotifier
    }

    /**
     * Replays the latest counters to each new subscriber.
     */
    override fun unreadCounters(): Observable<UnreadNotificationCounts> = countsRelay

    override var unreadLikes: Int
        get() = countsRelay.value?.unreadLikes ?: 0
        set(value) {
            setCounters(currentCounts().copy(unreadLikes = value))
        }

    /**
     * Unread chat content cards are shown as conversations in the inbox, so they are counted
     * with the unread conversations.
     */
    fun setCounters(counts: UnreadNotificationCounts) {
        val unreadCards = unreadChatContentCardsCount()
        val withCards = if (unreadCards > 0) {
            counts.copy(unreadConversations = (counts.unreadConversations ?: 0) + unreadCards)
        } else {
            counts
        }
        countsRelay.call(withCards)
        unreadCountersNotifier?.notify(withCards)
    }

    /**
     * Asks the API for the counters. Both callbacks run on the main thread.
     */
    fun refreshCounters(
        onSuccess: (UnreadNotificationCounts) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): Subscription =
        chatApi.getNotificationsUnread()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ counts ->
                setCounters(counts)
                onSuccess(counts)
            }, { onError(it) })

    private fun currentCounts(): UnreadNotificationCounts = countsRelay.value ?: UnreadNotificationCounts()
}
