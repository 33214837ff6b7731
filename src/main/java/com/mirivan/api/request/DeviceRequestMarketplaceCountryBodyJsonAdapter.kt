/*
 * Reads and writes DeviceRequestMarketplaceCountryBody as a JSON object with the single key
 * marketplace_country. fromJson ignores other keys and clears bit 0 of a mask once that key is
 * read. The mask decides between the primary constructor and the default-arguments constructor,
 * which is fetched by reflection on first use and cached. toJson emits the one key with whatever
 * value the body holds.
 */
package com.mirivan.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceRequestMarketplaceCountryBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceRequestMarketplaceCountryBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "marketplace_country"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "marketplaceCountry")

    @Volatile
    private var constructorRef: Constructor<DeviceRequestMarketplaceCountryBody>? = null

    override fun fromJson(reader: JsonReader): DeviceRequestMarketplaceCountryBody {
        // Remains -1 unless marketplace_country is read. Reading it, even as JSON null, clears bit
        // 0, so an explicit null is kept instead of the default.
        var mask = -1
        var marketplaceCountry: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    marketplaceCountry = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // The property was present: use the primary constructor directly
        if (mask == 0xfffffffe.toInt()) {
            return DeviceRequestMarketplaceCountryBody(
                marketplaceCountry
            )
        }

        // Reached for an object lacking the key; mask -1 makes the constructor ignore the passed
        // null and apply the declared default. Later calls reuse the stored Constructor.
        val localConstructor = this.constructorRef ?: run {
            val createdConstructor = DeviceRequestMarketplaceCountryBody::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = createdConstructor
            createdConstructor
        }
        return localConstructor.newInstance(
            marketplaceCountry,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceRequestMarketplaceCountryBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("marketplace_country")
        this.stringAdapter.toJson(writer, value_.marketplaceCountry)
        writer.endObject()
    }

    /**
     * Capacity 57 is the exact length of the result, 21 + 35 + 1 characters.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(")
        append("DeviceRequestMarketplaceCountryBody")
        append(')')
    }
}
