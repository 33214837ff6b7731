/*
 * Ticket-purchase event from the feed, carrying the event id; @JvmOverloads lets Java callers pass
 * only eventId.
 */
package com.minevex.her.models.analytics

data class FeedEventBuyTickets @JvmOverloads constructor(
	override val eventName: String = "feed-event-buy-tickets",
	val eventId: Long
) : AnalyticsEvent(eventName)
