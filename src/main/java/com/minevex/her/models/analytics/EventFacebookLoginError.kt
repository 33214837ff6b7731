/*
 * Name-only analytics event whose default name string does not repeat the class name.
 */
package com.minevex.her.models.analytics

data class EventFacebookLoginError(
    override val eventName: String = "facebook-login-failure"
): AnalyticsEvent(eventName)
