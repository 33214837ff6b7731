/*
 * Request body that reports one id, with an optional reason and description.
 */
package com.minevex.her.users

data class GsonReportRequest(
    val id: Long,
    val reason: String? = null,
    val description: String? = null
)
