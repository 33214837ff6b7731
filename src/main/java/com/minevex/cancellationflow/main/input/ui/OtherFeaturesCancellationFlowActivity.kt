package com.minevex.cancellationflow.main.input.ui

import com.minevex.cancellationflow.main.input.data.CancellationTextInputResource

/**
 * A [BaseCancellationFlowInputActivity] that contains all the data required for Other Features screen of the input cancellation flow
 */
class OtherFeaturesCancellationFlowActivity : BaseCancellationFlowInputActivity() {
    /**
     * Picks the other-features strings. All layout and behaviour come from the base activity.
     */
    override val resource = CancellationTextInputResource.OTHER_FEATURES
}
