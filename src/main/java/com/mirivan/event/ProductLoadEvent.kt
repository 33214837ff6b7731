package com.mirivan.event

/**
 * Outcome of the last load of store products: whether any product came back available.
 */
data class ProductLoadEvent(
    val availableSkus: Boolean
)
