/*
 * Wraps a single Long id, so copies compare equal by id.
 */
package com.minevex.her.profiles

data class GsonId(
    val id: Long
)
