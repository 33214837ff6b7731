/*
 * Merges freshly uploaded images into a user by slot number: slot 0 replaces the profile image,
 * and the other slots update or extend images.
 */
package com.minevex.her.photopicker

import com.minevex.her.models.updated
import com.minevex.her.models.profiles.NewProfileImage
import com.minevex.her.models.users.NewUser

fun addUploadedPhotos(user: NewUser, profileImageList: List<NewProfileImage>, startSlotPosition: Int): NewUser = profileImageList.foldIndexed(user, { index, acc, profileImage ->
    copyImageToIndex(acc, index + startSlotPosition, profileImage)
})

private fun copyImageToIndex(user: NewUser, index: Int, profileImage: NewProfileImage): NewUser = when {
    index == 0 -> {
        user.copy(profile = user.profile.copy(profileImage = profileImage))
    }
    // Slot k maps to images[k - 1]: with two images, slot 3 appends and slot 2 replaces images[1].
    index > user.profile.images.size -> user.copy(profile = user.profile.copy(images = user.profile.images + profileImage))
    else -> user.copy(profile = user.profile.copy(images = user.profile.images.updated(index - 1, profileImage)))
}
