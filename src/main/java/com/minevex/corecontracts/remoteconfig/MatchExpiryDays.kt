/*
 * Declares the match_expiry_days flag, whose default is 10.
 */
package com.minevex.corecontracts.remoteconfig

data object MatchExpiryDays : LongTypeFlag("match_expiry_days", defaultValue = 10)
