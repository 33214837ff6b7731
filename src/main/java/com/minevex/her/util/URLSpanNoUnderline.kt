package com.minevex.her.util

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link span that keeps URLSpan's color and click handling but draws without an underline, since
 * the override runs after the super call.
 */
class URLSpanNoUnderline(url: String) : URLSpan(url) {

  override fun updateDrawState(drawState: TextPaint) {
    super.updateDrawState(drawState)
    drawState.isUnderlineText = false
  }
}
