/*
 * Loads the price of one fixed community product and exposes it as a CommunityDonationViewState
 * that starts at Loading. A successful fetch caches the PremiumProduct, which purchaseProduct
 * later pushes to purchaseCommunityProductLiveData for an observer to act on. Purchase responses
 * from the repository are forwarded to onPurchaseResponse from construction on.
 */
package com.minevex.cancellationflow.main.communitydonation

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.corecontracts.premium.ProductPricesRepository
import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.observables.PurchaseResponse
import com.minevex.her.models.subscription.PremiumProduct
import javax.inject.Inject
import kotlinx.coroutines.launch

class CommunityDonationViewModel @Inject constructor(
    private val productPricesRepository: ProductPricesRepository,
    private val analyticsTracker: AnalyticsTracker
) :
    ViewModel() {

    companion object {
        private const val COMMUNITY_PRODUCT_ID = "premium.community.1m"
    }

    /**
     * Set only by a successful fetch; a later failed fetch leaves the previous product in place.
     */
    private var _product: PremiumProduct? = null

    private val _fetchCommunityProductLiveData =
        MutableLiveData<CommunityDonationViewState>(CommunityDonationViewState.Loading)
    val fetchCommunityProductLiveData: LiveData<CommunityDonationViewState>
        get() = _fetchCommunityProductLiveData

    private val _purchaseCommunityProductLiveData = MutableLiveData<PremiumProduct>()
    val purchaseCommunityProductLiveData: MutableLiveData<PremiumProduct>
        get() = _purchaseCommunityProductLiveData

    private val _onPurchaseResponse = MutableLiveData<PurchaseResponse>()
    val onPurchaseResponse: LiveData<PurchaseResponse> = _onPurchaseResponse

    @SuppressLint("CheckResult")
    private fun observePurchaseResponse() {
        // Subscribed from init, so every response emitted while this view model exists is copied
        // into onPurchaseResponse.
        productPricesRepository.getPurchaseResponseObservable().subscribe {
            _onPurchaseResponse.value = it
        }
    }


    init {
        observePurchaseResponse()
    }

    fun fetchCommunityProduct() {
        viewModelScope.launch {
            val localizedProduct =
                productPricesRepository.getProductPrice(COMMUNITY_PRODUCT_ID)
            // A null result is shown as Error; otherwise the product is kept for purchasing and
            // only its price text goes to the screen.
            if (localizedProduct != null) {
                _product = localizedProduct.premiumProduct
                _fetchCommunityProductLiveData.value =
                    CommunityDonationViewState.Success(localizedProduct.price)
            } else {
                _fetchCommunityProductLiveData.value = CommunityDonationViewState.Error
            }
        }
    }

    fun purchaseProduct() {
        // Before any successful fetch this emits null.
        purchaseCommunityProductLiveData.value = _product
    }

    fun sendEvent(event: AnalyticsEvent){
        analyticsTracker.sendEvent(event)
    }

}
