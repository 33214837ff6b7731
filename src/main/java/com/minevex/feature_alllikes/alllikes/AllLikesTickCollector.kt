/*
 * Collects a Long flow and calls onCreateView for each emitted value, whatever that value is.
 */
package com.minevex.feature_alllikes.alllikes

import kotlinx.coroutines.flow.FlowCollector

internal class AllLikesTickCollector(
    private val model: AllLikesViewModel
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        model.onCreateView()
    }
}
