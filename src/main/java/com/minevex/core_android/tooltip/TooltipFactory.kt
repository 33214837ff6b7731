/*
 * Contract for creating a given HerTooltips tooltip for a view.
 */
package com.minevex.core_android.tooltip

import android.view.View

interface TooltipFactory {
    fun create(toolTips: HerTooltips, view: View)
}
