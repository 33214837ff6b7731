/*
 * Analytics event named ad_view by default, carrying ad and run ids.
 */
package com.minevex.her.models.analytics

data class AdView @JvmOverloads constructor(
    override val eventName: String = "ad_view",
    val adId: Long,
    val runId: Long,
) : AnalyticsEvent(eventName)
