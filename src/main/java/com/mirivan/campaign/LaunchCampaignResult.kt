package com.mirivan.campaign

import com.mirivan.NamiError

/**
 * Outcome of launching a campaign.
 */
sealed class LaunchCampaignResult {
    object Success : LaunchCampaignResult()

    data class Failure(val error: NamiError) : LaunchCampaignResult()
}

/**
 * Why a campaign could not be launched. The label or URL that found no campaign is kept on the
 * matching constant.
 */
enum class LaunchCampaignError : NamiError {
    SDK_NOT_INITIALIZED,
    CAMPAIGN_DATA_NOT_FOUND,
    DEFAULT_CAMPAIGN_NOT_FOUND,
    LABELED_CAMPAIGN_NOT_FOUND,
    URL_CAMPAIGN_NOT_FOUND,
    PRODUCT_GROUPS_NOT_FOUND;

    var campaignLabel: String? = null
    var campaignUriString: String? = null
}
