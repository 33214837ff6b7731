/*
 * Declares the enable_sms_login flag, whose default is true.
 */
package com.minevex.corecontracts.remoteconfig

data object EnableSmsLogin : BooleanTypeFlag("enable_sms_login", defaultValue = true)
