/*
 * Holds the id and reason that the block-user call returns.
 */
package com.minevex.her.users

data class GsonReportResponse(val id: Long, val reason: String)
