/*
 * Contract for removing a single profile by its numeric id.
 */
package com.minevex.her.meet

interface ProfileRepository {
    fun removeProfile(profileId: Long)
}
