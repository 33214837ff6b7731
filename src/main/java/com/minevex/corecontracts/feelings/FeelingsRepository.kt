/*
 * Suspending operations that load feelings as a FeelingsCreation, post a Feeling and delete the
 * current one, each returning a NetworkResult with a DomainError on failure.
 */
package com.minevex.corecontracts.feelings

import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.feelings.Feeling
import com.minevex.her.models.feelings.FeelingsCreation

interface FeelingsRepository {
    suspend fun getFeelings(): NetworkResult<FeelingsCreation, DomainError>
    suspend fun deleteCurrentFeeling(): NetworkResult<Unit, DomainError>
    suspend fun postFeeling(feeling: Feeling): NetworkResult<Unit, DomainError>
}
