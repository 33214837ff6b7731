/*
 * Pairs an uploaded image with the slot position it occupies.
 */
package com.minevex.her.models.profiles

data class ProfileImageSlot(
  val uploadedImage: NewProfileImage,
  val position: Int,
)
