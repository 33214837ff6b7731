/*
 * Remote config flag parsed as JSON into DiscoverConfig; its default JSON sets
 * show_newlayout_for_wlm to true.
 */
package com.minevex.corecontracts.remoteconfig

import com.minevex.her.models.config.DiscoverConfig

data object DiscoverConfigValue : JsonObjectTypeFlag<DiscoverConfig>(
    key = "discover_config",
    defaultValue = "{\"show_newlayout_for_wlm\":true}",
    clazz = DiscoverConfig::class.java,
)
