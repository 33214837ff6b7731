/*
 * Provides BillingClientService as the BillingService through App Startup with no dependencies;
 * SubscriptionDomainServiceInitializer lists it, so it runs before that one.
 */
package com.minevex.her.initialization

import android.content.Context

import androidx.startup.Initializer

import com.minevex.her.billing.BillingClientService
import com.minevex.her.models.subscription.BillingService

class BillingClientInitializer : Initializer<BillingService> {
    override fun create(context: Context): BillingService = BillingClientService
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
