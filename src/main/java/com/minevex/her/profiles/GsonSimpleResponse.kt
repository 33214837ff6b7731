/*
 * Holds one nullable response string; a missing value stays null.
 */
package com.minevex.her.profiles

data class GsonSimpleResponse(
  val response: String?
)
