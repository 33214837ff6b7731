package com.mirivan

/**
 * Outcome of a Nami.configure call.
 */
enum class ConfigureResult {
    ALREADY_CONFIGURED,
    INITIAL_SUCCESS,
    RECONFIG_SUCCESS
}
