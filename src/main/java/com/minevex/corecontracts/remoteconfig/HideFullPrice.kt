/*
 * Declares the android_hide_full_price flag, whose default is false.
 */
package com.minevex.corecontracts.remoteconfig

data object HideFullPrice : BooleanTypeFlag("android_hide_full_price", defaultValue = false)
