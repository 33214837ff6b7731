/*
 * One-off events the hidden inbox sends to the UI: moving to a chat, the paywall or an unavailable
 * chat, or reporting errors.
 */
package com.minevex.feature_chat_inbox.hidden_inbox

import android.view.View

import com.minevex.her.models.chat.Conversation
import com.minevex.her.models.subscription.KnownPremiumFeatures

sealed class HiddenInboxEvent {
    data object NavigateToUnavailableChat : HiddenInboxEvent()
    data object DisplayGenericError : HiddenInboxEvent()

    /**
     * Both views are nullable, so handlers must navigate even when none are supplied.
     */
    data class NavigateToChat(
        val conversation: Conversation,
        val textView: View?,
        val imageView: View?,
        val isRematch: Boolean,
    ) : HiddenInboxEvent()

    data class NavigateToPaywall(
        val origin: String,
        val knownPremiumFeatures: KnownPremiumFeatures
    ) : HiddenInboxEvent()

    /**
     * Separate from DisplayGenericError so a failed page load can be handled apart from other
     * failures.
     */
    data object PagingError : HiddenInboxEvent()
}
