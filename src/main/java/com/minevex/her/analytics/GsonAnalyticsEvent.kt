/*
 * Wraps an analytics event's name together with its extracted known properties. additional is null
 * when the event carries no data.
 */
package com.minevex.her.analytics

import com.minevex.her.models.analytics.AnalyticsEvent

data class GsonAnalyticsEvent(val name: String, val additional: GsonAdditionalEventData?) {
    companion object {
        fun fromEvent(event: AnalyticsEvent): GsonAnalyticsEvent =
            GsonAnalyticsEvent(
                name = event.eventName,
                additional = GsonAdditionalEventData.fromEvent(event)
            )
    }
}
