/*
 * Declares another login-option flag built on BooleanTypeFlag, defaulting to true.
 */
package com.minevex.corecontracts.remoteconfig

data object EnableGoogleLogin : BooleanTypeFlag("enable_google_login", defaultValue = true)
