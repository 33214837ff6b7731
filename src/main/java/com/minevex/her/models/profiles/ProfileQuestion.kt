/*
 * Serializable profile question whose equality and hash use id only, so copies that differ in
 * answer or prompt count as equal.
 */
package com.minevex.her.models.profiles

import java.io.Serializable

data class ProfileQuestion(
    val id: Int,
    val question: String,
    val answer: String?,
    val prompt: String
): Serializable {
    override fun equals(other: Any?): Boolean {
        return other is ProfileQuestion && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
