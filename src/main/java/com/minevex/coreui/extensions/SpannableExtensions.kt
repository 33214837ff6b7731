/*
 * Builds styled text piece by piece. A string becomes a SpannableString, by default with a
 * trailing space so joined pieces stay apart. Each styling helper covers the whole piece with one
 * span and returns the same object for chaining. A list of pieces is appended in order into one
 * builder.
 */
package com.minevex.coreui.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

/**
 * Exclusive-exclusive means text inserted at either edge of a span does not take on its style.
 */
private const val FLAG = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

fun String.toSpannable(space: Boolean = true): SpannableString {
  val newText = if (space) {
    "$this "
  } else {
    this
  }
  return SpannableString(newText)
}

fun List<SpannableString>.build(): SpannableStringBuilder {
  val builder = SpannableStringBuilder()
  // Appending carries each piece's spans along with its text, so styling survives in the joined
  // result.
  this.forEach { span -> builder.append(span) }
  return builder
}

fun SpannableString.toStyle(context: Context, @StyleRes style: Int): SpannableString {
  setSpan(TextAppearanceSpan(context, style), 0, this.length, FLAG)
  return this
}

fun SpannableString.toColor(context: Context, @ColorRes color: Int): SpannableString {
  setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, this.length, FLAG)
  return this
}

fun SpannableString.toBold(): SpannableString {
  setSpan(StyleSpan(Typeface.BOLD), 0, this.length, FLAG)
  return this
}

fun SpannableString.toNormal(): SpannableString {
  setSpan(StyleSpan(Typeface.NORMAL), 0, this.length, FLAG)
  return this
}

fun SpannableString.toHyperLink(action: () -> Unit): SpannableString {
  setSpan(
    object : ClickableSpan() {
      override fun onClick(view: View) {
        action()
      }

      // Keeps the default link paint, such as link color, but turns off the underline.
      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
      }
    },
    0,
    this.length,
    FLAG
  )
  return this
}
