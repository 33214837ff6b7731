/*
 * Row data with a required icon and text, plus an optional second pair that defaults to null.
 */
package com.minevex.feature_profile.data

data class IconWithTextItem(
	val primaryIcon: String,
	val primaryText: String,
	val secondaryIcon: String? = null,
	val secondaryText: String? = null,
)
