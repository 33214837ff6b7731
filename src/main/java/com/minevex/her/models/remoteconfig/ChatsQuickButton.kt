/*
 * Holds the chats quick-button texts, visibility flag and survey link from JSON; every field is
 * nullable, so absent keys stay null.
 */
package com.minevex.her.models.remoteconfig

import com.google.gson.annotations.SerializedName

data class ChatsQuickButton(
    @SerializedName("is_button_visible") val isButtonVisible: Boolean?,
    @SerializedName("survey_url") val surveyUrl: String?,
    @SerializedName("title_text") val titleText: String?,
    @SerializedName("body_text") val bodyText: String?,
    @SerializedName("cta_text") val ctaText: String?
)
