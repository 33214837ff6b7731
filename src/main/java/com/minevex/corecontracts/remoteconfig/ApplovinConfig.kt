/*
 * Remote config flag whose JSON value is parsed into the model config class. Its default JSON sets
 * empty keyword lists, an interstitial frequency of 5 and interstitials disabled.
 */
package com.minevex.corecontracts.remoteconfig

data object ApplovinConfig : JsonObjectTypeFlag<com.minevex.her.models.remoteconfig.ApplovinConfig>(
    key = "applovin_config_android",
    defaultValue = "{\"keywords\":[],\"interestes\":[],\"interstitial_frequency\":5,\"interstitial_identifier\":\"YOUR_APPLOVIN_AD_UNIT_ID\",\"enable_interstitials_ads\":false}",
    clazz = com.minevex.her.models.remoteconfig.ApplovinConfig::class.java,
)
