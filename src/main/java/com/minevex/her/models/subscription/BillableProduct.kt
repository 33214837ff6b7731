/*
 * Holds one store product's details, with its price both as display text and in micros.
 */
package com.minevex.her.models.subscription

data class BillableProduct(
    val productId: String,
    val type: String,
    val price: String,
    val priceMicros: Long,
    val currency: String,
    val title: String,
    val description: String,
    val crmOfferCode: String,
)
