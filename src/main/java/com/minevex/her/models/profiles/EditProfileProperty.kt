/*
 * Describes one editable option; the free-text fields are nullable and custom defaults to null.
 */
package com.minevex.her.models.profiles

data class EditProfileProperty(
    val id: Int,
    val text: String,
    val selected: Boolean,
    val isFreeText: Boolean,
    val freeTextPlaceholder: String?,
    val freeTextDescription: String?,
    val limit: Int,
    val custom: String? = null
)
