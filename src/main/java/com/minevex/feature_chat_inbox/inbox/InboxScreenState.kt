/*
 * Phases of the inbox screen, which InboxUiState turns into view visibility.
 */
package com.minevex.feature_chat_inbox.inbox

enum class InboxScreenState {
    SUCCESS,
    LOADING,
    ERROR,
    REFRESHING,
    PAGING,
    PREMIUM_EMPTY_STATE,
    END_OF_PAGINATION,
    EMPTY_OR_BRAZE_DM;
}
