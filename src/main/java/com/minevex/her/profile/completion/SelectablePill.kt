/*
 * A selectable option with a stable id, a label and a selection state.
 */
package com.minevex.her.profile.completion

data class SelectablePill(val id: Int, val text: String, val isSelected: Boolean)
