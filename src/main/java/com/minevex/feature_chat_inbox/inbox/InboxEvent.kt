/*
 * Lists the one-off actions the inbox can ask its screen to carry out: navigations, an error, a
 * delete dialog and the review prompt. Data objects carry no payload, and data classes carry what
 * the target needs.
 */
package com.minevex.feature_chat_inbox.inbox

import android.view.View

import com.minevex.her.models.chat.Conversation
import com.minevex.her.models.subscription.KnownPremiumFeatures

sealed class InboxEvent {
    data object NavigateToNewLikesPreset : InboxEvent()
    data object NavigateToConsolidatedLikes : InboxEvent()
    data object NavigateToBoosts : InboxEvent()
    data object NavigateToUnavailableChat : InboxEvent()
    data object NavigateToHiddenInbox : InboxEvent()
    data class NavigateToPaywall(
        val origin: String,
        val knownPremiumFeatures: KnownPremiumFeatures
    ) : InboxEvent()

    /**
     * Both views are nullable, so a chat can be opened without any source views.
     */
    data class NavigateToChat(
        val conversation: Conversation,
        val textView: View?,
        val imageView: View?,
        val isReMatch: Boolean,
    ) : InboxEvent()

    data object DisplayGenericError : InboxEvent()
    data class DisplayDeleteDialog(val position: Int) : InboxEvent()
    data object ShowReviewAppFlow : InboxEvent()
}
