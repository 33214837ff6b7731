package com.mirivan.util.extensions

import com.mirivan.internal.NamiLogger

/**
 * Logs an exception the SDK caught and carried on from.
 */
internal object ExceptionLogger {
    fun log(throwable: Throwable) {
        NamiLogger.error("Caught ${throwable.javaClass.simpleName}: ${throwable.message}")
    }
}
