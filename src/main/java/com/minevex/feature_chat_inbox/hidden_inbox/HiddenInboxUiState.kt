/*
 * Immutable snapshot of the hidden inbox screen, where boolean flags derived from screenState let
 * the UI check one phase at a time.
 */
package com.minevex.feature_chat_inbox.hidden_inbox

import com.minevex.feature_chat_inbox.common.InboxRow

data class HiddenInboxUiState(
    val lastRowPositionClicked: Int? = null,
    val isLoadingRematch: Boolean = false,
    val offset: String = "0",
    val screenState: HiddenInboxScreenState = HiddenInboxScreenState.LOADING,
    val items: List<InboxRow> = emptyList(),
    val daysUntilHidden: Long = 7L
) {
    /**
     * These are body properties, so they are computed in the constructor and copy() recalculates
     * them from the new screenState.
     */
    val isSuccess = screenState == HiddenInboxScreenState.SUCCESS
    val isLoading = screenState == HiddenInboxScreenState.LOADING
    val isError = screenState == HiddenInboxScreenState.ERROR
    val isEmpty = screenState == HiddenInboxScreenState.EMPTY
    val isPaging = screenState == HiddenInboxScreenState.PAGING
    val isEndOfPagination = screenState == HiddenInboxScreenState.END_OF_PAGINATION

    /**
     * Content stays visible while more rows load and after the last page, but LOADING, ERROR and
     * EMPTY hide it.
     */
    val isContentVisible = isSuccess || isPaging || isEndOfPagination
}
