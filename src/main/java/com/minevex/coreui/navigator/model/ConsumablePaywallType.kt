/*
 * Each paywall kind maps to a fixed lowercase string, including NONE.
 */
package com.minevex.coreui.navigator.model

enum class ConsumablePaywallType(val type: String) {
    BOOST("boosts"), SUPER_LIKE("superlikes"), NONE("none")
}
