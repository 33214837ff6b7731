/*
 * Single or multiple media picking; findByOrdinal falls back to SINGLE_MEDIA for any ordinal other
 * than 0 or 1.
 */
package com.minevex.her.models.photopicker

enum class PhotoPickerType{
  SINGLE_MEDIA,
  MULTI_MEDIA;
  companion object {
    fun findByOrdinal(ordinal:Int) = PhotoPickerType.values().firstOrNull { it.ordinal == ordinal } ?: SINGLE_MEDIA
  }
}
