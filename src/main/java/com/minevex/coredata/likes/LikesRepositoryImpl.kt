/*
 * Sends a like for a profile through the likes data source on the io dispatcher and turns the
 * network result into a domain result. A successful response is mapped to a NewMatch, and when
 * that match reports matched, the new-match use case is notified before the value is returned.
 * Errors are reduced to two domain cases.
 */
package com.minevex.coredata.likes

import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.datasources.likes.LikesDataSource
import com.minevex.core_network.safecall.NetworkError
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.error.map
import com.minevex.corecontracts.error.mapError
import com.minevex.corecontracts.likes.LikesRepository
import com.minevex.corecontracts.match.NewMatchUseCase
import com.minevex.her.models.profiles.NewMatch
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LikesRepositoryImpl @Inject constructor(
    @IoDispatcher private val io: CoroutineDispatcher,
    private val likesDataSource: LikesDataSource,
    private val newMatchUseCase: NewMatchUseCase
) : LikesRepository {

    override suspend fun likeBackUser(
        profileId: Long,
        recommender: String,
        notificationLimit: Boolean,
        notificationId: Long?,
        eventSourceIdentifier: String?,
        commonalities: Map<String, List<Int>>,
        presetId: Int?,
        isSuperLike: Boolean?,
        receivedSuperLike: Boolean?
    ): NetworkResult<NewMatch, DomainError> =
        withContext(io) {
            likesDataSource.likeProfile(
                profileId = profileId,
                recommender = recommender,
                notificationLimit = notificationLimit,
                notificationId = notificationId,
                commonalities = commonalities,
                presetId = presetId,
                isSuperLike = isSuperLike,
                receivedSuperLike = receivedSuperLike
            ).map {
                // with(LikesMapper) brings the asMatch extension into scope, because it is
                // declared as a member of that object.
                with(LikesMapper) {
                    it.asMatch()
                }.also {
                    // The notification runs inside the success mapping, so it happens only for
                    // successful responses and before the caller receives the match. If the
                    // response had no profile, the id comes from NewProfile.EMPTY.
                    if (it.matched) newMatchUseCase.notifyNewMatch(it.profile.id)
                }
            }.mapError {
                // Only TooManyRequests becomes OutOfLikes, and every other NetworkError becomes
                // Unknown, so callers cannot tell other failure causes apart.
                if (it == NetworkError.TooManyRequests) DomainError.OutOfLikes
                else DomainError.Unknown
            }
        }
}
