/*
 * Reads and writes NamiEntitlementInfo as a JSON object of four optional string keys, with one
 * string adapter from Moshi shared by every value. fromJson records in a bitmask which keys it has
 * seen. It then builds the object with the plain constructor when all four appeared, or otherwise
 * through Kotlin's synthetic default-argument constructor, which is found by reflection once and
 * cached in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.mirivan.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All fields are nullable and default to null, so missing keys are tolerated.
 */
class NamiEntitlementInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NamiEntitlementInfo>() {

    private val options = JsonReader.Options.of(
        "expires",
        "entitlement_ref_id",
        "purchased_sku_platform_id",
        "platform"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "expires")

    @Volatile
    private var constructorRef: Constructor<NamiEntitlementInfo>? = null

    override fun fromJson(reader: JsonReader): NamiEntitlementInfo {
        reader.beginObject()

        var expires: String? = null
        var entitlementRefId: String? = null
        var purchasedSkuPlatformId: String? = null
        var platform: String? = null
        // Bits still set mark properties absent from the JSON; the synthetic constructor applies their defaults.
        var mask = 0xffffffff.toInt()

        while (reader.hasNext()) {
            // Indexes follow the order of names in options, and an explicit JSON null still clears
            // the property's bit, so a key present as null counts as seen.
            when (reader.selectName(options)) {
                0 -> {
                    expires = stringAdapter.fromJson(reader)
                    mask = mask and 0b00000001.inv()
                }
                1 -> {
                    entitlementRefId = stringAdapter.fromJson(reader)
                    mask = mask and 0b00000010.inv()
                }
                2 -> {
                    purchasedSkuPlatformId = stringAdapter.fromJson(reader)
                    mask = mask and 0b00000100.inv()
                }
                3 -> {
                    platform = stringAdapter.fromJson(reader)
                    mask = mask and 0b00001000.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All four low bits cleared means every key was present and no defaults are needed. For
        // example, JSON with only expires and platform leaves mask 0xfffffff6, with bits 1 and 2
        // still set, and takes the reflective path.
        return if (mask == 0xfffffff0.toInt()) {
            NamiEntitlementInfo(
                expires = expires,
                entitlementRefId = entitlementRefId,
                purchasedSkuPlatformId = purchasedSkuPlatformId,
                platform = platform
            )
        } else {
            // The first call that needs defaults looks the constructor up and stores it.
            // Concurrent first calls may each do the lookup, and the last write is kept.
            val localConstructor = constructorRef ?: NamiEntitlementInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The trailing null fills the DefaultConstructorMarker slot, and the mask tells the
            // constructor which arguments to replace with their defaults.
            localConstructor.newInstance(
                expires, entitlementRefId, purchasedSkuPlatformId, platform, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NamiEntitlementInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expires")
        stringAdapter.toJson(writer, value.expires)

        writer.name("entitlement_ref_id")
        stringAdapter.toJson(writer, value.entitlementRefId)

        writer.name("purchased_sku_platform_id")
        stringAdapter.toJson(writer, value.purchasedSkuPlatformId)

        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NamiEntitlementInfo)"
}
