/*
 * Converts DeviceRequestBody to and from a JSON object whose snake_case keys map to its eighteen
 * string properties. fromJson reads keys in any order and skips unknown ones. It records in a bit
 * mask which of the eighteen keys it saw. When every key was seen it calls the primary
 * constructor; otherwise it passes the mask to the Kotlin default-arguments constructor, which is
 * looked up once by reflection and cached in constructorRef. toJson writes all eighteen keys in
 * the order of options, so a key's index in options, the bit cleared for it and its place in both
 * constructor calls must stay aligned.
 */
package com.mirivan.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceRequestBody>() {

    /**
     * The position of each name is both the index that selectName returns and the bit number that
     * fromJson clears, so inserting or reordering a key shifts every later case and mask constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "advertising_id", "app_env",
        "app_version", "country", "device_model",
        "extended_framework_version", "extended_platform_version", "extended_platform", "language",
        "os_name", "os_version",
        "sdk_client", "sdk_version",
        "vendor_id", "marketplace_user_id",
        "marketplace_country", "form_factor", "customer_data_platform_id"
    )

    /**
     * Serves every property except os_name, and fromJson stores its result even when it is null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "advertisingId")
    /**
     * Used only for os_name, the one property whose null result fromJson rejects.
     */
    private val osNameAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "osName")

    @Volatile
    private var constructorRef: Constructor<DeviceRequestBody>? = null

    override fun fromJson(reader: JsonReader): DeviceRequestBody {
        // Starts with all 32 bits set, and reading key i clears bit i. A set bit among the low 18
        // therefore means that property never appeared, while bits 18 to 31 stay set throughout.
        var mask = -1
        var advertisingId: String? = null
        var appEnv: String? = null
        var appVersion: String? = null
        var country: String? = null
        var deviceModel: String? = null
        var extendedFrameworkVersion: String? = null
        var extendedPlatformVersion: String? = null
        var extendedPlatform: String? = null
        var language: String? = null
        var osName: String? = null
        var osVersion: String? = null
        var sdkClient: String? = null
        var sdkVersion: String? = null
        var vendorId: String? = null
        var marketplaceUserId: String? = null
        var marketplaceCountry: String? = null
        var formFactor: String? = null
        var customerDataPlatformId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the key's index in options, or -1 for an unlisted key, whose whole value,
            // nested or not, is then skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    advertisingId = this.stringAdapter.fromJson(reader)
                    // Example: advertising_id turns -1 into 0xfffffffe. A repeated key overwrites
                    // the variable and clears the same bit again, so the last value wins.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    appEnv = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    appVersion = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    country = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    deviceModel = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    extendedFrameworkVersion = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    extendedPlatformVersion = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    extendedPlatform = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    language = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    // A JSON null here throws a JsonDataException naming both the property and the
                    // key, whereas any other key stores null and still counts as present.
                    osName = this.osNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("osName", "os_name", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    osVersion = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    sdkClient = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    sdkVersion = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    vendorId = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    marketplaceUserId = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    marketplaceCountry = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    formFactor = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    customerDataPlatformId = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }
            }
        }
        reader.endObject()

        // All properties were present: use the primary constructor directly
        if (mask == 0xfffc0000.toInt()) {
            // Reached only when all 18 low bits were cleared. The cast of osName cannot fail here,
            // because case 9 ran and rejected null.
            return DeviceRequestBody(
                advertisingId, appEnv, appVersion, country, deviceModel,
                extendedFrameworkVersion, extendedPlatformVersion, extendedPlatform, language, osName as String, osVersion,
                sdkClient, sdkVersion, vendorId, marketplaceUserId, marketplaceCountry, formFactor, customerDataPlatformId
            )
        }

        // Any missing key leads here. For example, an object holding only os_name leaves mask
        // 0xfffffdff, so defaults apply to the other 17 parameters.
        val localConstructor = this.constructorRef ?: run {
            // The parameter list is the 18 property types, then the Int mask, then the marker
            // type; it must match the primary constructor in count and order, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val createdConstructor = DeviceRequestBody::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = createdConstructor
            createdConstructor
        }
        // Each set bit makes the constructor ignore the passed argument and use that parameter's
        // default, so the null placeholders for absent keys are dropped; the trailing null fills
        // the marker slot.
        return localConstructor.newInstance(
            advertisingId, appEnv, appVersion, country,
            deviceModel, extendedFrameworkVersion, extendedPlatformVersion, extendedPlatform,
            language, osName, osVersion,
            sdkClient, sdkVersion,
            vendorId, marketplaceUserId,
            marketplaceCountry, formFactor, customerDataPlatformId,
            mask, null
        )
    }

    /**
     * Writes every name in options order; whether a null value still emits its name depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DeviceRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("advertising_id")
        this.stringAdapter.toJson(writer, value_.advertisingId)
        writer.name("app_env")
        this.stringAdapter.toJson(writer, value_.appEnv)
        writer.name("app_version")
        this.stringAdapter.toJson(writer, value_.appVersion)
        writer.name("country")
        this.stringAdapter.toJson(writer, value_.country)
        writer.name("device_model")
        this.stringAdapter.toJson(writer, value_.deviceModel)
        writer.name("extended_framework_version")
        this.stringAdapter.toJson(writer, value_.extendedFrameworkVersion)
        writer.name("extended_platform_version")
        this.stringAdapter.toJson(writer, value_.extendedPlatformVersion)
        writer.name("extended_platform")
        this.stringAdapter.toJson(writer, value_.extendedPlatform)
        writer.name("language")
        this.stringAdapter.toJson(writer, value_.language)
        writer.name("os_name")
        this.osNameAdapter.toJson(writer, value_.osName)
        writer.name("os_version")
        this.stringAdapter.toJson(writer, value_.osVersion)
        writer.name("sdk_client")
        this.stringAdapter.toJson(writer, value_.sdkClient)
        writer.name("sdk_version")
        this.stringAdapter.toJson(writer, value_.sdkVersion)
        writer.name("vendor_id")
        this.stringAdapter.toJson(writer, value_.vendorId)
        writer.name("marketplace_user_id")
        this.stringAdapter.toJson(writer, value_.marketplaceUserId)
        writer.name("marketplace_country")
        this.stringAdapter.toJson(writer, value_.marketplaceCountry)
        writer.name("form_factor")
        this.stringAdapter.toJson(writer, value_.formFactor)
        writer.name("customer_data_platform_id")
        this.stringAdapter.toJson(writer, value_.customerDataPlatformId)
        writer.endObject()
    }

    /**
     * Capacity 39 equals the exact length of the result, 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("DeviceRequestBody")
        append(')')
    }
}
