/*
 * Reads and writes DevicePutEntitlementRequest as a JSON object with the single key
 * active_entitlements. The list itself is read and written by a Moshi adapter built once in the
 * constructor. fromJson walks every name in the object, keeps the last list seen for the known key
 * and skips all others. It builds the request only after endObject.
 */
package com.mirivan.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DevicePutEntitlementRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DevicePutEntitlementRequest>() {
  /**
   * selectName returns 0 for active_entitlements and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active_entitlements")

  /**
   * Resolved once from the given Moshi instance; the last argument is the property name used in
   * error messages.
   */
  private val activeEntitlementsAdapter: JsonAdapter<List<NamiEntitlementInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NamiEntitlementInfo::class.java),
      emptySet(), "activeEntitlements")

  override fun fromJson(reader: JsonReader): DevicePutEntitlementRequest {
    var activeEntitlements: List<NamiEntitlementInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, and a repeated key overwrites the earlier list.
        0 -> activeEntitlements = activeEntitlementsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("activeEntitlements", "active_entitlements", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // activeEntitlements is still null only when the key never appeared, as in {} or {"x":1},
    // which throws missingProperty.
    return DevicePutEntitlementRequest(
        activeEntitlements = activeEntitlements ?: throw
            Util.missingProperty("activeEntitlements", "active_entitlements", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DevicePutEntitlementRequest?) {
    // Callers that must write a null request need the nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active_entitlements")
    activeEntitlementsAdapter.toJson(writer, value.activeEntitlements)
    writer.endObject()
  }

  /**
   * 49 is the exact length of the text built: 21 + 27 + 1.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DevicePutEntitlementRequest").append(')') }
}
