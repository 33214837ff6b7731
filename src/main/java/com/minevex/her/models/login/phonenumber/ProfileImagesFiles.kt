/*
 * Names a fixed file for each profile image slot and copies a source file into a chosen slot, with
 * compression off unless requested, returning a String.
 */
package com.minevex.her.models.login.phonenumber

interface ProfileImagesFiles {
    enum class ProfileImages(val fileName: String) {
        PROFILE("mainProfile.jpg"),
        ITEM_1("profile1.jpg"),
        ITEM_2("profile2.jpg"),
        ITEM_3("profile3.jpg"),
        ITEM_4("profile4.jpg"),
        ITEM_5("profile5.jpg"),
        NONE("")
    }

    fun copyFileToImageProfileFile(
        imageItem: ProfileImages,
        sourceFile: String,
        compression: Boolean = false
    ): String
}
