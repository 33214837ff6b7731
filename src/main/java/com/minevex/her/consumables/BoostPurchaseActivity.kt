/*
 * Sells a consumable boost through Google Play Billing and records each purchase with the app's
 * backend. onCreate builds the billing client and repository and reads the launch extras. Each
 * onResume connects billing and then loads products, pairing the backend's product list with
 * Play's SKU details. The purchase button opens Play's billing flow, and its result comes back
 * through onPurchasesUpdated. For a successful purchase, finalizeBoostPurchase registers it,
 * activates the boost, consumes it, updates the cached user and returns to MainActivity, while the
 * nested Builder packs the origin and animation start point into the launching intent.
 */
package com.minevex.her.consumables

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.querySkuDetails
import com.minevex.her.BaseActivity
import com.minevex.her.HerBottomBarViewPresenter
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.extensions.animateCircleReveal
import com.minevex.her.extensions.animateCircularExit
import com.minevex.her.extensions.animateFadeIn
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.invisible
import com.minevex.her.extensions.visible
import com.minevex.her.models.analytics.ConsumablesEventBoostBought
import com.minevex.her.models.analytics.ConsumablesEventBoostClickPurchase
import com.minevex.her.models.analytics.ConsumablesEventOpenCPPBoost
import com.minevex.her.models.consumables.ActiveBoost
import com.minevex.her.models.consumables.ConsumablesInventory
import com.minevex.her.repository.ConsumablesRepository
import com.minevex.her.util.HerApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registered as its own PurchasesUpdatedListener, so every outcome of launchBillingFlow is
 * delivered to onPurchasesUpdated on this instance.
 */
class BoostPurchaseActivity : BaseActivity(), PurchasesUpdatedListener {

    override fun getLayoutResource() = R.layout.activity_boost_purchase

    lateinit var consumablesRepository: ConsumablesRepository
    lateinit var billingClient: BillingClient
    var boostProducts = arrayListOf<BoostProduct>()
    /**
     * Holds the last product matched during a load. It is null until some SKU matches, and while
     * it is null purchaseCurrentBoostProduct does nothing.
     */
    private var selectedProduct: BoostProduct? = null

    /**
     * Assigned only when the ORIGIN_FLAG extra is present. Both purchase analytics events read it,
     * so the screen must be launched with an origin.
     */
    private lateinit var trackingOrigin: String

    companion object {
        // In parameters
        private const val ORIGIN_FLAG = "boost_screen_origin"

        // Animation setup
        private const val ANIMATION_START_X = "animation_x"
        private const val ANIMATION_START_Y = "animation_y"
    }

    /**
     * A start point of (0, 0) means no circular animation on either entry or exit.
     */
    private var animationX = 0
    private var animationY = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras default to 0, which makes the layout simply appear instead of animating.
        animationX = intent.getIntExtra(ANIMATION_START_X, 0)
        animationY = intent.getIntExtra(ANIMATION_START_Y, 0)
        runRevealAnimation(animationX, animationY)

        // The listener is this activity, which ties purchase results to the lifecycle of this
        // screen.
        billingClient =
            BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()

        val api = HerApplication.instance.retroCalls.buildConsumablesAPI()
        consumablesRepository = ConsumablesRepository(api)

        // The open event is only sent when an origin was supplied.
        intent.getStringExtra(ORIGIN_FLAG)?.let {
            trackingOrigin = it
            HerApplication.instance.androidAnalytics.sendEvent(ConsumablesEventOpenCPPBoost(it))
        }

        findViewById<ImageView>(R.id.boostCloseButton).setOnClickListener {
            closeScreen(animationX, animationY)
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is locked to portrait on resume on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Runs on every resume, so returning from the Play purchase sheet also reconnects and
        // reloads products.
        GlobalScope.launch {
            startBillingClientAndLoadBoostProducts()
        }
    }

    override fun onBackPressed() {
        closeScreen(animationX, animationY)
    }

