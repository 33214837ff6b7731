package com.minevex.her.models.profiles

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents a suspended account.
 * @property id The ID of the suspended account.
 * @property name The name of the suspended account.
 * @property username The username of the suspended account.
 * @property requestPhotoId Whether the suspended account requires a photo ID.
 * @property reason The reason for the suspended account.
 */
class SuspendedAccount(
    val id: Int,
    val name: String,
    val username: String,

    @SerializedName("request_photo_id")
    val requestPhotoId: Boolean,

    @SerializedName("suspension_reason")
    val reason: String,

    @SerializedName("suspension_reason_code")
    val reasonCode: Int? = null,
) : Serializable
