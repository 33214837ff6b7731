/*
 * Supplies a new PaywallManagerNami on each provide call.
 */
package com.minevex.her.billing

class PaywallManagerProvider : PaywallManager.Provider {
    override fun provide(): PaywallManager = PaywallManagerNami()
}
