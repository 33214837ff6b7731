// A stand-in for com.viewpagerindicator (ViewPagerIndicator), not served by the registry as compiled classes.
package com.viewpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/** A row of dots, one per page of a [ViewPager]; the dot of the current page is filled. */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val density = resources.displayMetrics.density
    private val radius = 4 * density
    private val gap = 8 * density
    /**
     * Colours and sizes are fixed and XML attributes are not read. The library's indicator lets
     * the fill, stroke and radius be styled.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = Color.WHITE
    }
    private var viewPager: ViewPager? = null
    private var currentPage = 0

    fun setViewPager(pager: ViewPager) {
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager.addOnPageChangeListener(this)
        currentPage = pager.currentItem
        requestLayout()
        invalidate()
    }

    private val pageCount get() = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount
        val width = paddingLeft + paddingRight + (count * 2 * radius + (count - 1).coerceAtLeast(0) * gap).toInt() + 1
        val height = paddingTop + paddingBottom + (2 * radius).toInt() + 1
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount
        if (count == 0) return
        val rowWidth = count * 2 * radius + (count - 1) * gap
        val left = paddingLeft + (width - paddingLeft - paddingRight - rowWidth) / 2 + radius
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            val cx = left + i * (2 * radius + gap)
            canvas.drawCircle(cx, cy, radius - density / 2, if (i == currentPage) fillPaint else strokePaint)
        }
    }

    override fun onPageSelected(position: Int) {
        currentPage = position
        invalidate()
    }

    /**
     * Scroll progress is ignored, so the filled dot jumps on selection. In the library the dot
     * slides with the scroll unless snap is set.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit
}
