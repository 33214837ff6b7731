/*
 * Moshi adapter between JSON objects and AppConfig. fromJson walks the object's keys and rejects
 * JSON null for every field. It records in bit 2 of a mask whether capabilities appeared. When it
 * did, the primary constructor is called directly. When it did not, the reflective defaults
 * constructor, cached after the first lookup, supplies the default list. Missing id or
 * marketplace_app_id keys raise missingProperty on either path. toJson writes every field back
 * under its JSON name.
 */
package com.mirivan.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AppConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfig>() {
  /**
   * Indices 0 to 2 returned by selectName follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "marketplace_app_id",
      "capabilities")

  /**
   * A single non-null adapter serves id and marketplace_app_id. A null result is turned into
   * unexpectedNull in each branch.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Types.newParameterizedType builds the runtime type List<String>, so Moshi supplies a list
   * adapter with string elements.
   */
  private val capabilitiesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "capabilities")

  @Volatile
  private var constructorRef: Constructor<AppConfig>? = null

  override fun fromJson(reader: JsonReader): AppConfig? {
    reader.beginObject()
    // Bit 2 stands for capabilities, the only parameter with a default value.
    var mask = -1
    var id: String? = null
    var _marketplaceAppId_: String? = null
    var capabilities: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // id
          id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // marketplaceAppId
          _marketplaceAppId_ = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("marketplaceAppId", "marketplace_app_id", reader)
        }
        2 -> {
          // capabilities
          capabilities = this.capabilitiesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("capabilities", "capabilities", reader)
          // -1 and ~4 gives 0xFFFFFFFB.
          mask = mask and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value of an unrecognised key so parsing resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This branch runs only when capabilities was read, and a JSON null was already rejected
    // there, so the value cast here is non-null.
    if (mask == 0xFFFFFFFB.toInt()) {
      return AppConfig(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          marketplaceAppId = _marketplaceAppId_ ?: throw Util.missingProperty("marketplaceAppId",
              "marketplace_app_id", reader),
          capabilities = capabilities as List<String>
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val constructorRef = this.constructorRef ?: AppConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // capabilities arrives here as null with bit 2 still set, so the constructor substitutes
      // emptyList().
      return constructorRef.newInstance(
          /* id = */id ?: throw Util.missingProperty("id", "id", reader),
          /* _marketplaceAppId_ = */_marketplaceAppId_ ?: throw Util.missingProperty("marketplaceAppId", "marketplace_app_id", reader),
              /* capabilities = */capabilities,
              /* mask0 = */mask,
              /* constructorMarker = */null)
    }
  }

  /**
   * Writes the three keys in a fixed order. capabilities is always written, even when it holds the
   * default empty list.
   */
  override fun toJson(writer: JsonWriter, value_: AppConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("marketplace_app_id")
    this.stringAdapter.toJson(writer, value_.marketplaceAppId)
    writer.name("capabilities")
    this.capabilitiesAdapter.toJson(writer, value_.capabilities)
    writer.endObject()
  }

  /**
   * 31 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AppConfig")
        .append(')') }
}
