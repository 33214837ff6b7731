package com.mirivan.api.model

/**
 * Capabilities an account's plan can include, as named in the platform config's capabilities.
 */
internal enum class EventType(val capability: String) {
    ML("ml"),
    THIRD_PARTY_TRANSACTIONS("third_party_transactions"),
    ANONYMOUS_MODE_CAPABILITY("anonymous_mode"),
    PAYWALL_PERSONALIZATION("paywall_personalization")
}
