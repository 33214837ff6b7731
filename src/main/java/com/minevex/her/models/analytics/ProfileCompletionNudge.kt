/*
 * Nudge event that requires action and displayDateTime; with eventName first, those two must be
 * passed by name.
 */
package com.minevex.her.models.analytics

data class ProfileCompletionNudge(
    override val eventName: String = "profile-completion-nudge",
    val action: String,
    val displayDateTime: Long
) : AnalyticsEvent(eventName)
