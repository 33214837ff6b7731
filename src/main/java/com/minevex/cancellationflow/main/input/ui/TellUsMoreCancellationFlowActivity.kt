package com.minevex.cancellationflow.main.input.ui

import com.minevex.cancellationflow.main.input.data.CancellationTextInputResource

/**
 * A [BaseCancellationFlowInputActivity] that contains all the data required for TellUsMore screen of the input cancellation flow
 */
class TellUsMoreCancellationFlowActivity : BaseCancellationFlowInputActivity() {
    /**
     * Picks the tell-us-more strings. All layout and behaviour come from the base activity.
     */
    override val resource = CancellationTextInputResource.TELL_US_MORE
}
