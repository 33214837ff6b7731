/*
 * Declares the enable_gam_meet flag, defaulting to true.
 */
package com.minevex.corecontracts.remoteconfig

data object EnableGamMeet : BooleanTypeFlag("enable_gam_meet", defaultValue = true)
