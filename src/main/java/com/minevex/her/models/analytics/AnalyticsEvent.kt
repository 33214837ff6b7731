/*
 * Sealed base for events; data is built once, on first access, by propertiesOf.
 */
package com.minevex.her.models.analytics

sealed class AnalyticsEvent(open val eventName: String) {
    val data: HashMap<String, Any?> by lazy {
        propertiesOf(this)
    }
}
