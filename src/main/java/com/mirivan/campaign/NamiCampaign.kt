package com.mirivan.campaign

/**
 * A campaign configured in Nami: which paywall ([paywall] id) it shows to which segment, and what
 * launches it (its [type] and, for label and URL campaigns, the [value]).
 */
data class NamiCampaign(
    val paywall: String,
    val segment: String,
    val type: NamiCampaignType,
    val value: String?
)

/**
 * What launches a campaign: nothing (the default campaign), a label or a URL.
 */
enum class NamiCampaignType {
    DEFAULT,
    LABEL,
    URL
}
