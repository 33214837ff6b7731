/*
 * Blurs a view group in place. On Android 12 (API S) and newer it uses the core blur extension
 * with that extension's default radius. On older versions it draws a Blurry overlay onto the view.
 */
package com.minevex.her.util.blur

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.coreui.extensions.blur
import jp.wasabeef.blurry.Blurry
import java.lang.ref.WeakReference

class DefaultBlur(private val weakReferenceContext: WeakReference<Context>) : BlurStrategy {

    override fun blurView(view: ViewGroup) {
        // Any exception is swallowed, so a failed blur leaves the view unblurred instead of
        // crashing.
        try {
            val androidVersion = Build.VERSION.SDK_INT
            if (androidVersion >= Build.VERSION_CODES.S) {
                view.blur()
            } else {
                // If the context has already been collected, the view is left unblurred.
                weakReferenceContext.get()?.let {
                    // Sampling 8 shrinks the captured image to an eighth on each side before the
                    // radius-8 blur is applied.
                    Blurry.with(it).radius(8).sampling(8).onto(view)
                }
            }
        } catch (exception: Exception) {
            // empty
        }
    }
}
