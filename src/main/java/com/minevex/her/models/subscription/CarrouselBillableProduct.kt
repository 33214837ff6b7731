/*
 * Describes one billable subscription product for a carousel, with display strings for tier,
 * period and total price; only topText may be null.
 */
package com.minevex.her.models.subscription

data class CarrouselBillableProduct(val skuId: String,
                                    val tierName: String,
                                    val topText: String?,
                                    val periodUnit: String,
                                    val periodLabel: String,
                                    val totalPrice: String,
                                    val currency: String)
