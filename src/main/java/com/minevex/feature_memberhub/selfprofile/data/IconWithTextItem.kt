/*
 * Holds a required icon and text, plus an optional second icon-text pair.
 */
package com.minevex.feature_memberhub.selfprofile.data

data class IconWithTextItem(
    val primaryIcon: String,
    val primaryText: String,
    val secondaryIcon: String? = null,
    val secondaryText: String? = null
)
