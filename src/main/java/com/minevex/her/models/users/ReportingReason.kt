/*
 * Holds one report reason; isCustomReason is true whenever code contains "other", and toString
 * shows only the text.
 */
package com.minevex.her.models.users

data class ReportingReason(
    val code: String,
    val text: String,
    val description: String? = null
) {
    val isCustomReason: Boolean
        get() = code.contains("other")

    override fun toString(): String {
        return text
    }
}
