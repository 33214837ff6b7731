/*
 * Applies a blur to a view group for the BlurStrategy contract. It uses the platform blur on
 * Android 12 (S) and above, and Blurry on older versions. Any exception is swallowed, so a failed
 * blur leaves the view as it was.
 */
package com.minevex.her.util.blur

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.coreui.extensions.blur
import jp.wasabeef.blurry.Blurry
import java.lang.ref.WeakReference

class HighBlur(
    private val weakReferenceContext: WeakReference<Context>
) : BlurStrategy {
    override fun blurView(view: ViewGroup) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                view.blur(44f)
            } else {
                // The context is held weakly, so if it has already been collected no blur is
                // applied on older versions.
                weakReferenceContext.get()?.let {
                    Blurry.with(it)
                        .radius(4)
                        .sampling(20)
                        .onto(view)
                }
            }
        } catch (e: Exception) {
            // Blurring is best-effort; failures are ignored
        }
    }
}
