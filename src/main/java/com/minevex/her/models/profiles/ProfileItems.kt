/*
 * Holds one main upload slot plus six numbered image slots, all mutable so a slot can be replaced
 * in place.
 */
package com.minevex.her.models.profiles

import com.minevex.her.models.users.UploadItem

data class ProfileItems(
    var mainProfileItem: UploadItem,
    var profileImage1: UploadItem,
    var profileImage2: UploadItem,
    var profileImage3: UploadItem,
    var profileImage4: UploadItem,
    var profileImage5: UploadItem,
    var profileImage6: UploadItem
) {
    /**
     * Builds a new read-only list on each call in fixed order, main item first and then images 1
     * to 6, so index 0 is always the main item.
     */
    fun getAllItems(): List<UploadItem> {
        return listOf(
            mainProfileItem,
            profileImage1,
            profileImage2,
            profileImage3,
            profileImage4,
            profileImage5,
            profileImage6
        )
    }

    companion object {
        /**
         * Each call returns a separate instance with all seven slots set to UploadItem.EMPTY, so
         * reassigning a slot on one does not change another.
         */
        fun none() = ProfileItems(
            UploadItem.EMPTY,
            UploadItem.EMPTY,
            UploadItem.EMPTY,
            UploadItem.EMPTY,
            UploadItem.EMPTY,
            UploadItem.EMPTY,
            UploadItem.EMPTY
        )
    }
}
