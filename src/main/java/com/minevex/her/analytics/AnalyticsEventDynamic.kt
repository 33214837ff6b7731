/*
 * Immutable pairing of an analytics event name with arbitrary extra key-value data.
 */
package com.minevex.her.analytics

data class AnalyticsEventDynamic (
    val name: String,
    val additional: Map<String, Any>)
