/*
 * Fetches discover profiles from DiscoverDataSource on the IO dispatcher and turns the
 * network-layer result into a domain result. Both methods take the same two steps. First, the data
 * source's payload is mapped into DiscoverProfilesData, converting each GsonNewProfile to a domain
 * profile while the error stays a NetworkError. Second, that error is narrowed to a DomainError.
 * getProfilesPage reads its first two arguments from the filter settings repository, while
 * getProfilesOffset passes its own offset and limit.
 */
package com.minevex.coredata.discover

import com.minevex.core_network.datasources.discover.DiscoverDataSource
import com.minevex.core_network.safecall.NetworkError
import com.minevex.corecontracts.discover.DiscoverRepository
import com.minevex.corecontracts.discover.data.DiscoverProfilesData
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.profilefilter.ProfileFilterContracts
import com.minevex.her.models.profiles.GsonNewProfile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DiscoverRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val discoverDataSource: DiscoverDataSource,
    private val filterRepository: ProfileFilterContracts.FilterSettingsRepository
) : DiscoverRepository {

    override suspend fun getProfilesPage(
        page: Int,
        paginationETag: String?
    ): NetworkResult<DiscoverProfilesData, DomainError> = withContext(ioDispatcher) {
        // The filter values are read on every call, so a filter change applies from the next page
        // request onward.
        val result = discoverDataSource.getProfiles(
            filterRepository.getMaxDistance(),
            filterRepository.getMinAge(),
            page,
            paginationETag
        )
        // This first step changes only the payload type; the error is still a NetworkError, so the
        // mapping to a domain error is done separately below.
        val profilesResult: NetworkResult<DiscoverProfilesData, NetworkError> = when (result) {
            is NetworkResult.Error -> NetworkResult.Error(result.error)
            is NetworkResult.Success -> {
                // The pagination token passes through unchanged so the caller can send it with its
                // next request.
                val (profiles, paginationToken) = result.data
                NetworkResult.Success(
                    DiscoverProfilesData(profiles.map(GsonNewProfile::toNewProfile), paginationToken)
                )
            }
            is NetworkResult.Empty -> {
                // Empty carries no data; an empty list with no pagination token stands in for it
                val (profiles, paginationToken) = Pair(emptyList<GsonNewProfile>(), null as String?)
                // Empty from the data source becomes a Success with an empty list and a null
                // token, so this first step yields only Success or Error.
                NetworkResult.Success(
                    DiscoverProfilesData(profiles.map(GsonNewProfile::toNewProfile), paginationToken)
                )
            }
        }
        // Success is rebuilt rather than reused because its error type parameter changes from
        // NetworkError to DomainError.
        when (profilesResult) {
            is NetworkResult.Success -> NetworkResult.Success(profilesResult.data)
            is NetworkResult.Empty -> {
                @Suppress("UNCHECKED_CAST")
                NetworkResult.Success<Unit, DomainError>(Unit) as NetworkResult<DiscoverProfilesData, DomainError>
            }
            is NetworkResult.Error -> NetworkResult.Error(
                if (profilesResult.error == NetworkError.PermissionStatusRequired) {
                    // Only PermissionStatusRequired maps to a specific domain error; any other
                    // NetworkError value becomes DomainError.Unknown.
                    DomainError.LocationPermissionRequired
                } else {
                    DomainError.Unknown
                }
            )
        }
    }

    /**
     * Uses the same two-step mapping as getProfilesPage, but sends null as the last two
     * data-source arguments, which getProfilesPage fills with the page and pagination ETag, and
     * never consults the filter repository.
     */
    override suspend fun getProfilesOffset(offset: Int, limit: Int?): NetworkResult<DiscoverProfilesData, DomainError> = withContext(ioDispatcher) {
        val result = discoverDataSource.getProfiles(
            offset,
            limit,
            null,
            null
        )
        val profilesResult: NetworkResult<DiscoverProfilesData, NetworkError> = when (result) {
            is NetworkResult.Error -> NetworkResult.Error(result.error)
            is NetworkResult.Success -> {
                val (profiles, paginationToken) = result.data
                NetworkResult.Success(
                    DiscoverProfilesData(profiles.map(GsonNewProfile::toNewProfile), paginationToken)
                )
            }
            is NetworkResult.Empty -> {
                // Empty carries no data; an empty list with no pagination token stands in for it
                val (profiles, paginationToken) = Pair(emptyList<GsonNewProfile>(), null as String?)
                // As in getProfilesPage, an Empty response reaches the caller as a Success with no
                // profiles and no token.
                NetworkResult.Success(
                    DiscoverProfilesData(profiles.map(GsonNewProfile::toNewProfile), paginationToken)
                )
            }
        }
        when (profilesResult) {
            is NetworkResult.Success -> NetworkResult.Success(profilesResult.data)
            is NetworkResult.Empty -> {
                @Suppress("UNCHECKED_CAST")
                NetworkResult.Success<Unit, DomainError>(Unit) as NetworkResult<DiscoverProfilesData, DomainError>
            }
            is NetworkResult.Error -> NetworkResult.Error(
                if (profilesResult.error == NetworkError.PermissionStatusRequired) {
                    // Here too, only PermissionStatusRequired becomes a specific domain error, and
                    // every other network error collapses into Unknown.
                    DomainError.LocationPermissionRequired
                } else {
                    DomainError.Unknown
                }
            )
        }
    }
}
