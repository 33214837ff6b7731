/*
 * Builds a blur strategy asynchronously by mapping a blur level to one of four strategy classes.
 * Each class gets the same weak context reference.
 */
package com.minevex.her.util.blur

import android.content.Context
import com.minevex.corecontracts.abtest.AbTestRepository
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.her.models.blur.BlurLevel
import java.lang.ref.WeakReference
import javax.inject.Inject

class AbTestBlurStrategyFactory @Inject constructor(
    private val abTestsRepository: AbTestRepository,
) : BlurStrategy.AsyncFactory {

    override suspend fun create(weakReferenceContext: WeakReference<Context>): BlurStrategy {
        // The level comes from BlurLevel.find applied to HIGH's flag number. The when has no else
        // branch, so it must cover every BlurLevel value.
        val flag = BlurLevel.HIGH.flagNumber
        return when (BlurLevel.find(flag)) {
            BlurLevel.DEFAULT -> DefaultBlur(weakReferenceContext)
            BlurLevel.LOW -> LowBlur(weakReferenceContext)
            BlurLevel.MEDIUM -> MediumBlur(weakReferenceContext)
            BlurLevel.HIGH -> HighBlur(weakReferenceContext)
        }
    }
}
