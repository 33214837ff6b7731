/*
 * Event with a free-form name and extra properties; not an AnalyticsEvent subtype.
 */
package com.minevex.her.models.analytics

data class AnalyticsEventDynamic(
    val name: String,
    val additional: Map<String, Any>
)
