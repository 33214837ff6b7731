/*
 * Declares the analytics_config JSON flag; the model is fully qualified because this object shares
 * its simple name.
 */
package com.minevex.corecontracts.remoteconfig

data object AnalyticsConfig : JsonObjectTypeFlag<com.minevex.her.models.remoteconfig.AnalyticsConfig>(
    "analytics_config",
    defaultValue = "{\"disabled_events\":[]}",
    com.minevex.her.models.remoteconfig.AnalyticsConfig::class.java
)
