/*
 * Declares suspend calls to load feelings options, post a feeling and delete the current one, each
 * returning a NetworkResult that carries a NetworkError on failure.
 */
package com.minevex.core_network.datasources.feelings

import com.minevex.com.core_dto.FeelingsResponseDto
import com.minevex.core_network.safecall.NetworkError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.feelings.Feeling

interface FeelingsDataSource {

    suspend fun getFeelingsOptions(): NetworkResult<FeelingsResponseDto, NetworkError>

    suspend fun postFeeling(feeling: Feeling): NetworkResult<Unit, NetworkError>

    suspend fun deleteCurrentFeeling(): NetworkResult<Unit, NetworkError>
}
