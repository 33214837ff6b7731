/*
 * Data class holding one list of image URL strings, compared by value.
 */
package com.minevex.her.login.profile

data class OnProfileImageSaveEvent(
   val imagesUrls : List<String>
)
