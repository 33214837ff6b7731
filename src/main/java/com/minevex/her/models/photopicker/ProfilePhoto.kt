/*
 * Pairs a photo's file path with the profile slot it fills.
 */
package com.minevex.her.models.photopicker

data class ProfilePhoto(
  val filePath: String,
  val slot: ProfileItemSlot
)
