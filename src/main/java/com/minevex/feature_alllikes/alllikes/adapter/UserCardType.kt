/*
 * Sealed set of display-ready user card models, so a when over UserCardType can cover both
 * variants exhaustively; UserCardViewHolder binds only the UserCardUi variant.
 */
package com.minevex.feature_alllikes.alllikes.adapter

sealed class UserCardType {
    data class UserCardUi(
        val id: Long,
        val name: String,
        val age: Int,
        val distance: Double,
        val isOnline: Boolean,
        val isVerified: Boolean,
        val matchingIntent: String,
        val photoUrl: String,
        val isBlurred: Boolean,
        val isMetric: Boolean
    ) : UserCardType()

    /**
     * Carries fewer fields than UserCardUi: no online, verified, intent or blur flags.
     */
    data class UserCardSuperLikeUi(
        val id: Long,
        val name: String,
        val age: Int,
        val distance: Double,
        val isMetric: Boolean,
        val photoUrl: String,
    ) : UserCardType()
}
