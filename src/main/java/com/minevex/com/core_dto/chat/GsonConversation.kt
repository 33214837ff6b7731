/*
 * GsonConversation holds one conversation summary as parsed by Gson, and @SerializedName maps the
 * snake_case JSON keys onto these properties. Every field is nullable, so readers must handle keys
 * that are missing.
 */
package com.minevex.com.core_dto.chat

import com.google.gson.annotations.SerializedName
import com.minevex.com.core_dto.GsonProfileStub
import com.minevex.her.models.profiles.GsonNewProfile

data class GsonConversation(
    val id: Int?,
    @SerializedName("display_timestamp") val displayTimeStamp: Long? = null,
    val message: String?,
    @SerializedName("profile_stub") val profileStub: GsonProfileStub?,
    @SerializedName("profile_dynamic") val profileDynamic: GsonNewProfile?,
    @SerializedName("sent_at") val sentAt: Long?,
    @SerializedName("your_turn") val yourTune: Boolean?,
    @SerializedName("is_empty") val isEmpty: Boolean?,
    @SerializedName("expiration_status") val expirationStatus: String?,
    val unread: Int?
)
