/*
 * Broadcasts the ids of newly reported users app-wide. notifyNewReport starts a coroutine in the
 * application scope on the main dispatcher and emits the id into a shared flow. Observers collect
 * onNewReport to react. Ids emitted while nobody collects are lost.
 */
package com.minevex.feature_profile.report

import com.minevex.core_commons.ApplicationScope
import com.minevex.core_commons.MainDispatcher
import com.minevex.corecontracts.report.ReportUseCase
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class ReportUseCaseImpl(
    @ApplicationScope private val scope: CoroutineScope,
    @MainDispatcher private val main: CoroutineDispatcher,
) : ReportUseCase {

    /**
     * With no replay and one extra buffer slot, late subscribers never see past ids, and emit only
     * suspends when the buffer is already full.
     */
    private val _onNewReport = MutableSharedFlow<Long>(0, 1)
    override val onNewReport: Flow<Long> = _onNewReport.asSharedFlow()

    override fun notifyNewReport(id: Long) {
        // Launching in the application scope lets callers stay non-suspending, and the emission
        // outlives the caller's own scope.
        scope.launch(main) { _onNewReport.emit(id) }
    }
}
