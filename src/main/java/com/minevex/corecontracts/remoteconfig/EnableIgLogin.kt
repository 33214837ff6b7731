/*
 * Boolean remote config flag for this login option, with default value true.
 */
package com.minevex.corecontracts.remoteconfig

data object EnableIgLogin : BooleanTypeFlag(
    path = "enable_instagram_login",
    defaultValue = true,
)
