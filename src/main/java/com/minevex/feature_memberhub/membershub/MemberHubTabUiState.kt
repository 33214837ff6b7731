/*
 * Immutable state for the member hub tab: loading and error flags, call-to-action cards, tier and
 * profile details, free trial entries, feeling, boost timer and remaining boosts and super likes.
 */
package com.minevex.feature_memberhub.membershub

import com.minevex.coreui.adapters.FreeTrialAdapterData
import com.minevex.her.models.feelings.Feeling
import com.minevex.her.models.subscription.TierType

/**
 * Every property has a default, so a no-argument instance shows PLATINUM rather than HIDE.
 */
data class MemberHubTabUiState(
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val memberHubCtaCard: List<MemberHubCtaCard> = listOf(),
    val memberHubType: MemberHubType = MemberHubType.PLATINUM,
    val userNameAndAge: String = "",
    val percentage: Float = 0f,
    val currentTier: TierType = TierType.NONE,
    val profilePhoto: String = "",
    val freeTrialAdapterData: List<FreeTrialAdapterData> = listOf(),
    val isAddFeelingButtonVisible: Boolean = false,
    val feeling: Feeling? = null,
    val boostTimer: Pair<Long, Long>? = null,
    val remainingBoosts: Int = 0,
    val remainingSuperLikes: Int = 0,
)
