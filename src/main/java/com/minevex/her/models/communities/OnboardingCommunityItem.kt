/*
 * Pairs a community with a mutable joined flag that starts false.
 */
package com.minevex.her.models.communities

data class OnboardingCommunityItem(
    val community: Community,
    var joined: Boolean = false
)
