/*
 * Forces this image view's height to equal its width times ASPECT_RATIO by rewriting the height
 * spec before the standard measurement runs.
 */
package com.minevex.coreui.imageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView whose height follows its width at a fixed ratio (a square).
 */
class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For a width spec of size 300 px, the height becomes EXACTLY 300 (300 × 1f, truncated by
        // toInt); only the size of the width spec is read, never its mode.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec((width * ASPECT_RATIO).toInt(), MeasureSpec.EXACTLY)
        )
    }

    private companion object {
        const val ASPECT_RATIO = 1f
    }
}
