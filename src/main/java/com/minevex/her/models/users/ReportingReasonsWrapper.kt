/*
 * Wraps the list of report reasons in one object that holds nothing else.
 */
package com.minevex.her.models.users

data class ReportingReasonsWrapper(val reasons: List<ReportingReason>)
