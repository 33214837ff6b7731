/*
 * Description screen of type TWO_TIMES_MATCHES_DISCOUNT that calls onLoadProductPrice on
 * flowViewModel once the base onCreate has run.
 */
package com.minevex.cancellationflow.main.description.ui

import android.os.Bundle
import com.minevex.cancellationflow.main.description.entity.CancellationDescriptionType

class TwoTimesMatchesCancellationFlowDescriptionActivity : BaseCancellationFlowDescriptionActivity() {

    override val screenType = CancellationDescriptionType.TWO_TIMES_MATCHES_DISCOUNT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flowViewModel.onLoadProductPrice()
    }
}
