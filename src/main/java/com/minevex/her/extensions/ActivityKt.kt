/*
 * Activity helpers: one opens the system details page for this app's package. The other captures
 * the window's decor view as a blurred, colour-tinted bitmap and hands it to a callback
 * asynchronously.
 */
package com.minevex.her.extensions

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.minevex.her.R
import com.minevex.her.util.dpsToPixels
import jp.wasabeef.blurry.Blurry

fun Activity.showSystemSettingsForApp() {
  Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
    data = Uri.fromParts("package", packageName, null)
    startActivity(this)
  }
}

fun Activity.getBlurredView(
  @ColorRes overlayColor: Int = R.color.herBlack80percent,
  callback: (Bitmap?) -> Unit
) {
  // If setting up the capture throws, the callback gets null; a null async result is not passed
  // on, so the callback is not called then.
  runCatching {
    Blurry.with(this)
      .sampling(3)
      .radius(2.dpsToPixels())
      .color(ContextCompat.getColor(this, overlayColor))
      .capture(window.decorView)
      .getAsync {
        if (it != null) {
          callback(it)
        }
      }
  }.onFailure { callback(null) }
}
