/*
 * Pairs a notify call taking a report id with a Flow of ids.
 */
package com.minevex.corecontracts.report

import kotlinx.coroutines.flow.Flow

interface ReportUseCase {
    fun notifyNewReport(id : Long)
    val onNewReport: Flow<Long>
}
