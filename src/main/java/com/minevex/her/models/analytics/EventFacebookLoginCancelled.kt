/*
 * Analytics event with only a name, which defaults and goes to AnalyticsEvent's constructor.
 */
package com.minevex.her.models.analytics

data class EventFacebookLoginCancelled(
    override val eventName: String = "facebook-login-cancelled"
): AnalyticsEvent(eventName)
