/*
 * Event for a report click, where the required reason stays a field and never enters the name.
 */
package com.minevex.her.models.analytics

data class EventReportButtonClicked(
    override val eventName: String = "button-report-profile",
    val reason: String
) : AnalyticsEvent(eventName)
