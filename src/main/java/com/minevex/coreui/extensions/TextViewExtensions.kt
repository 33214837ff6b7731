/*
 * Extension functions that set a TextView's line spacing, scrolling, gradient text paint, compound
 * drawable tint and typeface style, or attach a single clickable link. Each acts only on its
 * receiver. setGradientText defers its work with post so the width it reads comes from a later
 * pass.
 */
package com.minevex.coreui.extensions

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun TextView.setTextViewLineHeight(lineHeight: Int) {
    val defaultLineHeight = paint.getFontMetricsInt(null)
    // The extra spacing is the target height from context.dpToPx minus the font's default line
    // height in pixels. For example, a target of 40 px over a 30 px font adds 10 px, and a target
    // below the default gives a negative extra.
    setLineSpacing((context.dpToPx(lineHeight) - defaultLineHeight).toFloat(), 1f)
}

fun TextView.toScrollableTextView() {
    movementMethod = ScrollingMovementMethod.getInstance()
}

fun TextView.setGradientText(colors: IntArray, positions: FloatArray) {
    // The shader is built inside post, so width is read when the queued task runs rather than at
    // call time.
    post {
        paint.shader = LinearGradient(
            /* x0 = */ 0f,
            /* y0 = */ 0f,
            /* x1 = */ width.toFloat(),
            /* y1 = */ 0f,
            /* colors = */ colors,
            /* positions = */ positions,
            /* tile = */ Shader.TileMode.CLAMP
        )

        invalidate()
    }
}

fun TextView.setEndDrawableTint(@ColorRes colorRes: Int) {
    // The tint goes on every non-null relative compound drawable, start, top, end and bottom, not
    // only the end one.
    for (drawable in compoundDrawablesRelative) {
        drawable?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(context, colorRes),
            PorterDuff.Mode.SRC_IN
        )
    }
}

fun TextView.setStylePreservingTypeface(style: Int) {
    // The current typeface is passed back in, so the family is kept and only the style changes.
    setTypeface(typeface, style)
}

fun TextView.setSpannableLink(
    fullText: String,
    linkText: String,
    @ColorRes linkColor: Int,
    isBold: Boolean = true,
    underline: Boolean = false,
    onClick: () -> Unit
) {
    val spannableString = SpannableString(fullText)
    // Only the first occurrence of linkText gets the span.
    val linkStart = fullText.indexOf(linkText)

    // When there is no match, the plain text is shown and the movement method is left unchanged.
    if (linkStart == -1) {
        text = fullText
        return
    }

    val linkEnd = linkStart + linkText.length

    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.getColorCompat(linkColor)
            ds.isUnderlineText = underline
            ds.isFakeBoldText = isBold
        }
    }

    spannableString.setSpan(clickableSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    text = spannableString
    // Without LinkMovementMethod the ClickableSpan gets no taps. The transparent highlight hides
    // the selection flash on press.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}
