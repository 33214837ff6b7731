// A stand-in for com.cooltechworks.views.shimmer (ShimmerRecyclerView), not served by the registry.
package com.cooltechworks.views.shimmer

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that can stand in pulsing placeholder rows while its content loads. The rows are
 * the layout named by the attribute shimmer_demo_layout, or grey bars; shimmer_demo_child_count
 * sets how many (10 by default). An adapter set while the placeholder shows is put in place when
 * it is hidden.
 */
class ShimmerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var demoLayout = 0
    private var demoChildCount = 10
    private var actualAdapter: Adapter<*>? = null
    private var shimmering = false

    init {
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                // Only the placeholder layout and the row count are read. The library's other
                // shimmer_demo_ attributes, such as the layout manager type and the shimmer angle
                // and color, are ignored in this stub.
                when (attrs.getAttributeName(i)) {
                    "shimmer_demo_layout" -> demoLayout = attrs.getAttributeResourceValue(i, 0)
                    "shimmer_demo_child_count" -> demoChildCount = attrs.getAttributeIntValue(i, demoChildCount)
                }
            }
        }
    }

    fun showShimmerAdapter() {
        if (shimmering) return
        actualAdapter = adapter
        shimmering = true
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
        super.setAdapter(PlaceholderAdapter())
    }

    fun hideShimmerAdapter() {
        if (!shimmering) return
        shimmering = false
        super.setAdapter(actualAdapter)
        actualAdapter = null
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        if (shimmering) actualAdapter = adapter else super.setAdapter(adapter)
    }

    private class PlaceholderHolder(view: View) : ViewHolder(view) {
        var pulse: ValueAnimator? = null
    }

    private inner class PlaceholderAdapter : Adapter<PlaceholderHolder>() {
        override fun getItemCount() = demoChildCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderHolder {
            val view = if (demoLayout != 0) {
                LayoutInflater.from(parent.context).inflate(demoLayout, parent, false)
            } else {
                val density = parent.resources.displayMetrics.density
                View(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (64 * density).toInt()).apply {
                        setMargins((16 * density).toInt(), (8 * density).toInt(), (16 * density).toInt(), (8 * density).toInt())
                    }
                    background = GradientDrawable().apply {
                        setColor(Color.rgb(0xE0, 0xE0, 0xE0))
                        cornerRadius = 8 * density
                    }
                }
            }
            return PlaceholderHolder(view)
        }

        override fun onBindViewHolder(holder: PlaceholderHolder, position: Int) = Unit

        override fun onViewAttachedToWindow(holder: PlaceholderHolder) {
            // Each placeholder row only fades its alpha in and out. The library instead sweeps a
            // light shimmer band across its rows.
            holder.pulse = ObjectAnimator.ofFloat(holder.itemView, View.ALPHA, 1f, 0.4f).apply {
                duration = PULSE_MILLIS
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }

        override fun onViewDetachedFromWindow(holder: PlaceholderHolder) {
            holder.pulse?.cancel()
            holder.itemView.alpha = 1f
        }
    }

    private companion object {
        const val PULSE_MILLIS = 700L
    }
}
