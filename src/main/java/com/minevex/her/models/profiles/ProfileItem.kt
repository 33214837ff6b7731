/*
 * Serializable profile entry; EMPTY supplies a zero-id, blank-text, unliked instance.
 */
package com.minevex.her.models.profiles

import java.io.Serializable

data class ProfileItem(
  val id: Int,
  val image: String,
  val text: String,
  val likedByUser: Boolean
) : Serializable {

  companion object {
    val EMPTY = ProfileItem(0, "", "", false)
  }
}
