/*
 * Declares premium operations whose results come back as a NetworkResult, which holds either the
 * payload or a NetworkError.
 */
package com.minevex.core_network.datasources.premium

import com.minevex.com.core_dto.GsonPremiumOffers
import com.minevex.core_network.safecall.NetworkError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.purchase.GsonPurchaseResponse

interface PremiumDataSource {

    suspend fun getPremiumOffers(): NetworkResult<GsonPremiumOffers, NetworkError>
    /**
     * Success carries only Unit, so only the error branch holds information.
     */
    suspend fun cancelPremium(id: Int): NetworkResult<Unit, NetworkError>
    suspend fun activeOneDayTrial(): NetworkResult<GsonPurchaseResponse, NetworkError>
}
