/*
 * Receives one notification entry from JSON and converts it into the Notification model. Every
 * field is nullable, and Gson maps most of them from snake_case keys. During conversion, scalar
 * fields fall back through orDefault(). The profile goes through GsonFeedUser.toProfileStub(), and
 * the type string goes through NotificationType.fromTypeString(). The converter is marked
 * deprecated, so each caller compiles with a warning.
 */
package com.minevex.com.core_dto

import com.google.gson.annotations.SerializedName
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.notifications.Notification
import com.minevex.her.models.notifications.NotificationType
import com.minevex.her.models.orDefault

/**
 * Every parameter defaults to null, so an instance can be built by hand with any subset of fields.
 * Each field left out reaches toNotification as null.
 */
data class GsonNotificationsResponse(
    @SerializedName("action_image")
    val actionImage: String? = null,

    @SerializedName("action_target")
    val actionTarget: String? = null,

    @SerializedName("action_text")
    val actionText: String? = null,

    @SerializedName("brand_image")
    val brandImage: String? = null,

    val id: Long? = null,

    @SerializedName("item_id")
    val itemId: Int? = null,

    @SerializedName("item_type")
    val itemType: String? = null,

    @SerializedName("main_target")
    val mainTarget: String? = null,

    @SerializedName("main_text")
    val mainText: String? = null,

    val profile: GsonFeedUser? = null,

    @SerializedName("received_at")
    val receivedAt: Long? = null,

    val type: String? = null,
    val unread: Boolean? = null,

    @SerializedName("is_visible")
    val isVisible: Boolean? = null
) {

    /**
     * The annotation names no replacement, so callers get a warning but no suggested alternative.
     */
    @Deprecated(message = "Deprecate https://issues.example/browse/HA-9081")
    fun toNotification(): Notification {
        // Nulls become orDefault() values. A missing profile becomes ProfileStub.none(), and
        // received_at feeds receivedAt. A null type gives NotificationType.OTHER, while non-null
        // strings go to fromTypeString. A missing is_visible becomes false.
        return Notification(
            actionImage = actionImage.orDefault(),
            actionTarget = actionTarget.orDefault(),
            actionText = actionText.orDefault(),
            brandImage = brandImage.orDefault(),
            id = id.orDefault(),
            itemId = itemId.orDefault(),
            itemType = itemType.orDefault(),
            mainTarget = mainTarget.orDefault(),
            mainText = mainText.orDefault(),
            profile = profile?.toProfileStub() ?: ProfileStub.none(),
            receivedAt = receivedAt.orDefault(),
            type = type?.let { NotificationType.fromTypeString(it) } ?: NotificationType.OTHER,
            unread = unread.orDefault(),
            isVisible = isVisible ?: false
        )
    }
}
