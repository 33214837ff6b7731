/*
 * Loads two kinds of profile lists from the network on the IO dispatcher and maps their wire
 * models to app models. getLikedMeProfiles pages through the discover source by offset and limit.
 * It also turns PermissionStatusRequired into its own domain error. getProfilesExtended builds
 * request params from stored filters. It then wraps the profiles, an out-of-likes flag and two
 * free-action counters in MeetProfiles. In both methods an empty response is reported as success
 * with empty or default data, not as an error.
 */
package com.minevex.coredata.alllikes

import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.datasources.discover.DiscoverDataSource
import com.minevex.core_network.datasources.profiles.ProfileDataSource
import com.minevex.core_network.safecall.NetworkError
import com.minevex.corecontracts.alllikes.AllLikesRepository
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.error.ignoreNetworkError
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.GsonMeetProfiles
import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.models.profiles.MeetProfiles
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.storedvariables.FilterStorage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class AllLikesRepositoryImpl @Inject constructor(
    @IoDispatcher private val io: CoroutineDispatcher,
    private val whoLikedDataSource: DiscoverDataSource,
    private val profileDataSource: ProfileDataSource,
    private val filterStorage: FilterStorage
) : AllLikesRepository {

    /**
     * A null limit is passed on to getProfiles unchanged, along with two fixed null arguments.
     */
    override suspend fun getLikedMeProfiles(
        offset: Int,
        limit: Int?
    ): NetworkResult<List<NewProfile>, DomainError> = withContext(io) {
        whoLikedDataSource
            .getProfiles(
                offset,
                limit,
                null,
                null
            )
            .let<_, NetworkResult<List<NewProfile>, NetworkError>> { result ->
                when (result) {
                    is NetworkResult.Error -> NetworkResult.Error(result.error)
                    is NetworkResult.Success -> {
                        // The data arrives as a pair; only the profile list is used and the second
                        // element is dropped.
                        val (profiles, _) = result.data
                        NetworkResult.Success(profiles.map { it.toNewProfile() })
                    }
                    is NetworkResult.Empty -> {
                        // An empty response stands for an empty profile list
                        val (profiles, _) = Pair(emptyList<GsonNewProfile>(), null as String?)
                        NetworkResult.Success(profiles.map { it.toNewProfile() })
                    }
                }
            }
            .run {
                // Only PermissionStatusRequired keeps its meaning, as
                // DomainError.LocationPermissionRequired; every other network error becomes
                // DomainError.Unknown.
                when (this) {
                    is NetworkResult.Success -> NetworkResult.Success(data)
                    is NetworkResult.Empty -> NetworkResult.Success(emptyList<NewProfile>())
                    is NetworkResult.Error -> NetworkResult.Error(
                        error = if (error == NetworkError.PermissionStatusRequired) DomainError.LocationPermissionRequired
                        else DomainError.Unknown
                    )
                }
            }
    }

    override suspend fun getProfilesExtended(): NetworkResult<MeetProfiles, DomainError> = withContext(io) {
        // Request params are built from the stored filters each time this is called, using the
        // fixed arguments false, 20 and 8.
        val params = filterStorage.getParams(
            false,
            20,
            8
        )
        // Errors pass through as NetworkError and are converted to DomainError only at the end, by
        // ignoreNetworkError.
        profileDataSource
            .getProfilesExtended(params)
            .let<_, NetworkResult<MeetProfiles, NetworkError>> { result ->
                when (result) {
                    is NetworkResult.Error -> NetworkResult.Error(result.error)
                    is NetworkResult.Success -> {
                        // Each nullable field gets a fallback. A missing profile list becomes an
                        // empty list, a null out_of_likes becomes false, and both action counters
                        // go through orDefault.
                        val meProfiles = result.data
                        NetworkResult.Success(
                            MeetProfiles(
                                meProfiles.profiles?.map { it.toNewProfile() } ?: emptyList(),
                                meProfiles.out_of_likes ?: false,
                                meProfiles.free_actions_left.orDefault(),
                                meProfiles.total_free_actions.orDefault()
                            )
                        )
                    }
                    is NetworkResult.Empty -> {
                        // An empty response stands for a response with every field missing
                        val meProfiles = GsonMeetProfiles(null, null, null, null)
                        // Because every field is null here, this always yields an empty list and
                        // false, plus whatever orDefault gives for null counters.
                        NetworkResult.Success(
                            MeetProfiles(
                                meProfiles.profiles?.map { it.toNewProfile() } ?: emptyList(),
                                meProfiles.out_of_likes ?: false,
                                meProfiles.free_actions_left.orDefault(),
                                meProfiles.total_free_actions.orDefault()
                            )
                        )
                    }
                }
            }
            .ignoreNetworkError()
    }
}
