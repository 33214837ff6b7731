/*
 * One selectable filter choice: a numeric id and its name.
 */
package com.minevex.her.models.profiles

data class ProfileFilterOption(
    val id: Int,
    val name: String
)
