/*
 * Serializes ImpressionRequest as a JSON object with session, segment and app_env, all required
 * strings. fromJson fills three nullable locals from the names it recognizes and ignores the rest.
 * An explicit null fails at once with unexpectedNull, and only after endObject does any still-null
 * local become a missingProperty error. toJson writes the three pairs in that fixed order.
 */
package com.mirivan.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImpressionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ImpressionRequest>() {
    /**
     * Index order here must match the 0, 1 and 2 branches in fromJson, and app_env maps to the
     * appEnv property.
     */
    private val options = JsonReader.Options.of(
        "session",
        "segment",
        "app_env"
    )

    /**
     * One non-null String adapter serves all three fields.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "session"
    )

    /**
     * 39 is the exact length of GeneratedJsonAdapter(ImpressionRequest).
     */
    override fun toString() = buildString(39) {
        append("GeneratedJsonAdapter(").append("ImpressionRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ImpressionRequest {

        var session: String? = null
        var segment: String? = null
        var appEnv: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    session = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("session", "session", reader)
                }
                1 -> {
                    segment = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("segment", "segment", reader)
                }
                2 -> {
                    appEnv = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appEnv", "app_env", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Example: {"session":"s","segment":"g"} gets past the loop with appEnv still null, so the
        // third check throws missingProperty naming appEnv and app_env.
        reader.endObject()
        return ImpressionRequest(
            session = session ?: throw Util.missingProperty("session", "session", reader),
            segment = segment ?: throw Util.missingProperty("segment", "segment", reader),
            appEnv = appEnv ?: throw Util.missingProperty("appEnv", "app_env", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ImpressionRequest?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("session")
        stringAdapter.toJson(writer, value.session)

        writer.name("segment")
        stringAdapter.toJson(writer, value.segment)

        writer.name("app_env")
        stringAdapter.toJson(writer, value.appEnv)

        writer.endObject()
    }
}
