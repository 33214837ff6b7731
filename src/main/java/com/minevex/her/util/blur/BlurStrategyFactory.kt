/*
 * Picks the blur strategy from the level fixed at construction. The factory keeps no context of
 * its own; each strategy it creates holds only the weak reference.
 */
package com.minevex.her.util.blur

import android.content.Context
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.her.models.blur.BlurLevel
import java.lang.ref.WeakReference

class BlurStrategyFactory(
    private val blurLevel: BlurLevel,
) : BlurStrategy.Factory {
    /**
     * Exhaustive over BlurLevel, so adding a level fails compilation until a branch is added here.
     */
    override fun create(weakReferenceContext: WeakReference<Context>) = when (this@BlurStrategyFactory.blurLevel) {
        BlurLevel.DEFAULT -> DefaultBlur(weakReferenceContext)
        BlurLevel.LOW -> LowBlur(weakReferenceContext)
        BlurLevel.MEDIUM -> MediumBlur(weakReferenceContext)
        BlurLevel.HIGH -> HighBlur(weakReferenceContext)
    }
}
