/*
 * Declares the enable_sapphic_reporting flag, whose default is true.
 */
package com.minevex.corecontracts.remoteconfig

data object EnableSapphicReporting : BooleanTypeFlag("enable_sapphic_reporting", defaultValue = true)
