/*
 * Pairs a chosen report option id, serialized as option_id, with an optional description.
 */
package com.minevex.her.models.reportingprofiles

import com.google.gson.annotations.SerializedName

data class ReportingOptionSubmission(
    val description: String? = null,
    @SerializedName("option_id")
    val optionId: Int
)
