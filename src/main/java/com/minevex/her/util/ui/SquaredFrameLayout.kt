/*
 * Frame layout that stays square by passing its width spec as the height spec too.
 */
package com.minevex.her.util.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout as high as it is wide.
 */
class SquaredFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height takes the width's mode as well as its size. An AT_MOST width therefore yields
        // an AT_MOST height of equal size.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
