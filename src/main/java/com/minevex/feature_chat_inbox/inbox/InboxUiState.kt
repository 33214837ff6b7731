/*
 * Immutable UI state for the inbox. Every visibility flag is derived from screenState and the
 * likes fields, so changing screenState through copy updates all the flags together.
 */
package com.minevex.feature_chat_inbox.inbox

import com.minevex.feature_chat_inbox.common.InboxRow

data class InboxUiState(
    val lastRowPositionClicked: Int? = null,
    val isLoadingRematch: Boolean = false,
    val offset: String = "0",
    val items: List<InboxRow> = emptyList(),
    val screenState: InboxScreenState = InboxScreenState.LOADING,
    val hasWhoLikedYou: Boolean = false,
    val likesCount: Int = 0,
    val profiles: List<String> = emptyList(),
    val daysUntilHidden: Long = 7
) {

    /**
     * Unlike the getters below, this value is stored at construction; every field is a val, so it
     * cannot fall out of step with screenState.
     */
    val isContentVisible: Boolean =
        screenState == InboxScreenState.SUCCESS ||
                screenState == InboxScreenState.PAGING ||
                screenState == InboxScreenState.END_OF_PAGINATION ||
                screenState == InboxScreenState.REFRESHING ||
                screenState == InboxScreenState.EMPTY_OR_BRAZE_DM

    val isError: Boolean get() = screenState == InboxScreenState.ERROR
    val isPremiumEmptyStateVisible: Boolean get() = screenState == InboxScreenState.PREMIUM_EMPTY_STATE
    val isPaywallEmptyVisible: Boolean get() = screenState == InboxScreenState.EMPTY_OR_BRAZE_DM
    /**
     * The two likes banners split on hasWhoLikedYou, and both stay hidden when likesCount is 0.
     */
    val isUnlockAllYourLikesVisible: Boolean get() = isContentVisible && !hasWhoLikedYou && likesCount > 0
    val isAllYourLikesVisible: Boolean get() = isContentVisible && hasWhoLikedYou && likesCount > 0
    val isInboxRecyclerViewVisible: Boolean get() = isContentVisible
    val isInboxArchiveButtonVisible: Boolean get() = isPremiumEmptyStateVisible || isPaywallEmptyVisible || isContentVisible
    /**
     * Load more shows only in content states that can still page: SUCCESS, PAGING and REFRESHING.
     */
    val isLoadMoreVisible: Boolean
        get() = screenState != InboxScreenState.END_OF_PAGINATION &&
                screenState != InboxScreenState.EMPTY_OR_BRAZE_DM && isContentVisible
    val isLoadingVisible: Boolean get() = screenState == InboxScreenState.LOADING
}
