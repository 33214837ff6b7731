/*
 * Runs work either on the given executor or on the main thread. When already on the main thread
 * the function is called directly; otherwise it is posted to the main looper and runs later.
 */
package com.minevex.her.util

import android.os.Handler
import android.os.Looper
import com.minevex.her.mvp.ThreadSpec
import java.util.concurrent.ExecutorService

class BgUiThreadSpec(private val executor: ExecutorService) : ThreadSpec {
  override fun bg(function: () -> Unit) {
    executor.execute(function)
  }

  override fun ui(function: () -> Unit) {
    // post to the main thread unless already running on it
    if (Thread.currentThread() != Looper.getMainLooper().thread) {
      Handler(Looper.getMainLooper()).post(function)
    } else {
      function()
    }
  }

}
