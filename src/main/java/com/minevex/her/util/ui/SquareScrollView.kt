package com.minevex.her.util.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView as high as it is wide, so its text scrolls inside a square over the image.
 */
class SquareScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
