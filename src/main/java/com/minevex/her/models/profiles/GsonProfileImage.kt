/*
 * Carries a profile image with nullable fields and turns it into a NewProfileImage.
 */
package com.minevex.her.models.profiles

import com.minevex.her.models.orDefault

data class GsonProfileImage(
    val id: Int?,
    val url: String?,
    val image: String?
) {
    /**
     * Prefers url; the image field, passed through orDefault, is used only when url is null.
     */
    fun toProfileImage(): NewProfileImage {
        return NewProfileImage(
            id.orDefault(),
            url ?: image.orDefault()
        )
    }
}
