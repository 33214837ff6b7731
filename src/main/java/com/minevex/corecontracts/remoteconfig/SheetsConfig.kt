/*
 * Declares the sheets_config JSON flag parsed into SheetsRemoteConfig, defaulting to an empty JSON
 * object.
 */
package com.minevex.corecontracts.remoteconfig

import com.minevex.her.models.remoteconfig.SheetsRemoteConfig

data object SheetsConfig : JsonObjectTypeFlag<SheetsRemoteConfig>(
    "sheets_config",
    defaultValue = "{}",
    SheetsRemoteConfig::class.java
)
