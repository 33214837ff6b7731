/*
 * Pairs a conversation id and matched flag with the other NewProfile.
 */
package com.minevex.her.models.profiles

data class Match(
    val conversationId: Int,
    val matched: Boolean,
    val profile: NewProfile
)
