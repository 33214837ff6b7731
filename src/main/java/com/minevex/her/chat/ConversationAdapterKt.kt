/*
 * Maps a profile to the relationship label's string resource: MATCH when matched, otherwise
 * FRIEND.
 */
@file:JvmName("ConversationAdapterKt")

package com.minevex.her.chat

import androidx.annotation.StringRes
import com.minevex.her.models.profiles.NewProfile

@StringRes
internal fun getRelationshipStatusId(profile: NewProfile) =
    if (profile.matched) ConversationAdapter.Relationship.MATCH.id
    else ConversationAdapter.Relationship.FRIEND.id
