package com.mirivan.paywall

/**
 * A paywall's product group with its products.
 */
data class NamiSkuGroup(
    val id: String?,
    val ref: String,
    val skus: List<NamiSKU>
)
