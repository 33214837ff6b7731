package com.mirivan.api.model

/**
 * How a paywall is built, as named by its "type". Only component paywalls can be shown.
 */
enum class PaywallKind(val jsonName: String) {
    COMPONENT("component"),
    CREATOR("paywall_creator"),
    LINKED("linked"),
    UNDEFINED("");

    companion object {
        fun of(type: String?): PaywallKind = values().firstOrNull { it.jsonName == type } ?: UNDEFINED
    }
}
