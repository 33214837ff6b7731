/*
 * Converts ExternalIdentifier to and from a JSON object with value, type and key, written in that
 * order. fromJson collects each field into a nullable local. After endObject it checks that the
 * required value and key were found before building the object, and type needs no check.
 */
package com.mirivan.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExternalIdentifierJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExternalIdentifier>() {
  private val options = JsonReader.Options.of("value", "type", "key")

  /**
   * Serves both value and key, which are non-null strings.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "value")

  private val typeAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "type")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ExternalIdentifier").append(')')
  }

  override fun fromJson(reader: JsonReader): ExternalIdentifier {
    var value_: String? = null
    var type: String? = null
    var key: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for value or key fails here with unexpectedNull, while a missing
          // one fails later with missingProperty; a repeated name overwrites the earlier value.
          value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        }
        1 -> {
          // type takes a null or a missing entry alike and stays null.
          type = typeAdapter.fromJson(reader)
        }
        2 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExternalIdentifier(value_ ?: throw Util.missingProperty("value__", "value", reader), type, key ?: throw Util.missingProperty("key", "key", reader))
  }

  override fun toJson(writer: JsonWriter, value: ExternalIdentifier?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.endObject()
  }
}
