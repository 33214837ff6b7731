/*
 * Implements the consumables repository on top of a network service obtained from the injected
 * factory. Each public method wraps its service call in runSuspendableSafeCall with the injected
 * IO dispatcher, so callers get a Result. No state is shared between calls beyond the dispatcher
 * and factory.
 */
package com.minevex.coredata.consumable

import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.services.ConsumablesService
import com.minevex.her.models.consumables.ActivateBoostResponse
import com.minevex.her.models.consumables.ConsumableProductsResponse
import com.minevex.her.models.consumables.ConsumablePurchaseForm
import javax.inject.Inject
import kotlin.Pair
import kotlinx.coroutines.CoroutineDispatcher
import runners.runSuspendableSafeCall

internal class ConsumablesRepositoryImpl @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val serviceFactory: ServiceFactory
) : ConsumablesRepository {

    /**
     * Asks the factory for the service on every call; no service instance is held in this class.
     */
    suspend fun getService(): ConsumablesService =
        serviceFactory.create(ConsumablesService::class.java)


    override suspend fun getConsumableProducts(): Result<ConsumableProductsResponse> {
        return runSuspendableSafeCall(dispatcher) {
            getService().consumableProducts()
        }
    }

    override suspend fun purchaseConsumable(
        pairOfProductIdAndPurchaseToken: List<Pair<String, String>>,
    ): Result<Unit> {
        return runSuspendableSafeCall(dispatcher) {
            // Sends one purchase request per pair, one after another in list order, so two pairs
            // make two calls. An empty list makes no call, and an exception from any call stops
            // the pairs after it.
            pairOfProductIdAndPurchaseToken.map { (productId, purchaseToken) ->
                getService().purchaseConsumable(
                    ConsumablePurchaseForm(
                        productID = productId,
                        token = purchaseToken
                    )
                )
            }
        }
    }

    override suspend fun applyCampaign(campaignId: String): Result<ActivateBoostResponse> {
        return runSuspendableSafeCall(dispatcher) {
            // The campaign id is sent as a one-entry map under the key campaign_id.
            getService().applySuperlikeCampaign(
                mapOf(
                    "campaign_id" to campaignId
                )
            )
        }
    }

    /**
     * Calls the service's boost activation with no arguments, on the same dispatcher as the public
     * methods.
     */
    private suspend fun activateBoost(): Result<ActivateBoostResponse> {
        return runSuspendableSafeCall(dispatcher) {
            getService().activateBoost()
        }
    }
}
