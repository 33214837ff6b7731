/*
 * Converts between JSON arrays held as lists of maps and lists of ComponentPaywall for Moshi,
 * passing each element to the ComponentPaywall adapter obtained from Nami.refs.moshi().
 */
package com.mirivan.internal

import com.mirivan.Nami
import com.mirivan.api.model.ComponentPaywall
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class NamiComponentPaywallAdapter {

    @FromJson
    fun fromJson(componentPaywallJsonArray: List<Map<String, Any>>): List<ComponentPaywall> =
        Nami.refs.moshi().adapter(ComponentPaywall::class.java).let { componentPaywallAdapter ->
            mutableListOf<ComponentPaywall>().also {
                // An element that decodes to null or throws is dropped, and a thrown error is
                // logged, so one malformed paywall never fails the whole list; three entries with
                // one bad entry yield two paywalls.
                componentPaywallJsonArray.forEach { componentPaywallJson ->
                    try {
                        componentPaywallAdapter.fromJsonValue(componentPaywallJson)?.let { newComponentPaywall ->
                            it.add(newComponentPaywall)
                        }
                    } catch (exception: Exception) {
                        NamiLogger.error("Error parsing component paywall: $exception")
                    }
                }
            }
        }

    @ToJson
    fun toJson(componentPaywallArray: List<ComponentPaywall>): List<Map<String, Any?>> =
        componentPaywallArray.map {
            // Each paywall becomes its map form, and the cast expects the adapter to write a JSON
            // object.
            Nami.refs.moshi().adapter(ComponentPaywall::class.java).toJsonValue(it)
                    as Map<String, Any?>
        }
}
