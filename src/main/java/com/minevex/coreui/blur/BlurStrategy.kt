package com.minevex.coreui.blur

import android.view.ViewGroup

/**
 * A strategy for blurring a view.
 */
interface BlurStrategy {
    /**
     * The caller chooses which container is blurred, and implementations act on it in place.
     */
    fun blurView(view: ViewGroup)
}
