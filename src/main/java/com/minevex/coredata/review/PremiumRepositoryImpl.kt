/*
 * Implements the premium repository by calling the premium data source on the injected IO
 * dispatcher and turning its transport models into domain models. Activating a trial also stores
 * the returned tier and features locally through the user repository, inside the result's map
 * step. Offers are built by replacing nullable fields with empty values and picking feature groups
 * by tier name.
 */
package com.minevex.coredata.review

import com.minevex.com.core_dto.GsonPremiumOffers
import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.datasources.premium.PremiumDataSource
import com.minevex.core_network.safecall.NetworkError
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.error.ignoreNetworkError
import com.minevex.corecontracts.error.map
import com.minevex.corecontracts.review.PremiumRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.orDefault
import com.minevex.her.models.premium.MemberHubCarousel
import com.minevex.her.models.premium.PremiumFeatureItem
import com.minevex.her.models.premium.PremiumOffers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PremiumRepositoryImpl @Inject constructor(
  @IoDispatcher private val io: CoroutineDispatcher,
  private val premiumDataSource: PremiumDataSource,
  private val userLocalRepository: UserLocalRepository,
) : PremiumRepository {

  override suspend fun activateOneDayTrial(): NetworkResult<Unit, DomainError> =
    withContext(io) {
      // The local save runs inside map, so its outcome becomes the success value; an Empty
      // response is still reported as Success(Unit) below.
      val result = premiumDataSource.activeOneDayTrial()
        .map { data ->
          userLocalRepository.activatePremiumFeatures(data.tier, data.premiumFeatures)
        }
      // Bad requests keep the server message; every other network error becomes Unknown.
      when (result) {
        is NetworkResult.Success -> NetworkResult.Success(result.data)
        is NetworkResult.Empty -> NetworkResult.Success(Unit)
        is NetworkResult.Error -> {
          val error = result.error
          NetworkResult.Error(
            if (error is NetworkError.BadRequest) {
              DomainError.InformativeError(error.message)
            } else {
              DomainError.Unknown
            }
          )
        }
      }
    }

  override suspend fun getPremiumOffers(): NetworkResult<PremiumOffers, DomainError> =
    withContext(io) {
      // Null lists and strings become empty, so a partial payload still yields offers; the gold
      // and platinum groups are looked up separately in the same feature list.
      premiumDataSource.getPremiumOffers()
        .map { result ->
          PremiumOffers(
            memberHubCarousel = result.memberHubCarousel.orEmpty().map { carousel ->
              MemberHubCarousel(
                title = carousel.title.orEmpty(),
                subtitle = carousel.subtitle.orEmpty(),
                buttonText = carousel.buttonText.orEmpty(),
                imageUrl = carousel.imageUrl.orEmpty(),
                tier = carousel.tier.orEmpty(),
              )
            },
            goldFeatures = result.getFeaturesByTier("gold"),
            platinumFeatures = result.getFeaturesByTier("platinum")
          )
        }
        .ignoreNetworkError()
    }

  override suspend fun cancelPremium(id: Int): NetworkResult<Unit, DomainError> =
    withContext(io) {
      // The response body is dropped; callers see only Unit or an error.
      premiumDataSource.cancelPremium(id)
        .map { Unit }
        .ignoreNetworkError()
    }

  /**
   * Tier matching ignores case, so "Gold" or "GOLD" selects the gold group. Only the first
   * matching group is used, and a missing tier or a null list gives an empty list.
   */
  private fun GsonPremiumOffers.getFeaturesByTier(tier: String): List<PremiumFeatureItem> {
    val premiumFeature = premiumFeatures
      ?.firstOrNull { it.tier.equals(tier, true) }

    return premiumFeature?.features.orEmpty().map { item ->
      PremiumFeatureItem(
        id = item.id.orDefault(),
        title = item.title.orEmpty(),
        iconUrl =item.iconUrl.orEmpty()
      )
    }
  }
}
