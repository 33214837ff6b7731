/*
 * Carries a report on an event, with reason and comment id.
 */
package com.minevex.com.core_dto

data class GsonReportEvent(val event_id: Int, val reason: String, val comment_id: Long)
