/*
 * Turns a nullable id and name into a ProfileFilterOption; a missing id becomes -1 and a missing
 * name goes through orDefault.
 */
package com.minevex.her.profiles

import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.ProfileFilterOption

data class GsonProfileFilterOption(val id: Int?, val name: String?) {
    fun toProfileFilterOption(): ProfileFilterOption {
        return ProfileFilterOption(id ?: -1, name.orDefault())
    }
}
