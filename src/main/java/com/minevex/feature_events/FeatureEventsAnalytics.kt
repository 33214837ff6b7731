/*
 * Turns user actions on event screens into analytics events sent through the injected tracker.
 * Most handlers send a named dynamic event built from key-value pairs. The three track methods
 * send typed event models through sendEvent instead.
 */
package com.minevex.feature_events

import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.analytics.EventsEmptyState
import com.minevex.her.models.analytics.FeedEventBuyTickets
import com.minevex.her.models.analytics.OpenEvents
import javax.inject.Inject

class FeatureEventsAnalytics @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    /**
     * The pairs are spread into a map, so a repeated key keeps only its last value, and passing no
     * pairs gives an empty property map.
     */
    private fun sendJsonEvent(name: String, vararg additional: Pair<String, Any>) {
        val event = AnalyticsEventDynamic(name, mapOf(*additional))
        analyticsTracker.sendJsonEvent(event)
    }

    fun onProfileClick(details: String, eventId: Int) {
        sendJsonEvent(
            name = "event-interacted",
            "action" to "open_profile",
            "details" to details,
            "event_id" to eventId
        )
    }

    /**
     * Uses the same event name and keys as onProfileClick, but the caller chooses the action value
     * instead of a fixed one.
     */
    fun onAttendanceButtonClick(actionValue: String, details: String, eventId: Int) {
        sendJsonEvent(
            name = "event-interacted",
            "action" to actionValue,
            "details" to details,
            "event_id" to eventId
        )
    }

    fun onSeeAllClick(eventId: Int) {
        sendJsonEvent(name = "event-interacted", "action" to "see_all_attending", "event_id" to eventId)
    }

    fun onAddCalendarClick(eventId: Int) {
        sendJsonEvent(name = "event-interacted", "action" to "add_to_calendar", "event_id" to eventId)
    }

    /**
     * Unlike the other dynamic events, the id goes under the key id rather than event_id.
     */
    fun onShareEventClick(eventId: Int) {
        sendJsonEvent(name = "share-event", "id" to eventId)
    }

    fun onTicketButtonClick(eventId: Int) {
        sendJsonEvent(name = "event-interacted", "action" to "tickets", "event_id" to eventId)
    }

    fun onSocialEventClick(eventId: Int) {
        sendJsonEvent(name = "open-event-detail", "event_id" to eventId)
    }

    /**
     * The typed model takes a Long, so the Int id is widened here.
     */
    fun trackFeedEventBuyTickets(eventId: Int) {
        analyticsTracker.sendEvent(
            FeedEventBuyTickets(
                eventId = eventId.toLong()
            )
        )
    }

    fun trackOpenedEvents() {
        analyticsTracker.sendEvent(OpenEvents())
    }

    fun trackEmptyState() {
        analyticsTracker.sendEvent(EventsEmptyState())
    }

}
