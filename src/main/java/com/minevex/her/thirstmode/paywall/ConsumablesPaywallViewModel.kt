/*
 * Sells boost or super-like consumables through Google Play Billing and reports each step to
 * analytics. The screen calls onViewCreated first to set the paywall type and origin, then
 * startConnection, which connects the billing client, loads backend products with their store SKU
 * details and sends them out as a display event. Clicking a listed SKU sends an event carrying the
 * billing client and flow params for the view to launch. The purchase callback registered in init
 * then records the purchase with the backend, acknowledges it, refreshes the user and finishes.
 * Loading and error flags live in a StateFlow, while one-shot actions go through a Channel.
 */
package com.minevex.her.thirstmode.paywall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.corecontracts.user.UserRemoteRepository
import com.minevex.coredata.consumable.ConsumablesRepository
import com.minevex.coreui.navigator.model.ConsumablePaywallType
import com.minevex.her.models.consumables.HerBoostProduct
import com.minevex.her.thirstmode.BillingClientRepository
import com.minevex.her.thirstmode.BoostsAnalytics
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ConsumablesPaywallViewModel @Inject constructor(
    private val boostsAnalytics: BoostsAnalytics,
    private val userLocalRepository: UserLocalRepository,
    private val userRemoteRepository: UserRemoteRepository,
    private val billingClientRepository: BillingClientRepository,
    private val consumablesRepository: ConsumablesRepository
) : ViewModel() {

    /**
     * Set only in onViewCreated; the remainingCredits getter and every track method read it, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var paywallType: ConsumablePaywallType

    private val _uiState = MutableStateFlow(ConsumablePaywallUiState())
    val uiState: StateFlow<ConsumablePaywallUiState> = _uiState

    /**
     * A default Channel is rendezvous: send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to a single collector.
     */
    private val _uiEvent = Channel<ConsumablePaywallUiEvent>()
    val uiEvent: Flow<ConsumablePaywallUiEvent> = _uiEvent.receiveAsFlow()

    /**
     * Holds SKUs in ascending price order; onConsumableClick indexes it by list position, so the
     * view must show items in this same order.
     */
    private val skus: MutableList<SkuDetails> = mutableListOf()

    private var origin: String = ""

    init {
        // A user cancel re-runs startConnection, which returns at once if the client is still
        // connected. OK with at least one purchase starts fulfilment. Every other case, including
        // OK with a null or empty list, shows the error.
        billingClientRepository.initBillingClient { billingResult: BillingResult, purchases: List<Purchase>? ->
            Timber.i("onPurchasesUpdated. Response code ${billingResult.responseCode}")
            Timber.i("onPurchasesUpdated. Purchases count ${purchases?.size ?: 0}")

            when {
                billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> startConnection()
                billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty() -> {
                    performProductPurchase(purchases)
                }
                else -> {
                    showError()
                }
            }
        }
    }

    private val remainingBoosts: Int
        get() = userLocalRepository.retrieveUser().consumablesInventory.boosts
    private val remainingSuperLikes: Int
        get() = userLocalRepository.retrieveUser().consumablesInventory.superlikes
    /**
     * Chooses the counter by paywall type: BOOST reads boosts, and any other type reads
     * superlikes.
     */
    private val remainingCredits: Int
        get() = if (paywallType == ConsumablePaywallType.BOOST) remainingBoosts else remainingSuperLikes
    private val activeBoost: Boolean
        get() = userLocalRepository.retrieveUser().hasActiveBoost

    /**
     * fetchConsumables reads the type from the UI state written here, not from the lateinit field.
     */
    fun onViewCreated(origin: String, paywallType: ConsumablePaywallType) {
        this.paywallType = paywallType
        _uiState.update { state ->
            state.copy(
                paywallType = paywallType
            )
        }
        this.origin = origin
        trackOpen(paywallType)
    }

    fun startConnection() {
        viewModelScope.launch {
            // Returning early while connected stops repeated calls from reconnecting and fetching
            // products again.
            if (billingClientRepository.isConnected()) return@launch
            val connectionSucceeded = billingClientRepository.startConnection()
            if (connectionSucceeded) fetchConsumables() else showError()
        }
    }

    private suspend fun fetchConsumables() {
        _uiState.update { state ->
            state.copy(
                isLoading = true,
                isError = false
            )
        }

        val paywallType = _uiState.value.paywallType
        // Any exception from the backend fetch or the SKU query turns the result into a failure,
        // which leads to showError below.
        val resultOrNull = runCatching {
            val consumablesResponse = consumablesRepository.getConsumableProducts().getOrThrow()

            val productList = if (paywallType == ConsumablePaywallType.BOOST) {
                consumablesResponse.boostProducts
            } else {
                consumablesResponse.superLikeProducts
            }

            val ids = productList.map { it.storeProductID }
            // Keyed by store ID so the view can match each SKU to its backend product; if two
            // products share an ID, the last one wins.
            val idConsumableMap = hashMapOf<String, HerBoostProduct>().apply {
                productList.forEach { put(it.storeProductID, it) }
            }
            // Sorted by price in micros, cheapest first: for example, 990000 comes before 4990000.
            val sortedSkus =
                billingClientRepository.querySkuDetails(ids).getOrThrow().toMutableList().sortedBy { it.priceAmountMicros }

            idConsumableMap to sortedSkus
        }

        val (idConsumableMap, sortedSkus) = resultOrNull.getOrNull() ?: run {
            showError()
            return
        }

        // An empty product list leaves nothing to sell. An empty SKU list alone does not trigger
        // this check.
        if (idConsumableMap.isEmpty()) {
            showError()
            return
        }

        _uiState.update { state ->
            state.copy(
                isLoading = false,
                isError = false
            )
        }

        // Filled only after loading succeeds, so a click arriving before this point indexes an
        // empty list.
        skus.addAll(sortedSkus)

        // Only the boost event also carries the user's profile image URL.
        if (_uiState.value.paywallType == ConsumablePaywallType.BOOST) {
            val userPhoto = userLocalRepository.retrieveUser().profile.profileImage.url
            _uiEvent.send(
                ConsumablePaywallUiEvent.DisplayBoostPaywall(
                    userPhoto,
                    idConsumableMap,
                    sortedSkus
                )
            )
        } else {
            _uiEvent.send(ConsumablePaywallUiEvent.DisplaySuperLikePaywall(idConsumableMap, sortedSkus))
        }
    }

    private fun performProductPurchase(purchases: List<Purchase>) {
        _uiState.update { state ->
            state.copy(
                isLoading = true,
                isError = false
            )
        }

        viewModelScope.launch {
            // Runs in order: register each purchase's first SKU and token with the backend,
            // acknowledge with Play, then refresh the user. An exception at any step skips the
            // later steps and yields null. first() throws on a purchase with no SKUs, and
            // runCatching catches that too.
            val purchaseIdentifier = runCatching {
                purchases.map {
                    val firstSku = it.skus.first()
                    firstSku to it.purchaseToken
                }
                    .also { consumablesRepository.purchaseConsumable(it) }

                billingClientRepository.acknowledgedPurchaseInPlayStore(purchases)

                userRemoteRepository.updateUserWithServer()

                // orEmpty keeps the result non-null on success, so a missing SKU still reaches the
                // success branch.
                purchases.firstOrNull()?.skus?.firstOrNull().orEmpty()
            }.getOrNull()

            if (purchaseIdentifier == null) {
                showError()
            } else {
                // The counts in this event are read after the user refresh step has run.
                trackBought(purchaseIdentifier)

                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        isError = false
                    )
                }
                _uiEvent.send(ConsumablePaywallUiEvent.Finish)
            }
        }
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException.
     */
    fun onConsumableClick(position: Int) {
        val client = billingClientRepository.billingClient
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(skus[position])
            .build()

        val consumable = skus[position].sku
        trackSelected(consumable)

        // Sending is done in a coroutine because Channel.send suspends until the view collects the
        // event.
        viewModelScope.launch {
            _uiEvent.send(ConsumablePaywallUiEvent.LaunchBillingFlow(client, params))
        }
    }

    /**
     * Both clears loading and sets the error flag, then sends a one-shot event so the view can
     * show a message.
     */
    private fun showError() {
        _uiState.update { state ->
            state.copy(
                isLoading = false,
                isError = true
            )
        }

        viewModelScope.launch {
            _uiEvent.send(ConsumablePaywallUiEvent.ShowGenericError)
        }
    }

    /**
     * Each track call reads the current counts from the local user when it fires, not values
     * cached at screen start.
     */
    private fun trackOpen(paywallType: ConsumablePaywallType) {
        boostsAnalytics.trackPaywallOpen(
            origin,
            paywallType.type,
            remainingCredits,
            activeBoost
        )
    }

    private fun trackSelected(productId: String) {
        boostsAnalytics.trackConsumableSelected(
            origin,
            paywallType.type,
            productId,
            remainingCredits,
            activeBoost
        )
    }

    private fun trackBought(productId: String) {
        boostsAnalytics.trackConsumableBought(
            origin,
            paywallType.type,
            productId,
            remainingCredits,
            activeBoost
        )
    }
}
