/*
 * Describes one selectable feeling option; Gson reads its selected flag from the is_selected JSON
 * key.
 */
package com.minevex.her.models.feelings

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeelingOption(
        val id: Int,
        val display: String,
        val url: String,
        @SerializedName("is_selected")
        val isSelected: Boolean) : Serializable
