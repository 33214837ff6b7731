/*
 * Pairs a ProfileValue with its selected state; the position and text-change flag are optional.
 */
package com.minevex.her.models.profiles

data class EditPropertySelection(
        val propertyValue: ProfileValue,
        val isSelected: Boolean,
        val itemPosition: Int? = null,
        val isOnTextChange: Boolean = false
)
