/*
 * Holds seven mutable profile image slots, a main item plus six numbered ones.
 * addItemToSlotPosition replaces one slot by index, getAllItems returns all seven in index order,
 * and none builds a set with every slot at UploadItem.EMPTY.
 */
package com.minevex.her.models.profiles

import com.minevex.her.models.users.UploadItem
import java.io.File

data class ProfileDisplayingSlots(
        var mainProfileItem: UploadItem,
        var profileImage1: UploadItem,
        var profileImage2: UploadItem,
        var profileImage3: UploadItem,
        var profileImage4: UploadItem,
        var profileImage5: UploadItem,
        var profileImage6: UploadItem
) {
    /**
     * Only indices 0 to 6 are matched; any other index leaves every slot unchanged.
     */
    fun addItemToSlotPosition(index: Int, newProfileImage: NewProfileImage) {
        when(index) {
            // Each slot gets a new UploadItem built from the image url, used both as the File path
            // and as the third argument, with an empty string between them.
            0 -> mainProfileItem = UploadItem(File(newProfileImage.url), "", newProfileImage.url)
            1 -> profileImage1 = UploadItem(File(newProfileImage.url), "", newProfileImage.url)
            2 -> profileImage2 = UploadItem(File(newProfileImage.url), "", newProfileImage.url)
            3 -> profileImage3 = UploadItem(File(newProfileImage.url), "", newProfileImage.url)
            4 -> profileImage4 = UploadItem(File(newProfileImage.url), "", newProfileImage.url)
            5 -> profileImage5 = UploadItem(File(newProfileImage.url), "", newProfileImage.url)
            6 -> profileImage6 = UploadItem(File(newProfileImage.url), "", newProfileImage.url)
        }
    }
    /**
     * List order matches the slot indices, so position 0 is the main item and position 3 is
     * profileImage3.
     */
    fun getAllItems() = listOf(
            mainProfileItem,
            profileImage1,
            profileImage2,
            profileImage3,
            profileImage4,
            profileImage5,
            profileImage6
    )

    companion object {
        fun none() = ProfileDisplayingSlots(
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
