/*
 * Describes the device payload sent in requests. Constructor defaults fill in platform details:
 * app_version from the OS release string, device_model from Build.MODEL, os_version from the SDK
 * level as text, and os_name with the fixed value Android. The JSON key for each property is set
 * by its @Json name.
 */
package com.mirivan.api.request

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Build-based defaults are read each time the constructor runs without those arguments. osName
 * is the only non-nullable property: with Moshi's generated adapter, an explicit null for os_name
 * fails to read, while a missing key falls back to the default.
 */
@JsonClass(generateAdapter = true)
data class DeviceRequestBody(
    @Json(name = "advertising_id") val advertisingId: String? = null,
    @Json(name = "app_env") val appEnv: String? = null,
    @Json(name = "app_version") val appVersion: String? = Build.VERSION.RELEASE,
    @Json(name = "country") val country: String? = null,
    @Json(name = "device_model") val deviceModel: String? = Build.MODEL,
    @Json(name = "extended_framework_version")  val extendedFrameworkVersion: String? = null,
    @Json(name = "extended_platform_version")  val extendedPlatformVersion: String? = null,
    @Json(name = "extended_platform")  val extendedPlatform: String? = null,
    @Json(name = "language") val language: String? = null,
    @Json(name = "os_name") val osName: String = "Android",
    @Json(name = "os_version") val osVersion: String? = Build.VERSION.SDK_INT.toString(),
    @Json(name = "sdk_client") val sdkClient: String? = null,
    @Json(name = "sdk_version") val sdkVersion: String? = null,
    @Json(name = "vendor_id") val vendorId: String? = null,
    @Json(name = "marketplace_user_id") val marketplaceUserId: String? = null,
    @Json(name = "marketplace_country") val marketplaceCountry: String? = null,
    @Json(name = "form_factor") val formFactor: String? = null,
    @Json(name = "customer_data_platform_id") val customerDataPlatformId: String? = null
)
