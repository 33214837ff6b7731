/*
 * Shortens text that runs past maxLines and ends it with a "... " separator and a read-more label
 * tinted with the primary color. The check runs in a pre-draw listener, because line counts and
 * layout exist only after measuring. The listener is added on each attach and removes itself on
 * its first call, so only the text present at the first draw after attach is checked.
 */
package com.minevex.her.feed.v3.posts

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import com.minevex.her.R

class PostContentTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {

    companion object {
        private const val readMoreSeparator = "... "
    }

    // Cuts text that overflows maxLines and ends it with a highlighted "read more" label
    private val onPreDrawListener = object: ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Removed before the text is replaced, so the new text's own pre-draw does not run the
            // truncation again.
            viewTreeObserver.removeOnPreDrawListener(this)

            if (lineCount > maxLines) {
                val readMoreString = context.getText(R.string.read_more)
                val lastCharShown: Int = layout.getLineEnd(maxLines - 1)

                val lengthOfEllipsis = readMoreSeparator.length
                // Makes room for the separator and label inside the last visible line. For
                // example, if the last shown char ends at 120 and the label is 9 chars, the cut is
                // at 120 - (4 + 9) = 107, giving 107 + 4 + 9 = 120 chars. Very short text clamps
                // the cut to 0.
                val lastSpaceIndex = (lastCharShown - (lengthOfEllipsis + readMoreString.length)).coerceAtLeast(0)

                val newText = text.subSequence(0, lastSpaceIndex).toString() + readMoreSeparator + readMoreString

                val spannableString = SpannableString(newText)

                // Only the read-more label is colored, not the separator.
                val start = newText.length - readMoreString.length
                val end = newText.length
                spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorPrimary)), start, end, 0)
                text = spannableString
            }
            // Returning true lets the current draw go ahead.
            return true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(onPreDrawListener)
    }
}
