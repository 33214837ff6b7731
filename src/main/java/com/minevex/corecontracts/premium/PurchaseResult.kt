/*
 * Outcomes of a purchase request: sent, already owned, products unavailable, or an unknown error.
 */
package com.minevex.corecontracts.premium

enum class PurchaseResult {
    REQUEST_ERROR_UNKNOWN,
    REQUEST_SENT,
    PRODUCT_ALREADY_OWNED,
    PRODUCTS_NOT_AVAILABLE_ERROR
}
