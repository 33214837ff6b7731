package com.mirivan.internal

import android.util.Log
import com.mirivan.NamiLogLevel

/**
 * Writes SDK messages to logcat under the tag NAMI, dropping those above [logLevel].
 */
internal object NamiLogger {
    private const val TAG = "NAMI"

    var logLevel: NamiLogLevel = NamiLogLevel.WARN

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun warn(message: String) {
        if (logLevel >= NamiLogLevel.WARN) Log.w(TAG, message)
    }

    fun info(message: String) {
        if (logLevel >= NamiLogLevel.INFO) Log.i(TAG, message)
    }

    fun debug(message: String) {
        if (logLevel >= NamiLogLevel.DEBUG) Log.d(TAG, message)
    }
}
