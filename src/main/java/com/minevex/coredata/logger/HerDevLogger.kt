/*
 * Passes each DevLogger call straight to Timber at the matching priority, without formatting and
 * without keeping state. So where messages end up depends only on the Timber trees planted
 * elsewhere.
 */
package com.minevex.coredata.logger

import com.minevex.corecontracts.logger.DevLogger
import javax.inject.Inject
import timber.log.Timber

/**
 * Has no dependencies, so the injected constructor takes no arguments and every instance behaves
 * the same.
 */
class HerDevLogger @Inject constructor() : DevLogger {

    override fun logError(message: String) {
        Timber.e(message)
    }

    override fun logError(exception: Exception, message: String) {
        Timber.e(exception, message)
    }

    override fun logWarning(message: String) {
        Timber.w(message)
    }

    override fun logWarning(exception: Exception) {
        Timber.w(exception)
    }

    override fun v(message: String) {
        Timber.v(message)
    }

    override fun d(message: String) {
        Timber.d(message)
    }

    override fun i(message: String) {
        Timber.i(message)
    }

    override fun w(error: Throwable) {
        Timber.w(error)
    }

    override fun w(message: String) {
        Timber.w(message)
    }

    override fun e(error: Throwable) {
        Timber.e(error)
    }

    override fun e(message: String) {
        Timber.e(message)
    }

    /**
     * A report here is only an error-level Timber entry with the exception attached, the same as
     * the two-argument logError.
     */
    override fun sendReport(exception: Exception, message: String) {
        Timber.e(exception, message)
    }
}
