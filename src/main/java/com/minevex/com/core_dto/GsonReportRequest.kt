/*
 * Reports an item by id; reason and description default to null.
 */
package com.minevex.com.core_dto

data class GsonReportRequest(val id: Long, val reason: String? = null, val description: String? = null)
