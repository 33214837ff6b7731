/*
 * Enumerates three fixed constants, compared by identity and ordinal.
 */
package com.minevex.her.models.instagram

enum class InstagramLoginMode {
    IMAGE_PICK, LOGIN, GRAB_TOKEN
}
