/*
 * Describes one ledger entry read from JSON by Gson, with getters that derive an enum from the raw
 * action string and a Date from the timestamp.
 */
package com.minevex.her.models.consumables

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LedgerItem(
        val action: String,
        val quantity: Int?,
        @SerializedName("created_at") val createdAt: Long
) {
    enum class LedgerAction(val action: String) {
        PURCHASED("buy"), USED("use"), AWARDED("award"), OTHER("");

        companion object {

            fun fromTypeString(actionString: String): LedgerAction {
                // Unmatched strings fall back to OTHER, and an empty action string also matches
                // OTHER directly.
                return values().firstOrNull { it.action == actionString } ?: OTHER
            }
        }
    }

    // createdAt is in seconds
    val creationDate: Date get() = Date(createdAt*1000)
    val actionType: LedgerAction get() = LedgerAction.fromTypeString(action)
}
