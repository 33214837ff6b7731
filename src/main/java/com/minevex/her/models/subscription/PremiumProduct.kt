/*
 * Describes a premium plan by name, length in days, store id, discount and trial settings and an
 * optional expiry.
 */
package com.minevex.her.models.subscription

import java.io.Serializable

data class PremiumProduct (
    val name: String,
    val duration: Int,
    val playStoreId : String,
    val showDiscount : Boolean,
    val trialDuration: Int,
    val calloutText: String,
    val expirationTimeMillis : Long? = null
) : Serializable
