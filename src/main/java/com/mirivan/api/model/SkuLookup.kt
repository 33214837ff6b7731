package com.mirivan.api.model

/**
 * Finds the reference ids of the entitlements that the catalog product [skuId] grants.
 */
internal object SkuLookup {
    fun findRefIds(skuId: String, skus: List<SKU>?): List<String> =
        skus?.firstOrNull { it.skuId == skuId }?.entitlements?.map { it.referenceId } ?: emptyList()
}
