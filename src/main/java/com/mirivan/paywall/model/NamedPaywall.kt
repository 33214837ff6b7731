package com.mirivan.paywall.model

/**
 * What every paywall the SDK builds has: its Nami id and its name.
 */
interface NamedPaywall {
    val id: String
    val name: String?
}
