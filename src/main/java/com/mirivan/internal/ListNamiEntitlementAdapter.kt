/*
 * Lets Moshi convert a list of JSON-object maps into a list of NamiEntitlement and back, handling
 * one element at a time with the NamiEntitlement adapter from Nami.refs.moshi().
 */
package com.mirivan.internal

import com.mirivan.Nami
import com.mirivan.entitlement.NamiEntitlement
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ListNamiEntitlementAdapter {
    @FromJson
    fun fromJson(json: List<Map<String, Any?>>): List<NamiEntitlement> {
        val adapter = Nami.refs.moshi().adapter(NamiEntitlement::class.java)
        // If any map decodes to null, the !! throws a NullPointerException and the whole list
        // fails.
        return json.map { adapter.fromJsonValue(it)!! }
    }

    @ToJson
    fun toJson(list: List<NamiEntitlement>): List<Map<String, Any?>> =
        list.map {
            // The cast assumes each entitlement encodes as a JSON object.
            Nami.refs.moshi().adapter(NamiEntitlement::class.java).toJsonValue(it)
            as Map<String, Any?>
        }
}
