package com.minevex.coreui.blur

import android.content.Context
import android.view.ViewGroup
import java.lang.ref.WeakReference

/**
 * A strategy for blurring a view.
 */
interface BlurStrategy {
    /**
     * The caller chooses which container is blurred, and implementations act on it in place.
     */
    fun blurView(view: ViewGroup)

    interface Factory {
        fun create(weakReferenceContext: WeakReference<Context>): BlurStrategy
    }

    /**
     * Like Factory, for strategies whose level has to be looked up first.
     */
    interface AsyncFactory {
        suspend fun create(weakReferenceContext: WeakReference<Context>): BlurStrategy
    }
}
