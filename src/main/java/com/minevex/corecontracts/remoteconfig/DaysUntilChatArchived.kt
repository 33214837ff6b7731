/*
 * Declares the days_until_archived flag, whose default is 14.
 */
package com.minevex.corecontracts.remoteconfig

data object DaysUntilChatArchived : LongTypeFlag("days_until_archived", defaultValue = 14)
