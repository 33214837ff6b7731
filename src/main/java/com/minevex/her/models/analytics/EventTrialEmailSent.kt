/*
 * Analytics event for sending a trial email; its only field is the name.
 */
package com.minevex.her.models.analytics

data class EventTrialEmailSent(
    override val eventName: String = "trial_send_email"
) : AnalyticsEvent(eventName)
