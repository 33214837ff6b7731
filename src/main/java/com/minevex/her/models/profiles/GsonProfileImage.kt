package com.minevex.her.models.profiles

import com.minevex.her.models.orDefault

data class GsonProfileImage(
    val id: Int?,
    val url: String?,
    val image: String?
) {
    fun toProfileImage(): NewProfileImage {
        return NewProfileImage(
            orDefault(id),
            url ?: orDefault(image)
        )
    }
}
