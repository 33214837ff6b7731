/*
 * Holds an untyped single value and an untyped collection of values.
 */
package com.minevex.her.profiles

data class GsonPropertyValues(
    val value: Any?,
    val values: Any?
)
