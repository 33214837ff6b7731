/*
 * Single-method callback interface signalling that the user must add profile pictures.
 */
package com.minevex.her.meet

interface UserNeedsToAddProfilePicturesListener {
    fun onUserNeedsToAddProfilePictures()
}
