package com.minevex.her.models.images

data class IGUserDetails(
    val profilePicUrl: String,
    val hasAnonymousProfilePicture: Boolean,
    val mediaCount: Int,
    val images: List<IGImage>
) {
    /**
     * Null on an empty list; ties keep the earlier image.
     */
    fun getLargestImage(): String? =
        images.maxByOrNull { it.height + it.width }?.url


    fun getThumbnail(): String? {

        // Check profile picture url first
        if (profilePicUrl.isNotBlank())
            return profilePicUrl

        // If profile picture does not exist, pick the smallest image from the list
        return images.minByOrNull { it.height + it.width }?.url
    }
}
