/*
 * Drives a single-product purchase screen: it connects to the billing service, loads consumable
 * products from the backend, pairs the first store SKU detail with its backend product, and
 * exposes the result through one state flow and a one-shot event channel that the screen collects.
 * The screen calls onCreate and startConnection, which runs fetchThirstModeProducts and then
 * getSkuDetail to fill selectedProduct; startBillingFlow needs that product before it does
 * anything. Store results come back through the callback registered in init, which checks the
 * purchased SKU against selectedProduct and sends matching purchases to the backend. Each error
 * branch ends in showError, which clears loading, sets isError and emits an error event.
 */
package com.minevex.her.thirstmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.minevex.core_commons.IoDispatcher
import com.minevex.corecontracts.billing.PostPurchaseNotifier
import com.minevex.corecontracts.logger.DevLogger
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.coredata.consumable.ConsumablesRepository
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.consumables.ActivateBoostResponse
import com.minevex.her.models.consumables.ConsumableProductsResponse
import com.minevex.her.models.consumables.HerBoostProduct
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ThirstModePurchaseViewModel @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val billingClientRepository: BillingClientRepository,
    private val consumablesRepository: ConsumablesRepository,
    private val localUserLocalRepository: UserLocalRepository,
    private val postPurchaseNotifier: PostPurchaseNotifier,
    private val devLogger: DevLogger,
) : ViewModel() {

    /**
     * Holds loading, error, product, price and animation data; most writes use update, so each
     * copy starts from the latest value even when coroutines on the IO dispatcher overlap.
     */
    private val _thirstModeUiState = MutableStateFlow(ThirstModePurchaseUiState())
    val thirstModeUiState: StateFlow<ThirstModePurchaseUiState> = _thirstModeUiState

    /**
     * A default Channel() has no buffer, so each send suspends until the screen's collector takes
     * the event, and receiveAsFlow hands each event to just one collector.
     */
    private val _eventChannel = Channel<ThirstModePurchaseUiEvent>()
    val eventChannel: Flow<ThirstModePurchaseUiEvent> = _eventChannel.receiveAsFlow()

    init {
        // Registered once at construction, so every purchase result for the life of the ViewModel
        // reaches this callback, and its branches are checked in order.
        billingClientRepository.initBillingClient { billingResult, purchases ->
            Timber.i("onPurchasesUpdated. Response code ${billingResult.responseCode}")
            Timber.i("onPurchasesUpdated. Purchases count ${purchases?.size ?: 0}")

            // A cancelled purchase restarts the connection instead of showing an error;
            // startConnection returns early with a warning if the client is still connected.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                startConnection()
            } else if (_thirstModeUiState.value.selectedProduct?.skuDetails?.sku !=
                purchases?.firstOrNull()?.skus?.firstOrNull()) {
                // Reached when the first SKU of the first purchase differs from the displayed
                // product, e.g. selected sku A but purchased sku B; if both sides are null they
                // compare equal and fall through to the next check.
                showError()
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
                // Only an OK result that matches the product and has at least one purchase reaches
                // the backend.
                performProductPurchase(purchases)
            } else {
                showError()
            }
        }
    }

    fun startBillingFlow() {
        val billingClient = billingClientRepository.billingClient

        // Does nothing until getSkuDetail has set selectedProduct.
        _thirstModeUiState.value.selectedProduct?.let { selectedProduct ->
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(selectedProduct.skuDetails)
                .build()

            // The tap is tracked before the launch event is sent, and both go through the same
            // channel from one coroutine, so the screen receives them in that order.
            viewModelScope.launch(dispatcher) {
                _eventChannel.send(ThirstModePurchaseUiEvent.TrackEventWhenUserTapsOnPurchase(
                    _thirstModeUiState.value.origin,
                    selectedProduct.herProduct.storeProductID
                ))

                _eventChannel.send(ThirstModePurchaseUiEvent.LaunchBillingFlow(billingClient, billingFlowParams))
            }
        }
    }

    fun startConnection() {
        viewModelScope.launch(dispatcher) {
            if (billingClientRepository.isConnected()) {
                devLogger.logWarning("tried to start connection, but it is already connected")
                return@launch
            }

            // Suspends until the client reports whether it connected; products are only fetched
            // after a successful connection.
            val isConnected = billingClientRepository.startConnection()

            if (isConnected) {
                fetchThirstModeProducts()
            } else {
                showError()
            }
        }
    }

    private suspend fun fetchThirstModeProducts() {
        // Clears any earlier error, so a retry shows loading instead of the error state.
        _thirstModeUiState.update {
            it.copy(isLoading = true, isError = false)
        }

        val result = consumablesRepository.getConsumableProducts()

        if (result.isSuccess) {
            val response = result.getOrThrow()
            // Both the SKU list and the map are keyed by storeProductID, so store details can be
            // matched back to backend products.
            val skuList = response.mapToSkuList()
            val productsMap = response.mapToProducts()

            getSkuDetail(productsMap, skuList)
        } else {
            showError()
        }
    }

    private suspend fun getSkuDetail(
        productsMap: HashMap<String, HerBoostProduct>,
        skuList: List<String>
    ) {
        val result = billingClientRepository.querySkuDetails(skuList)
        if (result.isSuccess) {
            val skusDetailList = result.getOrThrow()
            // Only the first returned detail is used; any others are ignored.
            val selectedProduct = skusDetailList.firstOrNull()

            selectedProduct?.let {
                // The store detail is matched to its backend product by SKU; no match, an empty
                // list or a failed query all end in showError.
                val herProduct = productsMap[selectedProduct.sku]

                val thirstModeProducts = if (herProduct != null)
                    ThirstModeProducts(herProduct, selectedProduct)
                else null

                thirstModeProducts?.let {
                    _thirstModeUiState.update {
                        val price = thirstModeProducts.skuDetails.price
                        // For example, a duration of 1800 gives 30.
                        val durationInMinutes = thirstModeProducts.herProduct.duration / 60

                        it.copy(
                            // only one product to be displayed, we only care about the first product
                            thirstModeProducts = listOf(thirstModeProducts),
                            selectedProduct = thirstModeProducts,
                            isLoading = false,
                            price = price,
                            duration = durationInMinutes
                        )
                    }
                    // Sent only after the state holds the product, so the animation runs with
                    // price and duration already filled in.
                    _eventChannel.send(ThirstModePurchaseUiEvent.AnimatePurchaseButtonAndText)
                } ?: showError()
            } ?: showError()
        } else {
            showError()
        }
    }

    private fun performProductPurchase(purchases: List<Purchase>) {
        // Set before the coroutine starts, so the screen shows loading at once.
        _thirstModeUiState.update {
            it.copy(isLoading = true, isError = false)
        }
        viewModelScope.launch(dispatcher) {
            // Each purchase becomes a pair of its first SKU and its token; first() requires each
            // purchase to carry at least one SKU.
            val products: List<Pair<String, String>> = purchases.map { purchase ->
                purchase.skus.first() to purchase.purchaseToken
            }

            val response = consumablesRepository.purchaseConsumable(products)
            if (response.isSuccess) {
                // Nothing to do on success
            } else {
                // The true flag picks ShowPurchaseError rather than the generic error.
                showError(true)
            }
        }
    }

    /**
     * On a successful acknowledgement, loading ends, the acknowledgement is tracked, the user is
     * updated and the meet tab is told to refresh, in that order.
     */
    private suspend fun consumePurchaseInBilling(
        purchase: List<Purchase>,
        activeBoost: ActivateBoostResponse
    ) {
        val result = billingClientRepository.acknowledgedPurchaseInPlayStore(purchase)
        if (result.isSuccess) {
            _thirstModeUiState.update {
                it.copy(isLoading = false, isError = false)
            }
            // The tracked SKU falls back to an empty string when there is no purchase or it has no
            // SKU.
            _eventChannel.send(
                ThirstModePurchaseUiEvent.TrackEventWhenPurchaseIsAcknowledged(
                    _thirstModeUiState.value.origin,
                    purchase.firstOrNull()?.skus?.firstOrNull() ?: ""
                )
            )
            updateLocalUser(activeBoost)

            postPurchaseNotifier.notifyNewPaywallPurchase(
                PostPurchaseActionType.REFRESH_MEET_TAB_FOR_THIRST_MODE
            )
        } else {
            showError(true)
        }
    }

    private suspend fun updateLocalUser(activeBoost: ActivateBoostResponse) {
        // The screen gets the boost response before finishPurchase reads the stored user.
        _eventChannel.send(ThirstModePurchaseUiEvent.UpdateUser(activeBoost))
        finishPurchase()
    }

    private suspend fun finishPurchase() {
        val user = localUserLocalRepository.retrieveUser()
        val isThirstModeActive = user.activeBoost?.isActive

        // Null means either no active boost or no isActive value; both true and false lead to
        // NavigateToMeet.
        if (isThirstModeActive == null) {
            _eventChannel.send(ThirstModePurchaseUiEvent.ShowAnimationAndFinish)
        } else {
            _eventChannel.send(ThirstModePurchaseUiEvent.NavigateToMeet)
        }
    }

    /**
     * If two products share a storeProductID, the later one in boostProducts overwrites the
     * earlier.
     */
    private fun ConsumableProductsResponse.mapToProducts() : HashMap<String, HerBoostProduct> {
        val map = HashMap<String, HerBoostProduct>()
        for (product in this.boostProducts) {
            map[product.storeProductID] = product
        }

        return map
    }

    private fun ConsumableProductsResponse.mapToSkuList() : List<String> {
        return this.boostProducts.map { it.storeProductID }
    }

    /**
     * The state change happens right away on the caller's thread, while the event is sent in a
     * coroutine because send can suspend.
     */
    private fun showError(isPurchaseError: Boolean = false) {
        _thirstModeUiState.update {
            it.copy(
                isLoading = false,
                isError = true
            )
        }
        viewModelScope.launch(dispatcher) {
            if (isPurchaseError) {
                _eventChannel.send(ThirstModePurchaseUiEvent.ShowPurchaseError)
            } else {
                _eventChannel.send(ThirstModePurchaseUiEvent.ShowGenericError)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.launch(dispatcher) {
            billingClientRepository.endConnection()
        }
    }

    fun onCreate(animationStartX: Int, animationStartY: Int, origin: String) {
        _thirstModeUiState.value = _thirstModeUiState.value.copy(
            animationStartX = animationStartX,
            animationStartY = animationStartY,
            origin = origin
        )
        // Screen-open tracking is sent before the create event.
        viewModelScope.launch(dispatcher) {
            _eventChannel.send(ThirstModePurchaseUiEvent.TrackEventWhenScreenIsOpen(origin))

            // Animation needs both coordinates to be positive; e.g. (0, 400) opens the screen
            // without animation.
            if (animationStartX > 0 && animationStartY > 0) {
                _eventChannel.send(ThirstModePurchaseUiEvent.CreateScreenAndAnimate(animationStartX, animationStartY))
            } else {
                _eventChannel.send(ThirstModePurchaseUiEvent.CreateScreen)
            }
        }
    }

    fun closeScreen() {
        viewModelScope.launch(dispatcher) {
            val uiState = _thirstModeUiState.value
            // Uses the coordinates stored by onCreate, so closing mirrors how the screen opened.
            if (uiState.animationStartX > 0 && uiState.animationStartY > 0) {
                _eventChannel.send(
                    ThirstModePurchaseUiEvent.CloseScreenWithAnimation(
                        uiState.animationStartX,
                        uiState.animationStartY
                    )
                )
            } else {
                _eventChannel.send(ThirstModePurchaseUiEvent.CloseScreen)
            }
        }
    }

}
