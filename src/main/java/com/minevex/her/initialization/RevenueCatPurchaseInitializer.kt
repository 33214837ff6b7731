/*
 * Configures the purchases SDK at startup and returns the configured Purchases instance. The API
 * key is read from string resources, so it must be defined there. No other initializer has to run
 * first.
 */
package com.minevex.her.initialization

import android.content.Context
import androidx.startup.Initializer
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.minevex.her.R

class RevenueCatPurchaseInitializer : Initializer<Purchases> {

    override fun create(context: Context): Purchases {
        val apiKey = context.getString(R.string.revenue_cat_api_key)
        val builder = PurchasesConfiguration.Builder(context, apiKey)

        return Purchases.configure(PurchasesConfiguration(builder))
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
