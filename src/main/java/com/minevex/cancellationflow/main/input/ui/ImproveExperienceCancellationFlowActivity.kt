package com.minevex.cancellationflow.main.input.ui

import com.minevex.cancellationflow.main.input.data.CancellationTextInputResource

/**
 * A [BaseCancellationFlowInputActivity] that contains all the data required for Improve Experience screen of the input cancellation flow
 */
class ImproveExperienceCancellationFlowActivity : BaseCancellationFlowInputActivity() {
    /**
     * Picks the improve-experience strings. All layout and behaviour come from the base activity.
     */
    override val resource = CancellationTextInputResource.IMPROVE_EXPERIENCE
}
