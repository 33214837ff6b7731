/*
 * Bridges the feelings network data source to the domain layer, running each call on the injected
 * IO dispatcher and reducing network errors to DomainError results. Reading feelings converts the
 * response DTO into the domain model, and posting passes the outcome through. Deleting also clears
 * the feeling from the locally stored user once the server call has not failed, which keeps the
 * local profile in step with the server.
 */
package com.minevex.coredata.feelings

import com.minevex.com.core_dto.FeelingsResponseDto
import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.datasources.feelings.FeelingsDataSource
import com.minevex.core_network.safecall.NetworkError
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.error.ignoreNetworkError
import com.minevex.corecontracts.feelings.FeelingsRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.feelings.Feeling
import com.minevex.her.models.feelings.FeelingsCreation
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.users.NewUser
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FeelingsRepositoryImpl @Inject constructor(
    @IoDispatcher private val io: CoroutineDispatcher,
    private val userLocalRepository: UserLocalRepository,
    private val dataSource: FeelingsDataSource
) : FeelingsRepository {

    override suspend fun getFeelings(): NetworkResult<FeelingsCreation, DomainError> =
        withContext(io) {
            // Network errors collapse to DomainError.Unknown; an empty response stays Empty
            val domainResult: NetworkResult<Any, DomainError> = when (val response = dataSource.getFeelingsOptions()) {
                is NetworkResult.Success -> NetworkResult.Success(response.data)
                is NetworkResult.Empty -> NetworkResult.Empty(Unit)
                is NetworkResult.Error -> NetworkResult.Error(DomainError.Unknown)
            }
            // The Success branch casts the untyped data back to FeelingsResponseDto, which holds
            // because the first step only rewraps what getFeelingsOptions returned.
            when (domainResult) {
                is NetworkResult.Error -> NetworkResult.Error(domainResult.error)
                is NetworkResult.Success ->
                    NetworkResult.Success((domainResult.data as FeelingsResponseDto).toFeelingsCreation())
                is NetworkResult.Empty -> NetworkResult.Empty(Unit)
            }
        }

    override suspend fun postFeeling(feeling: Feeling): NetworkResult<Unit, DomainError> =
        withContext(io) {
            // An Empty reply is reported as Success(Unit), unlike getFeelings, which keeps Empty,
            // so callers of postFeeling see only Success or Error.
            when (val response = dataSource.postFeeling(feeling)) {
                is NetworkResult.Success -> NetworkResult.Success(response.data)
                is NetworkResult.Empty -> NetworkResult.Success(Unit)
                is NetworkResult.Error -> NetworkResult.Error(DomainError.Unknown)
            }
        }

    override suspend fun deleteCurrentFeeling(): NetworkResult<Unit, DomainError> =
        withContext(io) {
            // Errors keep their NetworkError here rather than becoming DomainError.Unknown, and
            // ignoreNetworkError below turns this into the domain-typed return value.
            val result: NetworkResult<Unit, NetworkError> = when (val response = dataSource.deleteCurrentFeeling()) {
                is NetworkResult.Error -> NetworkResult.Error(response.error)
                is NetworkResult.Success, is NetworkResult.Empty -> {
                    // Clear the feeling on the locally stored profile
                    val currentUser: NewUser = userLocalRepository.retrieveUser()
                    // copy keeps every other profile and user field. Only feelings is cleared.
                    val updatedProfile: NewProfile = currentUser.profile.copy(feelings = null)
                    // The local save runs only after the remote delete succeeded or came back
                    // empty, so a failed delete leaves the cached profile's feeling in place.
                    userLocalRepository.saveNewUser(currentUser.copy(profile = updatedProfile))
                    NetworkResult.Success(Unit)
                }
            }
            result.ignoreNetworkError()
        }
}
