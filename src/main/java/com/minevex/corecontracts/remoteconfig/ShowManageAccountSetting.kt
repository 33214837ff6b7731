/*
 * Declares the support_manage_account_setting flag, whose default is false.
 */
package com.minevex.corecontracts.remoteconfig

data object ShowManageAccountSetting : BooleanTypeFlag("support_manage_account_setting", defaultValue = false)
