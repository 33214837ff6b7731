/*
 * Loads a localised price for the stored cancellation option, exposes loading and price state,
 * forwards purchase results and analytics events, and marks the flow finished. The
 * purchase-response subscription made in onViewCreate lasts until onCleared unsubscribes it.
 * onPrimaryButtonClick emits a product only when onLoadProductPrice has already stored a fetched
 * price.
 */
package com.minevex.cancellationflow.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.corecontracts.cancellationflow.CancellationFlowRepository
import com.minevex.corecontracts.premium.ProductPricesRepository
import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.observables.PurchaseResponse
import com.minevex.her.models.subscription.PremiumPriceLocalised
import com.minevex.her.models.subscription.PremiumProduct
import javax.inject.Inject
import kotlinx.coroutines.launch

class BaseCancellationFlowViewModel @Inject constructor(
    private val productPricesRepository: ProductPricesRepository,
    private val cancellationFlowRepository: CancellationFlowRepository,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * Set only when onLoadProductPrice fetches a price, and reset by onViewCreate. While it is
     * null, onPrimaryButtonClick reports Error instead of a product.
     */
    private var premiumPriceLocalised: PremiumPriceLocalised? = null
    private val _onPurchaseResponse = MutableLiveData<PurchaseResponse>()
    val onPurchaseResponse: LiveData<PurchaseResponse>
        get() = _onPurchaseResponse

    private val _premiumProduct = MutableLiveData<PremiumProduct>()
    val premiumProduct: LiveData<PremiumProduct>
        get() = _premiumProduct

    private val _state = MutableLiveData<CancellationFlowState>()
    val state: LiveData<CancellationFlowState>
        get() = _state

    fun onViewCreate() {
        premiumPriceLocalised = null
        // Only Success marks the flow finished, inside a coroutine. Every response, Success or
        // not, is still passed to observers.
        productPricesRepository.getPurchaseResponseObservable().subscribe { response ->
            viewModelScope.launch {
                if (response == PurchaseResponse.Success) {
                    cancellationFlowRepository.setFinishedFlow(true)
                }
            }
            _onPurchaseResponse.value = response
        }
    }

    fun onLoadProductPrice() {
        viewModelScope.launch {
            // Loading is published before the suspending lookups run, so observers see it while
            // they wait.
            _state.value = CancellationFlowState.Loading

            val cancellationOptionId = cancellationFlowRepository.getCancellationOptionId()
            val productPrice = productPricesRepository.getProductPrice(cancellationOptionId)
            // A null price gives StandBy and leaves the stored price as it was. A non-null price
            // is kept for the primary button, and its monthly text becomes the state.
            val currentState = productPrice?.let {
                premiumPriceLocalised = it
                CancellationFlowState.FetchedPrice(it.formattedMonthlyPrice)
            } ?: CancellationFlowState.StandBy
            _state.value = currentState
        }
    }

    override fun onCleared() {
        super.onCleared()
        productPricesRepository.getPurchaseResponseObservable().unSubscribe()
    }

    fun cancelPremium(reason: String = "") {
        viewModelScope.launch {
            val cancellationOptionId = cancellationFlowRepository.getCancellationOptionId()
            // The default empty reason falls back to the repository's stored reason. Any non-empty
            // argument replaces it.
            val cancellationReason = reason.ifEmpty { cancellationFlowRepository.getCancellationReason() }
            productPricesRepository.cancelPremium(cancellationOptionId, cancellationReason)
            // This runs only after cancelPremium returns. If that call throws, the flow is not
            // marked finished.
            cancellationFlowRepository.setFinishedFlow(true)
        }
    }

    fun onPrimaryButtonClick() {
        viewModelScope.launch {
            // A missing price or missing product leads to the Error branch.
            premiumPriceLocalised?.premiumProduct?.let { premiumProduct ->
                _premiumProduct.value = premiumProduct
            } ?: run {
                _onPurchaseResponse.value = PurchaseResponse.Error
            }
        }
    }

    fun sendEvent(event: AnalyticsEvent) {
        analyticsTracker.sendEvent(event)
    }

}
