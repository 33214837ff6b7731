/*
 * Suspend contract for loading premium offers, starting a one-day trial and cancelling premium by
 * an Int id; every call returns a NetworkResult with a DomainError on failure.
 */
package com.minevex.corecontracts.review

import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.premium.PremiumOffers

interface PremiumRepository {
    suspend fun getPremiumOffers(
    ): NetworkResult<PremiumOffers, DomainError>

    suspend fun activateOneDayTrial(): NetworkResult<Unit, DomainError>

    suspend fun cancelPremium(id: Int): NetworkResult<Unit, DomainError>
}
