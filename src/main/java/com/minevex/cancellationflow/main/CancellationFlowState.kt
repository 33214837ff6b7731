/*
 * Price-area states: idle, loading, or fetched price text.
 */
package com.minevex.cancellationflow.main

sealed class CancellationFlowState {
    object StandBy : CancellationFlowState()
    object Loading : CancellationFlowState()
    class FetchedPrice(val priceText: String) : CancellationFlowState()
}
