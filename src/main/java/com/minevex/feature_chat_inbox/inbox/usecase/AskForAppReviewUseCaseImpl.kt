/*
 * Signals that the app should ask for a review. notifyReview returns at once and launches a
 * coroutine in the application scope on the main dispatcher, which emits Unit to every collector
 * of onAskToReviewTheApp.
 */
package com.minevex.feature_chat_inbox.inbox.usecase

import com.minevex.core_commons.ApplicationScope
import com.minevex.core_commons.MainDispatcher
import com.minevex.corecontracts.chat.AskForAppReviewUseCase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@Singleton
class AskForAppReviewUseCaseImpl @Inject constructor(
    @ApplicationScope
    private val scope: CoroutineScope,
    @MainDispatcher
    private val main: CoroutineDispatcher
) : AskForAppReviewUseCase {

    /**
     * The flow has no replay and no buffer, so a signal sent while nothing collects is lost.
     */
    private val _onAskToReviewTheApp = MutableSharedFlow<Unit>()
    override val onAskToReviewTheApp: SharedFlow<Unit> = _onAskToReviewTheApp

    override fun notifyReview() {
        scope.launch(main) {
            _onAskToReviewTheApp.emit(Unit)
        }
    }
}
