package com.minevex.her.models.ads

/**
 * Aggregates [AdContentCard] and provides
 * various strategies to query the available content cards.
 */
interface AdContentCardManager {

    /**
     * Returns all available [AdContentCard]s.
     */
    val contentCards: List<AdContentCard>

    /**
     * Returns the [AdContentCard]s aggregated by sender.
     */
    val contentCardsAggregatedBySender: List<AdContentCardGroup>

    /**
     * Unread chat message Content Cards count
     */
    val unreadChatContentCardsCount: Int
}
