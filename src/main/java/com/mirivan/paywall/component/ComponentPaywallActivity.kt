/*
 * Builds a product chooser for the paywall held in StoreState.componentPaywall and lets the user
 * buy the chosen product. onCreate flattens the paywall's SKU groups, keeping group order, into
 * one radio row per SKU, labelled with its name and formatted price. Tapping a row stores that SKU
 * in selected and reports a selection event. The buy button reads selected, reports a purchase
 * event and starts the store purchase, showing the message view if it fails. Each event is built
 * by send from the current paywall and the campaign and segment extras of the launching intent.
 */
package com.mirivan.paywall.component

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.minevex.her.R
import com.mirivan.billing.NamiPurchaseManager
import com.mirivan.internal.PaywallEventRelay
import com.mirivan.paywall.NamiPaywallManager
import com.mirivan.paywall.NamiSKU
import com.mirivan.paywall.model.NamiPaywallAction
import com.mirivan.paywall.model.NamiPaywallEvent
import com.mirivan.store.StoreState

/**
 * Shows the component paywall being raised (StoreState.componentPaywall): its products, each with
 * the store's price, to choose one of and buy. Choosing one and buying it are told to the app as
 * paywall events; the purchase goes through the SDK's purchase management.
 */
class ComponentPaywallActivity : ComponentActivityHost() {

    // Shared media cache objects for video playback
    object MediaCacheHolder {
        /**
         * These lateinit fields are not set here; reading one before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var simpleCache: SimpleCache
        lateinit var evictor: LeastRecentlyUsedCacheEvictor
        lateinit var databaseProvider: StandaloneDatabaseProvider
    }

    /**
     * Stays null until a product row is tapped, so buy taps before then do nothing.
     */
    private var selected: NamiSKU? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a raised paywall the activity closes before any layout is set.
        val paywall = StoreState.componentPaywall ?: return finish()
        setContentView(R.layout.component_paywall_activity)
        val skus = paywall.namiSkuGroups.flatMap { it.skus }
        val group = findViewById<RadioGroup>(R.id.componentPaywallProducts)
        val buy = findViewById<Button>(R.id.componentPaywallContinue)
        skus.forEachIndexed { i, sku ->
            val row = layoutInflater.inflate(R.layout.component_paywall_product, group, false) as RadioButton
            row.id = View.generateViewId()
            // The backslash stops Kotlin from interpolating, so the literal placeholder text goes
            // to processSmartText to be filled from sku; a null result becomes an empty price.
            val price = NamiPaywallManager.processSmartText("\${sku.price}", sku).orEmpty()
            row.text = getString(R.string.h8_paywall_product, sku.name, price).trim()
            row.setOnClickListener {
                selected = sku
                buy.isEnabled = true
                send(NamiPaywallAction.NAMI_SELECT_SKU, sku)
            }
            group.addView(row)
        }
        buy.setOnClickListener {
            val sku = selected ?: return@setOnClickListener
            // Hides any failure message left from an earlier attempt before the new purchase
            // starts.
            findViewById<View>(R.id.componentPaywallMessage).visibility = View.GONE
            send(NamiPaywallAction.NAMI_PURCHASE_SELECTED_SKU, sku)
            NamiPurchaseManager.buySKU(this, sku.skuId, null) { result ->
                runOnUiThread {
                    if (!result.isSuccessful) findViewById<View>(R.id.componentPaywallMessage).visibility = View.VISIBLE
                }
            }
        }
    }

    /** Tells the app's paywall event handler of [action] on this paywall, for [sku]. */
    private fun send(action: NamiPaywallAction, sku: NamiSKU?) {
        // Read again on each send, so the event's paywall id and name are null if the paywall has
        // been cleared by then.
        val paywall = StoreState.componentPaywall
        // With no handler set, the event is dropped.
        PaywallEventRelay.eventHandler?.invoke(
            NamiPaywallEvent(
                action = action,
                campaignId = intent.getStringExtra("intent_extra_key_campaignid"),
                campaignName = intent.getStringExtra("intent_extra_key_campaignname"),
                campaignType = intent.getStringExtra("intent_extra_key_campaigntype"),
                campaignLabel = intent.getStringExtra("intent_extra_key_campaignlabel"),
                campaignUrl = intent.getStringExtra("intent_extra_key_campaignurl"),
                paywallId = paywall?.id,
                paywallName = paywall?.name,
                componentChange = null,
                segmentId = intent.getStringExtra("intent_extra_key_segment"),
                externalSegmentId = intent.getStringExtra("intent_extra_key_externalsegment"),
                deeplinkUrl = null,
                sku = sku,
                purchaseError = null,
                purchases = null,
            )
        )
    }
}
