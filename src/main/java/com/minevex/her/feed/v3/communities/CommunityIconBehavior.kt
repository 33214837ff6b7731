/*
 * Drives an ImageView from an AppBarLayout in a CoordinatorLayout. Whenever the app bar moves, the
 * icon is resized between 32 and 72 dp and shifted sideways and down, and the toolbar's navigation
 * icon is tinted between two colours. Everything derives from one fraction: 1 when the bar is
 * fully expanded and 0 when it is fully collapsed. The colour endpoints live in the companion and
 * are shared by every instance.
 */
package com.minevex.her.feed.v3.communities

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.minevex.her.util.dpsToPixels
import android.widget.ImageView

class CommunityIconBehavior : CoordinatorLayout.Behavior<ImageView> {

    constructor() : super()
    constructor(context: Context) : this(context, null)
    /**
     * Only this constructor, used when the behavior is declared in a layout, fills the shared
     * colour arrays; the no-argument one leaves them untouched.
     */
    constructor(context: Context, attrs: AttributeSet?) : this() {
        Color.colorToHSV(Color.parseColor("#FF000000"), arrowOpenedColourHSV)
        Color.colorToHSV(Color.parseColor("#FFFFFFFF"), arrowClosedColourHSV)
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ImageView, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: ImageView, dependency: View): Boolean {
        val appBarLayout = dependency as AppBarLayout

        // The bar's y runs from 0 when expanded to minus totalScrollRange when collapsed, so with
        // a range of 200 and y of -100 the fraction is 0.5.
        val childHeight = appBarLayout.totalScrollRange + appBarLayout.y
        val openedPercentage = childHeight / appBarLayout.totalScrollRange


        // At 0.5 this gives 32 + 40 × 0.5 = 52 dp, truncated before conversion, and left is also
        // 52 dp; fully collapsed gives a 32 dp icon 72 dp from the left.
        val size = MIN_ICON_SIZE_DP + ICON_SIZE_RANGE_DP * openedPercentage
        val iconSize = size.toInt().dpsToPixels()

        val minOpenedPercentage = 1 - openedPercentage
        val left = (ICON_LEFT_RANGE_DP * minOpenedPercentage + MIN_ICON_LEFT_DP).toInt().dpsToPixels()
        if (openedPercentage < 10f) {
            ViewCompat.setElevation(child, 16.dpsToPixels().toFloat())
        }

        val toolbar = dependency.findToolbar()
        setBackArrowColour(openedPercentage, toolbar)


        val params = child.layoutParams as CoordinatorLayout.LayoutParams
        params.width = iconSize
        params.height = iconSize
        params.topMargin = appBarLayout.totalScrollRange - toolbar.top - iconSize / 8 + (iconSize * minOpenedPercentage).toInt() - 16.dpsToPixels()
        params.leftMargin = left.toInt()
        child.layoutParams = params
        // Returning true tells CoordinatorLayout that the child's layout changed.
        return true
    }

    private fun setBackArrowColour(openedPercentage: Float, toolbar: Toolbar) {
        val hsvColor = FloatArray(3)
        // Each channel is interpolated linearly, giving the closed colour (white) when expanded
        // and the opened colour (black) when collapsed.
        hsvColor[0] = arrowOpenedColourHSV[0] + (arrowClosedColourHSV[0] - arrowOpenedColourHSV[0]) * openedPercentage
        hsvColor[1] = arrowOpenedColourHSV[1] + (arrowClosedColourHSV[1] - arrowOpenedColourHSV[1]) * openedPercentage
        hsvColor[2] = arrowOpenedColourHSV[2] + (arrowClosedColourHSV[2] - arrowOpenedColourHSV[2]) * openedPercentage
        toolbar.navigationIcon?.setColorFilter(Color.HSVToColor(hsvColor), PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Requires the first child to be a CollapsingToolbarLayout whose second child is the Toolbar;
     * otherwise the casts throw ClassCastException.
     */
    private fun AppBarLayout.findToolbar(): Toolbar {
        return (this.getChildAt(0) as CollapsingToolbarLayout).getChildAt(1) as Toolbar
    }

    companion object {
        private val arrowOpenedColourHSV = FloatArray(3)
        private val arrowClosedColourHSV = FloatArray(3)
        private const val MIN_ICON_SIZE_DP = 32f
        private const val MAX_ICON_SIZE_DP = 72f
        private const val ICON_SIZE_RANGE_DP = MAX_ICON_SIZE_DP - MIN_ICON_SIZE_DP
        private const val MIN_ICON_LEFT_DP = 32f
        private const val MAX_ICON_LEFT_DP = 72f
        private const val ICON_LEFT_RANGE_DP = MAX_ICON_LEFT_DP - MIN_ICON_LEFT_DP
    }
}
