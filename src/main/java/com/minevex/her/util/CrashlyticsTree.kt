/*
 * A Timber tree that forwards INFO and higher messages to the Crashlytics log. For ERROR entries
 * that carry a Throwable, it also records the exception.
 */
package com.minevex.her.util

import android.util.Log
import com.minevex.her.analytics.CrashlyticsHer
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

  override fun log(priority: Int, tag: String?, message: String, exception: Throwable?) {
    CrashlyticsHer.log(message)
    if (priority == Log.ERROR && exception != null) {
      CrashlyticsHer.logException(exception)
    }
  }

  override fun isLoggable(tag: String?, priority: Int): Boolean {
    return priority >= Log.INFO
  }
}
