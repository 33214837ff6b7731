/*
 * Moshi adapter that turns a JSON object into an ActiveEntitlement and writes one back. fromJson
 * matches keys against a fixed option list, records in a bit mask whether the defaulted
 * description key appeared, and then calls either the primary constructor or Kotlin's defaults
 * constructor. The defaults constructor is looked up by reflection once and cached in
 * constructorRef.
 */
package com.mirivan.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ActiveEntitlementJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveEntitlement>() {
  /**
   * selectName returns the position in this list, so the when branches below depend on this exact
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "entitlement_ref_id")

  /**
   * A single nullable adapter serves both name and description, so a JSON null is accepted for
   * either.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val referenceIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "referenceId")

  /**
   * Volatile makes a constructor cached by one thread visible to the others. If two threads race,
   * each looks it up and stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ActiveEntitlement>? = null

  override fun fromJson(reader: JsonReader): ActiveEntitlement? {
    reader.beginObject()
    // All bits start set. Bit 1 stands for description, the only parameter with a default value,
    // and it is cleared once that key is read.
    var mask = -1
    var name: String? = null
    var description: String? = null
    var referenceId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // name
          name = this.stringAdapter.fromJson(reader)
        }
        1 -> {
          // description
          description = this.stringAdapter.fromJson(reader)
          // -1 and ~2 gives 0xFFFFFFFD.
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          // referenceId
          referenceId = this.referenceIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referenceId", "entitlement_ref_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the unknown key's value, including any nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when description was present. Then no default is needed and the primary
    // constructor runs. Otherwise bit 1 stays set and the defaults constructor fills in null.
    if (mask == 0xFFFFFFFD.toInt()) {
      return ActiveEntitlement(
          name = name,
          description = description,
          referenceId = referenceId ?: throw Util.missingProperty("referenceId", "entitlement_ref_id", reader)
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val constructorRef = this.constructorRef ?: ActiveEntitlement::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // A missing name stays null because it has no default. A missing referenceId throws
      // missingProperty.
      return constructorRef.newInstance(
          name,
              /* description = */description,
              /* referenceId = */referenceId ?: throw Util.missingProperty("referenceId", "entitlement_ref_id", reader),
              /* mask0 = */mask,
              /* constructorMarker = */null)
    }
  }

  /**
   * Writes all three keys in a fixed order and hands a null name or description to the nullable
   * adapter unchanged.
   */
  override fun toJson(writer: JsonWriter, value_: ActiveEntitlement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    this.stringAdapter.toJson(writer, value_.description)
    writer.name("entitlement_ref_id")
    this.referenceIdAdapter.toJson(writer, value_.referenceId)
    writer.endObject()
  }

  /**
   * 39 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ActiveEntitlement")
        .append(')') }
}
