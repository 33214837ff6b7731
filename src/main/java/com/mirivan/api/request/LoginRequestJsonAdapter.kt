/*
 * Converts LoginRequest to and from a JSON object with one required key, external_id, and passes
 * the string itself to an adapter obtained from Moshi. Reading rejects a JSON null and an absent
 * key, and writing refuses a null LoginRequest.
 */
package com.mirivan.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequest>() {

    private val options = JsonReader.Options.of("external_id")

    private val externalIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "externalId")

    override fun fromJson(reader: JsonReader): LoginRequest {
        reader.beginObject()

        var externalId: String? = null

        while (reader.hasNext()) {
            // selectName gives the index in options (0 for external_id) or -1 for any other key,
            // and a repeated external_id key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    externalId = externalIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalId", "external_id", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A null here means the key never appeared, because a JSON null has already thrown inside
        // the loop.
        return LoginRequest(
            externalId = externalId ?: throw Util.missingProperty("externalId", "external_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("external_id")
        externalIdAdapter.toJson(writer, value.externalId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoginRequest)"
}
