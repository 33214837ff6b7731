/*
 * Builds the SubscriptionDomainService at startup from the premium API of the application's
 * RetroCalls, the BillingClientService singleton and shared-preferences stored variables.
 * dependencies() makes App Startup run the RetroCalls and billing initializers before create, so
 * both are ready when the service is wired.
 */
package com.minevex.her.initialization

import android.content.Context

import androidx.startup.Initializer

import com.minevex.her.billing.BillingClientService
import com.minevex.her.premium.SubscriptionDomainService
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.HerApplication
import com.minevex.her.util.network.RetroCalls

class SubscriptionDomainServiceInitializer : Initializer<SubscriptionDomainService> {
    override fun create(context: Context): SubscriptionDomainService {
        // A new service is built on each call; App Startup calls create once per initializer and
        // caches the result.
        return SubscriptionDomainService(
            retrofitPremiumService = HerApplication.instance.retroCalls.premiumService,
            billingService = BillingClientService,
            storedVariables = SharedPreferencesStoredVariables()
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // The SubscriptionDomainServiceInitializer is initialized after the RetroCalls and
        // BillingClientInitializer to guarantee we have access to all the needed capabilities
        return listOf(RetroCallsInitializer::class.java, BillingClientInitializer::class.java)
    }
}
