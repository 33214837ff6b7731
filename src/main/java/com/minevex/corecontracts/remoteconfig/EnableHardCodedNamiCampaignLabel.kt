/*
 * Boolean remote config flag read from its path, with default value true.
 */
package com.minevex.corecontracts.remoteconfig

data object EnableHardCodedNamiCampaignLabel :
    BooleanTypeFlag(path = "enable_hardcoded_nami_campaign_fallback", defaultValue = true)
