/*
 * Implements TooltipFactory by turning a HerTooltips value into the matching on-screen tooltip,
 * using the application context that Hilt injects.
 */
package com.minevex.her

import android.content.Context
import android.view.View
import com.minevex.core_android.tooltip.HerTooltips
import com.minevex.core_android.tooltip.TooltipFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class HerTooltipFactory @Inject constructor(
    @ApplicationContext private val context: Context
) : TooltipFactory {
    override fun create(toolTips: HerTooltips, view: View) {
        when (toolTips) {
            // Each call creates a new HerTooltip, so builder settings never carry over from
            // earlier tooltips.
            HerTooltips.REWIND -> HerTooltip(context).showRewindTooltip(view)
        }
    }
}
