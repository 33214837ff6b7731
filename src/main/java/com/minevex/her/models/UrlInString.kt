/*
 * Pairs a URL string with two Int positions within a text.
 */
package com.minevex.her.models

data class UrlInString(
    val url: String,
    val positionInString: Pair<Int, Int>
)
