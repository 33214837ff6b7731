/*
 * Reads and writes DeviceRequestAdvertisingIdBody as a JSON object with an optional advertising_id
 * string. fromJson records in a bit mask which defaulted parameters were missing from the input.
 * When none was missing it calls the normal constructor. Otherwise it calls Kotlin's synthetic
 * default-arguments constructor, which is found by reflection on first use and then cached. toJson
 * always writes the key and passes the value, null included, to the string adapter.
 */
package com.mirivan.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DeviceRequestAdvertisingIdBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceRequestAdvertisingIdBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("advertising_id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "advertisingId")

  @Volatile
  private var constructorRef: Constructor<DeviceRequestAdvertisingIdBody>? = null

  override fun fromJson(reader: JsonReader): DeviceRequestAdvertisingIdBody {
    var advertisingId: String? = null
    // All bits start set. Bit 0 stands for advertisingId and is cleared once its key is read; a
    // set bit means the parameter's default is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          advertisingId = stringAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so {"advertising_id":null} gives null
          // through the direct constructor.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is -2 only when bit 0 was cleared, as for {"advertising_id":"a"}. For {}, the mask
    // stays -1 and the else branch runs.
    if (mask0 == 0xfffffffe.toInt()) {
      return DeviceRequestAdvertisingIdBody(
          advertisingId = advertisingId
      )
    } else {
      // Volatile, so a constructor cached by one thread is seen by the others; concurrent first
      // calls may each do the lookup.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef
          ?: DeviceRequestAdvertisingIdBody::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The trailing null fills the marker parameter. With mask -1, the constructor applies the
      // declared default (null) for advertisingId.
      return localConstructor.newInstance(
          advertisingId, // advertisingId
          mask0,                  // mask0
          null                    // DefaultConstructorMarker
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DeviceRequestAdvertisingIdBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("advertising_id")
    stringAdapter.toJson(writer, value.advertisingId)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("DeviceRequestAdvertisingIdBody").append(')') }
}
