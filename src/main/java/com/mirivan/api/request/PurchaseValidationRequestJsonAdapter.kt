/*
 * Converts PurchaseValidationRequest to and from a JSON object whose three string keys are all
 * required, using one string adapter from Moshi for each value. fromJson collects values into
 * nullable locals and checks each one while building the object. toJson writes the keys in the
 * order app_env, payload, sku.
 */
package com.mirivan.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchaseValidationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseValidationRequest>() {

    private val options = JsonReader.Options.of(
        "app_env",
        "payload",
        "sku"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appEnv")

    override fun fromJson(reader: JsonReader): PurchaseValidationRequest {
        reader.beginObject()

        var appEnv: String? = null
        var payload: String? = null
        var sku: String? = null

        while (reader.hasNext()) {
            // Each case throws unexpectedNull on a JSON null value. Other keys return -1 and are
            // skipped along with their values, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    appEnv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appEnv", "app_env", reader)
                }
                1 -> {
                    payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                }
                2 -> {
                    sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A local that is still null here means its key never appeared, so missingProperty names
        // the first absent key in the order appEnv, payload, sku. For example, JSON holding only
        // sku fails on appEnv.
        return PurchaseValidationRequest(
            appEnv = appEnv ?: throw Util.missingProperty("appEnv", "app_env", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PurchaseValidationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_env")
        stringAdapter.toJson(writer, value.appEnv)

        writer.name("payload")
        stringAdapter.toJson(writer, value.payload)

        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseValidationRequest)"
}
