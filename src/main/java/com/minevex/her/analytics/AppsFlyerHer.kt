/*
 * Declares init, start and customer-user-id removal; implementations supply behaviour.
 */
package com.minevex.her.analytics

interface AppsFlyerHer {

    fun init()
    
    fun start()

    fun removeCustomerUserId()
}
