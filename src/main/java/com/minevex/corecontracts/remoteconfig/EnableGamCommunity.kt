/*
 * Declares the enable_gam_community flag, defaulting to true.
 */
package com.minevex.corecontracts.remoteconfig

data object EnableGamCommunity : BooleanTypeFlag("enable_gam_community", defaultValue = true)
