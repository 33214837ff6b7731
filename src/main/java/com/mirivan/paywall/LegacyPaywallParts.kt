package com.mirivan.paywall

/**
 * Links a legacy paywall shows under its purchase terms.
 */
data class LegalCitations(
    val privacyPolicy: String? = null,
    val termsOfService: String? = null
)

/**
 * How a legacy paywall is laid out.
 */
data class PaywallDisplayOptions(
    val scaleToFill: Boolean = false,
    val showsNamiLoadingIndicator: Boolean = true
)

/**
 * The locale a legacy paywall was created for.
 */
data class NamiLocaleConfig(
    val languageCode: String? = null
)
