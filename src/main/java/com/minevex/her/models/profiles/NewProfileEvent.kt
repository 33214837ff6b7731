/*
 * Serializable pair of an event id and its image URL.
 */
package com.minevex.her.models.profiles

import java.io.Serializable

data class NewProfileEvent(
    val id: Int,
    val imageUrl: String
) : Serializable