    /**
     * Returns as soon as the connection is requested. The real work runs in the setup callback,
     * which launches loadBoostProducts in a new coroutine only on OK. A service disconnect is
     * ignored.
     */
    private suspend fun startBillingClientAndLoadBoostProducts() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    showError()
                } else {
                    GlobalScope.launch { loadBoostProducts() }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Loads in two steps: the backend list keyed by storeProductID, then Play details for those
     * IDs. Only IDs known to both sources become BoostProducts. For example, if the backend lists
     * A and B but Play returns details only for B, then boostProducts gets B and selectedProduct
     * is B.
     */
    suspend fun loadBoostProducts() {
        val response = withContext(Dispatchers.IO) {
            consumablesRepository.getConsumableProducts()
        }

        val skuList = arrayListOf<String>()
        // String is the product id in the store
        val herBoostProductMap =
            hashMapOf<String, HerBoostProduct>()

        // A null response or a null product list leaves the map empty, which ends in the load
        // error dialog. A duplicated store ID keeps the later product in the map but appears twice
        // in skuList.
        response?.boostProducts?.forEach {
            skuList.add(it.storeProductID)
            herBoostProductMap[it.storeProductID] = it
        }

        if (herBoostProductMap.isEmpty()) {
            showError()
            return
        }

        val skuDetailsResult = withContext(Dispatchers.IO) {
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
            billingClient.querySkuDetails(params.build())
        }

        var skuDetails: List<SkuDetails>? = null
        // A non-OK result is treated like an empty result: the loop below is skipped, so on a
        // first load selectedProduct stays null and the error dialog shows.
        if (skuDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            skuDetails = skuDetailsResult.skuDetailsList
        }

        skuDetails?.forEach { sku ->
            val herProduct = herBoostProductMap[sku.sku] ?: return@forEach
            val product = BoostProduct(herProduct, sku)
            boostProducts.add(product)
            selectedProduct = product
        }

        if (selectedProduct == null) {
            showError()
            return
        }

        // The subtitle uses boostProducts[0], not selectedProduct. The duration is integer-divided
        // by 60, so 1800 becomes 30 and 90 becomes 1.
        ui {
            // For the moment just slap one price in and update the text
            findViewById<TextView>(R.id.boostSubtitle).text = getString(
                R.string.bpp_subtitle,
                boostProducts[0].skuDetails.price,
                boostProducts[0].herProduct.duration / 60
            )

            findViewById<TextView>(R.id.boostSubtitle).animateFadeIn()
            findViewById<Button>(R.id.boostPurchaseButton).animateFadeIn()
            findViewById<ProgressBar>(R.id.boostProgressBar).gone()

            findViewById<Button>(R.id.boostPurchaseButton).setOnClickListener {
                purchaseCurrentBoostProduct()
            }
        }
    }

    /**
     * Skipped once the activity is finishing. A null resource falls back to the generic load
     * error. Pressing OK closes the screen.
     */
    private fun showError(stringResource: Int? = null) {
        if (isFinishing) return

        val error = stringResource ?: R.string.boost_load_error_message

        ui {
            findViewById<TextView>(R.id.boostSubtitle).invisible()
            findViewById<Button>(R.id.boostPurchaseButton).invisible()
            findViewById<ProgressBar>(R.id.boostProgressBar).gone()

            AlertDialog.Builder(this@BoostPurchaseActivity)
                .setTitle(R.string.error_dialog_title)
                .setMessage(error).setPositiveButton(R.string.ok) { _, _ -> finish() }.show()
        }
    }

    /**
     * Play's result arrives asynchronously in onPurchasesUpdated. The return value of
     * launchBillingFlow is not checked here.
     */
    fun purchaseCurrentBoostProduct() {
        selectedProduct?.let {
            HerApplication.instance.androidAnalytics.sendEvent(
                ConsumablesEventBoostClickPurchase(
                    trackingOrigin,
                    it.herProduct.storeProductID
                )
            )

            // This function brings up the play store modal to buy
            // TODO: Handle when this doesn't launch correctly
            val flowParams =
                BillingFlowParams.newBuilder().setSkuDetails(it.skuDetails).build()
            billingClient.launchBillingFlow(this, flowParams)
        }
    }

    /**
     * Each purchase is registered with the backend using its first SKU and its token, and then
     * activateBoost is called. A null result from either call stops the loop with the purchase
     * error, so any earlier purchases stay processed. After the loop, the user is updated from the
     * last activation response.
     */
    private suspend fun finalizeBoostPurchase(purchaseList: List<Purchase>) {

        if (purchaseList.isEmpty()) {
            return showError(R.string.boost_purchase_error_message)
        }

        var activeBoost: ActiveBoost? = null
        var consumablesInventory: ConsumablesInventory? = null

        for (purchase in purchaseList) {
            val purchaseResponse = withContext(Dispatchers.IO) {
                consumablesRepository.purchaseConsumable(
                    purchase.skus.first(),
                    purchase.purchaseToken
                )
            } ?: return showError(R.string.boost_purchase_error_message)

            val activateResponse = withContext(Dispatchers.IO) {
                consumablesRepository.activateBoost()
            } ?: return showError(R.string.boost_purchase_error_message)

            // Consume purchases if they aren't acknowledged
            if (!purchase.isAcknowledged) {
                val consumeParams = ConsumeParams.newBuilder()
                consumeParams.setPurchaseToken(purchase.purchaseToken)
                val consumeResponse = withContext(Dispatchers.IO) {
                    billingClient.consumePurchase(consumeParams.build())
                }
                if (consumeResponse.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    return showError(R.string.boost_purchase_error_message)
                }
            }

            HerApplication.instance.androidAnalytics.sendEvent(
                ConsumablesEventBoostBought(
                    trackingOrigin,
                    purchase.skus.first()
                )
            )

            activeBoost = activateResponse.active_boost
            consumablesInventory = activateResponse.consumables_inventory
        }

        // Runs only if a user is cached. When the activation response has no inventory, the
        // current inventory is kept with boosts set to 0.
        HerApplication.instance.user?.let {
            HerApplication.instance.user = it.copy(
                activeBoost = activeBoost,
                consumablesInventory = consumablesInventory ?: it.consumablesInventory.copy(boosts = 0)
            )
        }

        // Opens the MEET tab. With CLEAR_TOP, if MainActivity is already in the task, the
        // activities above it, including this one, are finished.
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra(
            "destination",
            HerBottomBarViewPresenter.BottomNavTabs.MEET.position
        )
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // A cancel does not show an error. Instead it reconnects and reloads, which rebuilds the
        // subtitle and button.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) { // purchase cancelled: reload the products
            GlobalScope.launch {
                startBillingClientAndLoadBoostProducts()
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
            GlobalScope.launch {
                finalizeBoostPurchase(purchases)
            }
        } else { // not successful
            showError()
        }
    }

    /**
     * Without a start point the layout is shown directly; otherwise it is revealed in a circle
     * from (x, y).
     */
    private fun runRevealAnimation(x: Int, y: Int) {
        if (x == 0 && y == 0) {
            findViewById<ConstraintLayout>(R.id.boostPurchaseLayout).visible()
        } else {
            findViewById<ConstraintLayout>(R.id.boostPurchaseLayout).animateCircleReveal(x, y)
        }
    }

    /**
     * Mirrors the reveal. The layout collapses toward (x, y) before finishing, and
     * overridePendingTransition(0, 0) removes the default exit transition.
     */
    private fun closeScreen(x: Int, y: Int) {
        if (x == 0 && y == 0) {
            finish()
        } else {
            findViewById<ConstraintLayout>(R.id.boostPurchaseLayout).animateCircularExit(x, y) {
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * withOrigin must be called before start, because start reads the lateinit origin and throws
     * if it was never set.
     */
    class Builder {
        private var xStartPoint: Int = 0
        private var yStartPoint: Int = 0
        private lateinit var origin: String


        /**
         * Required parameter
         *
         * @param anOrigin An identifier for the launch point of the purchase flow. Used only for analytics
         */
        fun withOrigin(anOrigin: String): Builder {
            origin = anOrigin
            return this
        }

        /**
         * Optional parameter
         *
         * @param x The X position for the reveal animation to start from
         * @param y The Y position for the reveal animation to start from
         *
         * note: you can use the get absolute function of view in your activity
         * if you have the raw view as a way of finding these out
         *
         * var button = findViewById(R.id.MyButtonId);
         * var logo : IntArray = IntArray(2)
         * button.getLocationOnScreen(logo)
         */
        fun animateFrom(x: Int, y: Int): Builder {
            xStartPoint = x
            yStartPoint = y
            return this
        }

        fun start(activity: Activity) {
            val intent = Intent(activity, BoostPurchaseActivity::class.java)
            intent.putExtra(ORIGIN_FLAG, origin)
            // Only x is checked here. For a start point of (0, 500), the default launch animation
            // still plays, yet the activity runs the circular reveal because y is not 0.
            if (xStartPoint != 0) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            intent.putExtra(ANIMATION_START_X, xStartPoint)
            intent.putExtra(ANIMATION_START_Y, yStartPoint)
            activity.startActivity(intent)
        }
    }
}
