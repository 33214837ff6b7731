/*
 * Pairs an integer id with free-form type and status strings.
 */
package com.minevex.her.models.profiles

data class CompletionStatus(
    val id: Int,
    val type: String,
    val status: String
)
