/*
 * One profile item with every field nullable, including whether the user liked it.
 */
package com.minevex.her.models.profiles

data class GsonProfileItem(
    val id: Int?,
    val image: String?,
    val liked_by_user: Boolean?,
    val text: String?
)
