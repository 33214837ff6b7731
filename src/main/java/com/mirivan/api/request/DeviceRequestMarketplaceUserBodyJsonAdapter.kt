/*
 * Reads and writes DeviceRequestMarketplaceUserBody as a JSON object with a single
 * marketplace_user_id field. fromJson uses a bit mask to record whether that field appeared. If it
 * did, the object is built directly; if not, it goes through the reflective default-arguments
 * constructor, which is looked up once and kept in cachedConstructor. toJson always writes the one
 * field under its JSON name.
 */
package com.mirivan.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceRequestMarketplaceUserBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceRequestMarketplaceUserBody>()  {
  private val options = JsonReader.Options.of("marketplace_user_id")

  private val marketplaceUserIdAdapter =
      moshi.adapter<String?>(String::class.java, emptySet(), "marketplaceUserId")


  override fun fromJson(reader: JsonReader): DeviceRequestMarketplaceUserBody {
    var marketplaceUserId: String? = null
    // Every bit starts set, and clearing bit 0 marks marketplace_user_id as seen, even when its
    // value is an explicit null.
    var mask0 = -1

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          marketplaceUserId = this.marketplaceUserIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // Example: {"marketplace_user_id":"a"} turns -1 into 0xfffffffe and takes the direct path,
    // while {} leaves -1, so the set bit 0 tells the synthetic constructor to apply the class's
    // own default.
    return if (mask0 == 0xfffffffe.toInt()) {
      DeviceRequestMarketplaceUserBody(
          marketplaceUserId = marketplaceUserId
      )
    } else {
      // Fall back to the synthetic default-arguments constructor
      @Suppress("UNCHECKED_CAST")
      val constructor = this.cachedConstructor ?: DeviceRequestMarketplaceUserBody::class.java.getDeclaredConstructor(
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        this.cachedConstructor = it
      }

      constructor.newInstance(
          marketplaceUserId, mask0, null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DeviceRequestMarketplaceUserBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    writer.name("marketplace_user_id")
    this.marketplaceUserIdAdapter.toJson(writer, value.marketplaceUserId)

    writer.endObject()
  }

  override fun toString(): String =
      buildString(54) {
        append("GeneratedJsonAdapter")
        append('(')
        append("DeviceRequestMarketplaceUserBody")
        append(')')
      }


  /**
   * Volatile so a constructor found by one thread is seen by others; concurrent first calls may
   * each look it up.
   */
  @Volatile
  private var cachedConstructor: Constructor<DeviceRequestMarketplaceUserBody>? = null
}
