/*
 * Applies the lightest blur: radius 4 through the core extension on API S and newer, or a Blurry
 * overlay below that. A collected context or any exception leaves the view unblurred.
 */
package com.minevex.her.util.blur

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.coreui.extensions.blur
import jp.wasabeef.blurry.Blurry
import java.lang.ref.WeakReference

class LowBlur(private val weakReferenceContext: WeakReference<Context>) : BlurStrategy {

    override fun blurView(view: ViewGroup) {
        try {
            val androidVersion = Build.VERSION.SDK_INT
            if (androidVersion >= Build.VERSION_CODES.S) {
                view.blur(LOW_BLUR_RADIO)
            } else {
                weakReferenceContext.get()?.let {
                    // Radius 1 with sampling 5 is weaker than DefaultBlur's radius 8 with sampling
                    // 8.
                    Blurry.with(it).radius(1).sampling(5).onto(view)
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
        private const val LOW_BLUR_RADIO = 4f
    }
}
