// A stand-in for com.rudderstack.android.sdk.core (RudderStack Android SDK), not served by the registry.
package com.rudderstack.android.sdk.core

import android.content.Context
import android.util.Base64
import android.util.Log
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * Sends identify and track calls to the configured data plane, one HTTP request per call, signed
 * with the write key. The identified user and an anonymous id are kept until [reset].
 */
class RudderClient private constructor(private val writeKey: String, private val config: RudderConfig) {
    private val http = OkHttpClient()
    private var anonymousId = UUID.randomUUID().toString()
    private var userId: String? = null
    private var traits: Map<String, Any?> = emptyMap()

    fun identify(userId: String, traits: RudderTraits, option: RudderOption?) {
        this.userId = userId
        this.traits = traits.values.toMap()
        send("identify", JSONObject().put("traits", JSONObject(this.traits)))
    }

    fun track(event: String) = track(event, RudderProperty())

    fun track(event: String, property: RudderProperty) {
        send("track", JSONObject().put("event", event).put("properties", JSONObject(property.values)))
    }

    fun reset() {
        userId = null
        traits = emptyMap()
        anonymousId = UUID.randomUUID().toString()
    }

    private fun send(type: String, message: JSONObject) {
        message.put("type", type)
            .put("messageId", UUID.randomUUID().toString())
            .put("anonymousId", anonymousId)
            .put("userId", userId)
            .put("originalTimestamp", timestamp())
        val auth = Base64.encodeToString("$writeKey:".toByteArray(), Base64.NO_WRAP)
        val request = Request.Builder()
            .url(config.dataPlaneUrl.trimEnd('/') + "/v1/" + type)
            .header("Authorization", "Basic $auth")
            .post(message.toString().toRequestBody("application/json".toMediaType()))
            .build()
        log(Log.DEBUG, "$type: $message")
        // Each message is sent at once, and a failure is only logged. The RudderStack SDK instead
        // stores events on the device and sends them in batches.
        http.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = log(Log.WARN, "$type not sent: $e")

            override fun onResponse(call: Call, response: Response) = response.use {
                if (!it.isSuccessful) log(Log.WARN, "$type refused: HTTP ${it.code}")
            }
        })
    }

    private fun timestamp(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date())

    /** Levels as in [Log]: a message goes out when its level is at least the configured one; 0 logs nothing. */
    private fun log(level: Int, message: String) {
        // RudderStack's own levels run the other way, with 0 logging nothing and 5 logging the
        // most. This check instead reads the level as a Log priority.
        if (config.logLevel in 1..level) Log.println(level, TAG, message)
    }

    companion object {
        private const val TAG = "RudderClient"
        private var instance: RudderClient? = null

        @JvmStatic
        fun getInstance(): RudderClient? = instance

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, writeKey: String, config: RudderConfig): RudderClient =
            instance ?: RudderClient(writeKey, config).also { instance = it }
    }
}

class RudderConfig private constructor(
    val dataPlaneUrl: String,
    val logLevel: Int,
    val trackLifecycleEvents: Boolean,
    val recordScreenViews: Boolean
) {
    class Builder {
        private var dataPlaneUrl = ""
        private var logLevel = 0
        /**
         * Neither this flag nor recordScreenViews is ever read, so no automatic events go out. The
         * RudderStack SDK sends lifecycle events by default.
         */
        private var trackLifecycleEvents = true
        private var recordScreenViews = false

        fun withDataPlaneUrl(url: String) = apply { dataPlaneUrl = url }
        fun withLogLevel(level: Int) = apply { logLevel = level }
        fun withTrackLifecycleEvents(track: Boolean) = apply { trackLifecycleEvents = track }
        fun withRecordScreenViews(record: Boolean) = apply { recordScreenViews = record }
        fun build() = RudderConfig(dataPlaneUrl, logLevel, trackLifecycleEvents, recordScreenViews)
    }
}

/** Per-call options of a message. */
class RudderOption

/** What is known about the identified user. */
class RudderTraits {
    internal val values = LinkedHashMap<String, Any?>()

    fun putId(id: String) = apply { values["id"] = id }
    fun putName(name: String?) = apply { values["name"] = name }
    fun putUserName(userName: String?) = apply { values["userName"] = userName }
    fun putBirthday(birthday: Date?) = apply {
        values["birthday"] = birthday?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }
    }
}

/** The properties of a tracked event. */
class RudderProperty {
    internal val values = LinkedHashMap<String, Any?>()

    fun putValue(key: String, value: Any?) = apply { values[key] = value }
}
