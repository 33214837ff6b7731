// Stand-in for the Play Store, which a host has not: its billing service, which the Play Billing library binds as on a device, and its install of the app.
package standin

import android.app.ApplicationPackageManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.InstallSourceInfo
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowApplicationPackageManager
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowPackageManager

/**
 * The store's in-app billing service as the library speaks to it: the binder interface
 * "com.android.vending.billing.IInAppBillingService", bound by the action "com.android.vending.billing.InAppBillingService.BIND"
 * in package com.android.vending. It supports every API version, lists each product asked for, priced from its id (see [price]:
 * the backend's plans carry no price), holds no purchase, and takes no payment: every buy intent is refused with
 * BILLING_UNAVAILABLE, so no purchase ever starts.
 */
class PlayStoreStandIn : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        data.enforceInterface(DESCRIPTOR)
        data.readInt() // API version
        data.readString() // the caller's package
        val answer: Any = when (code) {
            // The last question of a client's connection: once answered, the client is connected
            IS_BILLING_SUPPORTED, IS_BILLING_SUPPORTED_EXTRA -> OK.also { if (data.readString() == "inapp") connections++ }
            GET_SKU_DETAILS, GET_SKU_DETAILS_EXTRA -> {
                val type = data.readString()!!
                val asked = bundle(data)?.getStringArrayList("ITEM_ID_LIST").orEmpty()
                val productFormat = code == GET_SKU_DETAILS_EXTRA && bundle(data)?.getString("SKU_DETAILS_RESPONSE_FORMAT") == "PRODUCT_DETAILS"
                result(OK).apply { putStringArrayList("DETAILS_LIST", ArrayList(asked.map { details(it, type, productFormat) })) }
            }
            GET_BUY_INTENT, GET_BUY_INTENT_EXTRA, GET_BUY_INTENT_V2 ->
                result(BILLING_UNAVAILABLE).apply { putString("DEBUG_MESSAGE", "This store takes no payment") }
            GET_PURCHASES, GET_PURCHASES_EXTRA, GET_PURCHASE_HISTORY -> result(OK).apply {
                for (key in listOf("INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST")) putStringArrayList(key, ArrayList())
            }
            CONSUME_PURCHASE -> ITEM_NOT_OWNED
            else -> return false
        }
        reply!!.writeNoException()
        if (answer is Int) reply.writeInt(answer) else { reply.writeInt(1); (answer as Bundle).writeToParcel(reply, 0) }
        return true
    }

    private fun bundle(data: Parcel): Bundle? = if (data.readInt() == 0) null else Bundle.CREATOR.createFromParcel(data)

    private fun result(code: Int) = Bundle().apply { putInt("RESPONSE_CODE", code) }

    /** The product's details as the store lists them, in the format asked for (ProductDetails' or SkuDetails' JSON). */
    private fun details(id: String, type: String, productFormat: Boolean): String {
        val micros = units(id) * UNIT_MICROS
        val json = JSONObject().put("productId", id).put("type", type).put("title", "$id (Her)").put("name", id).put("description", id)
        if (!productFormat) return json.put("price", price(id)).put("price_amount_micros", micros).put("price_currency_code", "EUR").toString()
        val phase = JSONObject().put("formattedPrice", price(id)).put("priceAmountMicros", micros).put("priceCurrencyCode", "EUR")
        return if (type == "subs") {
            phase.put("billingPeriod", "P${units(id)}M").put("recurrenceMode", 1).put("billingCycleCount", 0)
            json.put("subscriptionOfferDetails", JSONArray().put(JSONObject().put("basePlanId", id.replace('_', '-'))
                .put("offerIdToken", "offer-$id").put("pricingPhases", JSONArray().put(phase)).put("offerTags", JSONArray()))).toString()
        } else json.put("oneTimePurchaseOfferDetails", phase).toString()
    }

    /**
     * The device's package manager, which knows the app as installed from the store (named in robolectric.properties).
     * The app's requests ask for it from the first one on, and a late call of the last test's app asks it while the host
     * resets the device between tests: the answer stays, as it does on a device.
     */
    @Implements(value = ApplicationPackageManager::class, isInAndroidSdk = false)
    class InstalledFromStore : ShadowApplicationPackageManager() {
        @Implementation(minSdk = Build.VERSION_CODES.R)
        override fun getInstallSourceInfo(packageName: String): Any =
            if (packageName == "com.minevex.her") InstallSourceInfo("com.android.vending", null, null, "com.android.vending")
            else super.getInstallSourceInfo(packageName)
    }

    companion object {
        private const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        // Transaction codes of the service, as the library (7.1.1) calls them
        private const val IS_BILLING_SUPPORTED = 1
        private const val GET_SKU_DETAILS = 2
        private const val GET_BUY_INTENT = 3
        private const val GET_PURCHASES = 4
        private const val CONSUME_PURCHASE = 5
        private const val GET_BUY_INTENT_EXTRA = 8
        private const val GET_PURCHASES_EXTRA = 9
        private const val IS_BILLING_SUPPORTED_EXTRA = 10
        private const val GET_PURCHASE_HISTORY = 11
        private const val GET_SKU_DETAILS_EXTRA = 901
        private const val GET_BUY_INTENT_V2 = 902
        // Response codes (BillingClient.BillingResponseCode)
        private const val OK = 0
        private const val BILLING_UNAVAILABLE = 3
        private const val ITEM_NOT_OWNED = 8
        private const val UNIT_MICROS = 4_990_000L

        /** How many billing clients of the app have connected since [install]. */
        @Volatile var connections = 0
            private set

        /** The number an id ends in (months of gold_3, boosts of boost_5), else 1. */
        private fun units(id: String) = id.substringAfterLast('_').toIntOrNull() ?: 1

        /** The price the store shows for a product: 4.99 EUR for each unit its id names, e.g. "€14.97" for gold_3. */
        fun price(id: String): String = String.format(Locale.US, "€%.2f", units(id) * UNIT_MICROS / 1e6)

        /**
         * Puts the store on the device, before the app starts: the package manager resolves the library's bind intent
         * to the store's service, and binding it reaches a [PlayStoreStandIn] in-process. Needs no application.
         */
        @JvmStatic fun install() {
            connections = 0
            val bind = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending")
            val service = ComponentName("com.android.vending", "com.google.android.finsky.billing.iab.InAppBillingService")
            // The package manager's state is the device's, held statically: a fresh shadow reaches it without the app.
            ShadowPackageManager().apply {
                addServiceIfNotPresent(service).exported = true
                addIntentFilterForService(service, IntentFilter(bind.action))
            }
            val instrumentation = Shadow.extract<ShadowInstrumentation>(ShadowInstrumentation.getInstrumentation())
            ShadowInstrumentation::class.java.getDeclaredMethod("setComponentNameAndServiceForBindServiceForIntent",
                Intent::class.java, ComponentName::class.java, IBinder::class.java).apply { isAccessible = true }
                .invoke(instrumentation, Intent(bind).setComponent(service), service, PlayStoreStandIn())
            // Google Play services' advertising-id service is not here: binding it fails
            ShadowInstrumentation::class.java.getDeclaredMethod("declareActionUnbindable", String::class.java).apply { isAccessible = true }
                .invoke(instrumentation, "com.google.android.gms.ads.identifier.service.START")
        }
    }
}
