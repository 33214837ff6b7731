package com.minevex.her.discover

/**
 * The bubbles request and one badge per tab, in tab order.
 */
data class DiscoverTabbedUiState(
    val requestState: BubblesState = BubblesState.Loading,
    val badgeStateList: List<BadgeState> = emptyList()
)
