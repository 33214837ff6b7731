/*
 * Caps the height of the user list at about three rows, while still letting it shrink to fit fewer
 * rows.
 */
package com.minevex.her.feed.v3.composer.tagging

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.util.dpsToPixels

class TaggableUsersRecyclerView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Limits the list height to at most 144dp.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val maxHeight = 144 /* 3 * 48 */.dpsToPixels()
        // AT_MOST lets the content measure shorter than the cap. The incoming heightSpec is not
        // used, so the parent's height limit does not reach the superclass.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))
    }
}
