/*
 * Reads and writes DeviceRequestVendorIdBody as a JSON object holding only vendor_id, and skips
 * any other names on input. A bit mask tells fromJson whether vendor_id was present. If it was
 * not, the cached reflective default-arguments constructor fills it with the declared default of
 * null.
 */
package com.mirivan.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceRequestVendorIdBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceRequestVendorIdBody>()  {
  private val options = JsonReader.Options.of("vendor_id")

  private val vendorIdAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "vendorId")


  override fun fromJson(reader: JsonReader): DeviceRequestVendorIdBody {
    var vendorId: String? = null
    // Bit 0 set means vendor_id has not been read yet; the branch for index 0 clears it.
    var mask0 = -1

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          vendorId = this.vendorIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // A present key, even with a null value, gives mask 0xfffffffe and the direct call, while an
    // absent key leaves -1 and the reflective call, so both routes end with vendorId null when no
    // string was given.
    return if (mask0 == 0xfffffffe.toInt()) {
      DeviceRequestVendorIdBody(
          vendorId = vendorId
      )
    } else {
      // Fall back to the synthetic default-arguments constructor
      @Suppress("UNCHECKED_CAST")
      val constructor = this.cachedConstructor ?: DeviceRequestVendorIdBody::class.java.getDeclaredConstructor(
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        this.cachedConstructor = it
      }

      constructor.newInstance(
          vendorId, mask0, null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DeviceRequestVendorIdBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    writer.name("vendor_id")
    this.vendorIdAdapter.toJson(writer, value.vendorId)

    writer.endObject()
  }

  override fun toString(): String =
      buildString(47) {
        append("GeneratedJsonAdapter")
        append('(')
        append("DeviceRequestVendorIdBody")
        append(')')
      }


  @Volatile
  private var cachedConstructor: Constructor<DeviceRequestVendorIdBody>? = null
}
