/*
 * String remote config flag holding a campaign label, with a fixed default label.
 */
package com.minevex.corecontracts.remoteconfig

data object NamiCampaignLabel : StringTypeFlag(
    path = "nami_campaign_label",
    defaultValue = "android-early-prod",
)
