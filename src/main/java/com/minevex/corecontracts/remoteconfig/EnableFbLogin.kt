/*
 * Declares a login-option flag built on BooleanTypeFlag, defaulting to true.
 */
package com.minevex.corecontracts.remoteconfig

data object EnableFbLogin : BooleanTypeFlag("enable_facebook_login", defaultValue = true)
