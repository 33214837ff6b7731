/*
 * Applies a middle blur: radius 12 through the core extension on API S and newer, or a Blurry
 * overlay below that. As in the other strategies, a collected context or any exception leaves the
 * view unblurred.
 */
package com.minevex.her.util.blur

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.coreui.extensions.blur
import jp.wasabeef.blurry.Blurry
import java.lang.ref.WeakReference

class MediumBlur(private val weakReferenceContext: WeakReference<Context>) : BlurStrategy {

    override fun blurView(view: ViewGroup) {
        try {
            val androidVersion = Build.VERSION.SDK_INT
            if (androidVersion >= Build.VERSION_CODES.S) {
                view.blur(MEDIUM_BLUR_RADIO)
            } else {
                weakReferenceContext.get()?.let {
                    // Sampling 9 shrinks the captured image to a ninth on each side before the
                    // radius-4 blur is applied.
                    Blurry.with(it).radius(4).sampling(9).onto(view)
                }
            }
        } catch (exception: Exception) {
            // empty
        }
    }

    companion object {
        /**
         * Radius passed to the core blur extension, used only on API S and newer.
         */
        private const val MEDIUM_BLUR_RADIO = 12f
    }
}
