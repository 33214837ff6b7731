/*
 * Phases of the hidden inbox screen, from first load through paging to the end.
 */
package com.minevex.feature_chat_inbox.hidden_inbox

enum class HiddenInboxScreenState {
    SUCCESS,
    LOADING,
    ERROR,
    EMPTY,
    PAGING,
    END_OF_PAGINATION,
}
