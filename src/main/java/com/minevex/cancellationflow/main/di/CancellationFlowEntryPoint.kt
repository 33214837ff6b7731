/*
 * Declares one accessor that hands out a CancellationFlowRepository instance.
 */
package com.minevex.cancellationflow.main.di

import com.minevex.corecontracts.cancellationflow.CancellationFlowRepository

interface CancellationFlowEntryPoint {
    fun provideCancellationFlowRepository(): CancellationFlowRepository
}
