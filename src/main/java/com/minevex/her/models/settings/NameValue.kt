/*
 * Pairs a boolean value with a param key and a name.
 */
package com.minevex.her.models.settings

data class NameValue(
    val param: String,
    val name: String,
    val value: Boolean
)
