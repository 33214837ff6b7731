/*
 * Reads and writes SessionRequest as a JSON object with three optional string keys. fromJson
 * tracks in a bitmask which keys appeared and uses the regular constructor only when all three
 * did. Otherwise it calls Kotlin's synthetic default-argument constructor, which is fetched by
 * reflection and cached in constructorRef, so absent properties take their declared defaults.
 * toJson writes all three keys.
 */
package com.mirivan.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SessionRequest>() {

    private val options = JsonReader.Options.of(
        "start_time",
        "end_time",
        "app_env"
    )

    // All fields are nullable with null defaults — missing keys are tolerated.
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startTime")

    @Volatile
    private var constructorRef: Constructor<SessionRequest>? = null

    override fun fromJson(reader: JsonReader): SessionRequest {
        reader.beginObject()

        var startTime: String? = null
        var endTime: String? = null
        var appEnv: String? = null
        // Bits still set mark properties absent from the JSON; the synthetic constructor applies their defaults.
        var mask = 0xffffffff.toInt()

        while (reader.hasNext()) {
            // Cases 0, 1 and 2 clear bits 0, 1 and 2 in step with the option order. A JSON null
            // stores null and still clears the bit.
            when (reader.selectName(options)) {
                0 -> {
                    startTime = stringAdapter.fromJson(reader)
                    mask = mask and 0b00000001.inv()
                }
                1 -> {
                    endTime = stringAdapter.fromJson(reader)
                    mask = mask and 0b00000010.inv()
                }
                2 -> {
                    appEnv = stringAdapter.fromJson(reader)
                    mask = mask and 0b00000100.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 is -1 with the three low bits cleared, reached only when every key appeared.
        // For example, JSON with only start_time leaves mask 0xfffffffe, with bits 1 and 2 still
        // set, so the reflective path runs.
        return if (mask == 0xfffffff8.toInt()) {
            SessionRequest(
                startTime = startTime,
                endTime = endTime,
                appEnv = appEnv
            )
        } else {
            // The lookup happens on the first call that needs defaults and is reused afterwards.
            // The parameter list must match the three String properties plus the mask and the
            // marker.
            val localConstructor = constructorRef ?: SessionRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            localConstructor.newInstance(startTime, endTime, appEnv, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SessionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_time")
        stringAdapter.toJson(writer, value.startTime)

        writer.name("end_time")
        stringAdapter.toJson(writer, value.endTime)

        writer.name("app_env")
        stringAdapter.toJson(writer, value.appEnv)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionRequest)"
}
