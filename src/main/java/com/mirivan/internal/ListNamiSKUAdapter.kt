/*
 * Converts JSON-object maps to NamiSKU lists and back, handling one element at a time with the
 * NamiSKU adapter from Nami.refs.moshi().
 */
package com.mirivan.internal

import com.mirivan.Nami
import com.mirivan.paywall.NamiSKU
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

private class ListNamiSKUAdapter {
    @FromJson
    fun fromJson(json: List<Map<String, Any?>>): List<NamiSKU> {
        val adapter = Nami.refs.moshi().adapter(NamiSKU::class.java)
        // A map that decodes to null makes the !! throw.
        return json.map { adapter.fromJsonValue(it)!! }
    }

    @ToJson
    fun toJson(list: List<NamiSKU>): List<Map<String, Any?>> =
        list.map {
            // The cast requires each SKU to encode as a JSON object.
            Nami.refs.moshi().adapter(NamiSKU::class.java).toJsonValue(it) as Map<String, Any?>
        }
}
