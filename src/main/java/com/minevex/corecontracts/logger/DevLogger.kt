/*
 * Logging contract whose single-letter methods take a message string, with w and e also taking a
 * Throwable, plus logError, logWarning and sendReport for exceptions and messages.
 */
package com.minevex.corecontracts.logger

interface DevLogger {

    fun v(message: String)

    fun d(message: String)

    fun i(message: String)

    fun w(message: String)

    fun w(error: Throwable)

    fun e(message: String)

    fun e(error: Throwable)

    /**
     * message defaults to an empty string, so the exception alone is enough.
     */
    fun logError(exception: Exception, message: String = "")

    fun logWarning(exception: Exception)

    fun logWarning(message: String)

    fun logError(message: String = "")

    fun sendReport(exception: Exception, message: String)
}
