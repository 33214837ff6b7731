package com.mirivan.api.model

/**
 * A component paywall is a paywall of kind COMPONENT.
 */
internal typealias ComponentPaywall = Paywall
