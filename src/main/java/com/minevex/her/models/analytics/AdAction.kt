/*
 * Analytics event named ad_action by default, carrying ad and run ids.
 */
package com.minevex.her.models.analytics

data class AdAction @JvmOverloads constructor(
    override val eventName: String = "ad_action",
    val adId: Long,
    val runId: Long,
) : AnalyticsEvent(eventName)
