/*
 * Callback interface with one method taking an image URL and a user name.
 */
package com.minevex.her.meet

interface FirstLikeListener {
    fun onFirstLike(imageUrl: String, userName: String)
}
