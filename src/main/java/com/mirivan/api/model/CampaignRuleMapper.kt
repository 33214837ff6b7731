/*
 * Copies a server CampaignRule into the public NamiCampaign. The campaign id, campaign name,
 * external segment and form factors are not carried over.
 */
package com.mirivan.api.model

import com.mirivan.campaign.NamiCampaign
import com.mirivan.campaign.NamiCampaignType

/**
 * Turns a server campaign rule into the public [NamiCampaign].
 */
internal object CampaignRuleMapper {
    fun map(rule: CampaignRule): NamiCampaign = NamiCampaign(
        paywall = rule.paywallId,
        segment = rule.segment,
        type = when (rule.type) {
            // The when covers all three constants, so a new CampaignRuleType will not compile
            // until it is mapped here.
            CampaignRuleType.DEFAULT -> NamiCampaignType.DEFAULT
            CampaignRuleType.LABEL -> NamiCampaignType.LABEL
            CampaignRuleType.URL -> NamiCampaignType.URL
        },
        value = rule.value
    )
}
