/*
 * Drives a paged conversations screen: the view emits list offsets, and each accepted offset loads
 * one server page, which on the first page is merged with ad card groups and then handed to the
 * view. Deletions, push "update counter" events and user updates are also subscribed to when the
 * view attaches. The isLoaded and isLoading flags and the displayedConversations set are shared by
 * every load path and are reset when offset 0 is requested. The likes-count upsell is wired up
 * only for users without the WHO_LIKED_YOU feature.
 */
package com.minevex.her.chat

import com.minevex.her.login.UserStorage
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.ads.AdContentCardGroup
import com.minevex.her.models.chat.Conversation
import com.minevex.her.models.exception.HerApiException
import com.minevex.her.models.notifications.UnreadNotificationCounter
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import java.util.concurrent.TimeUnit
import rx.Observable

class ConversationsPresenter(
    private val chatDomainService: ChatDomainService,
    private val eventBus: EventBus,
    private val userStorage: UserStorage,
    private val unreadNotificationCounter: UnreadNotificationCounter,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<ConversationsPresenter.View>(threadSpec) {
    /**
     * Every conversation handed to the view since the last offset-0 load. It is used to drop items
     * a later page repeats, so duplicates are judged by Conversation equality.
     */
    private val displayedConversations = HashSet<Conversation>()

    /**
     * True once paging has hit the end, either an empty later page or a 404, and further non-zero
     * offsets are ignored until offset 0 clears it.
     */
    private var isLoaded = false
    /**
     * Guards against overlapping loads; a request that arrives while this is true is dropped, not
     * queued.
     */
    private var isLoading = false
    /**
     * Mirrors whether the likes section is shown, so a user update only navigates when the upsell
     * was visible.
     */
    private var isDisplayingLikesUpsell = false

    interface View : Presenter.View {
        fun requestConversations(): Observable<Int>
        fun deleteConversation(): Observable<Conversation>
        fun fetchAdConversations(): Observable<List<AdContentCardGroup>>
        fun markAdImpression(id: String)
        fun markAdClicked(id: String)
        fun markAdDismissed(id: String)
        fun updateList(conversations: List<Conversation>, offset: Int)
        fun removeConversationById(conversationId: Int)
        fun removeLoadingItem()
        fun displayError(errorMessage: String?)
        fun setRefreshing(isRefreshing: Boolean)
        fun displayErrorScreen()
        fun displayEmptyConversationsScreen()
        fun showGeneralLoader()
        fun hideGeneralLoader()
        fun hideErrorScreen()
        fun hideEmptyConversationsScreen()
        fun appendLoadingItem()
        fun displayConversationsList()
        fun hideConversationsList()
        fun displayLikesCountSection(count:Int)
        fun hideLikesCountSection()
        fun navigateToWhoLikedMe()
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        // Only the last offset within a 300 ms quiet window is loaded. For example, emissions of
        // 20 and then 40 fifty milliseconds apart load only offset 40.
        val requestObservable = view.requestConversations().debounce(300, TimeUnit.MILLISECONDS)
        subscribeUntilDetached(requestObservable) {
            val offset = it
            // Offset 0 is a full reload, so the end-of-list flag is cleared to let it pass the
            // guard in getConversations.
            if (offset == 0) {
                isLoaded = false
            }

            getConversations(view, offset)
        }

        subscribeUntilDetached(view.deleteConversation()) { conversation ->
            val isPinnedAd = conversation.adContentCardGroup != null

            // Ad rows are removed locally and each of their cards is reported as dismissed; no
            // server delete is made for them.
            if (isPinnedAd) {
                conversation.adContentCardGroup?.cards?.forEach { card ->
                    view.markAdDismissed(card.id)
                }
                view.removeConversationById(conversation.id)
            } else {
                // A regular conversation leaves the list only after the server delete succeeds. On
                // failure the row stays and the error message is shown.
                bg {
                    chatDomainService
                        .deleteConversation(conversation.id)
                        .subscribe(
                            {
                                ui { view.removeConversationById(conversation.id) }
                            },
                            {
                                ui { view.displayError(it.message) }
                            }
                        )
                }
            }
        }

        bg {
            eventBus.observeUserEvents(Event.PushUpdateConversationsCounter::class)
                .let {
                    // A push counter event forces a reload from offset 0. It is skipped if a load
                    // is already in progress.
                    subscribeUntilDetached(it) {
                        isLoaded = false
                        getConversations(view, 0)
                    }
                }

            userStorage.observeUserUpdates().let {
                // When the user gains WHO_LIKED_YOU while the upsell is shown, the section is
                // hidden and the screen opens. Errors on this stream are ignored.
                subscribeUntilDetached(it, { user ->
                    if (isDisplayingLikesUpsell && user != null && user.has(KnownPremiumFeatures.WHO_LIKED_YOU)) {
                        ui {
                            view.hideLikesCountSection()
                            view.navigateToWhoLikedMe()
                        }
                    }
                }, { })
            }
        }
        setupSeeYourLikesButton(view)
    }

    private fun getConversations(
        view: View,
        offset: Int
    ) {
        // Offsets rejected here are lost, since nothing retries them after the current load ends.
        if (!isLoaded && !isLoading) {
            isLoading = true
            if (offset == 0) {
                displayedConversations.clear()
                ui {
                    view.showGeneralLoader()
                    view.hideConversationsList()
                    view.hideEmptyConversationsScreen()
                    view.hideErrorScreen()
                }
            } else {
                ui {
                    view.appendLoadingItem()
                }
            }

            bg {
                val conversations = chatDomainService.getConversations(offset)
                val adConversationsObservable = view.fetchAdConversations()

                // Ads are requested for every page, but they are merged, and their impressions
                // recorded, only for offset 0.
                conversations
                    .zipWith(adConversationsObservable) { regularConversations, adConversationGroups ->
                        if (offset == 0) {
                            val result = regularConversations.toMutableList()
                            // Each position is computed against the unmerged list, so ads inserted
                            // later can push earlier ones down. Two pinned groups both go to index
                            // 0, leaving the last one on top.
                            adConversationGroups.forEach { adCardGroup ->
                                result.add(
                                    findPositionForAdContentCard(adCardGroup, regularConversations),
                                    adCardGroup.toConversation()
                                )
                                markAdContentCardsAsDisplayed(adCardGroup, view)
                            }
                            return@zipWith result.toList()
                        } else return@zipWith regularConversations
                    }
                    .flatMapIterable { it }
                    .filter { !displayedConversations.contains(it) }
                    .toList()
                    .subscribe({
                        ui {
                            view.hideGeneralLoader()
                        }

                        displayedConversations.addAll(it)

                        val isEmpty = it.isEmpty()

                        // An empty first page shows the empty screen but leaves isLoaded false, so
                        // a later request can try again. An empty later page marks the end of the
                        // list.
                        if (isEmpty && offset == 0) {
                            ui {
                                view.displayEmptyConversationsScreen()
                            }
                        } else if (isEmpty) {
                            isLoaded = true
                        } else if (!isEmpty) {
                            ui {
                                view.updateList(it, offset)
                                view.displayConversationsList()
                            }
                        }
                        ui {
                            view.removeLoadingItem()
                            view.setRefreshing(false)
                        }
                        isLoading = false
                    }, {
                        // A 404 is treated as "no more conversations" rather than a failure. Other
                        // errors show the error screen and leave isLoaded unchanged, so a retry is
                        // possible.
                        if ((it as? HerApiException)?.httpCode == 404) {
                            isLoaded = true
                            ui {
                                view.setRefreshing(false)
                                view.hideGeneralLoader()
                                view.removeLoadingItem()
                                if (offset == 0) {
                                    view.displayEmptyConversationsScreen()
                                }
                            }
                        } else {
                            ui {
                                view.setRefreshing(false)
                                view.hideGeneralLoader()
                                view.removeLoadingItem()
                                view.displayErrorScreen()
                            }
                        }
                        // Cleared on both the success and error paths, otherwise every later
                        // request would be dropped.
                        isLoading = false
                    })
            }
        }
    }

    // Pinned ads go first; others go before the first conversation older than the ad, or first if none is.
    private fun findPositionForAdContentCard(
        cardGroup: AdContentCardGroup,
        conversations: List<Conversation>
    ): Int =
        if (cardGroup.pinned) {
            0
        } else {
            // For example, conversations whose lastMessageSentAt values are 50, 40 and 30 with an
            // ad created at 35 give index 2, placing the ad just before the 30 entry.
            val index =
                conversations.indexOfFirst { it.lastMessageSentAt < cardGroup.created }
            index.takeIf { it >= 0 } ?: 0
        }

    private fun markAdContentCardsAsDisplayed(
        cardGroup: AdContentCardGroup,
        view: View
    ) {
        // One impression is recorded per card in the group.
        cardGroup.cards.forEach {
            view.markAdImpression(it.id)
        }
    }

    private fun setupSeeYourLikesButton(view: View) {
        // The stored user is checked once, at attach time, so premium users never subscribe to the
        // like counters.
        val user = userStorage.retrieveUser()
        if (!user.has(KnownPremiumFeatures.WHO_LIKED_YOU)) {
            unreadNotificationCounter.unreadCounters().let {
                subscribeUntilDetached(it, {
                    ui {
                        // A missing like count counts as zero and hides the section.
                        val likeCount = it.unreadLikeNotifications ?: 0
                        if (likeCount > 0) {
                            view.displayLikesCountSection(likeCount)
                            isDisplayingLikesUpsell = true
                        } else {
                            view.hideLikesCountSection()
                            isDisplayingLikesUpsell = false
                        }
                    }
                })
            }
        }
    }
}
