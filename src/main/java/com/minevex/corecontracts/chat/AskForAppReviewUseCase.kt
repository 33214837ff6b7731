/*
 * Declares a SharedFlow of review prompts alongside a non-suspending notifyReview call.
 */
package com.minevex.corecontracts.chat

import kotlinx.coroutines.flow.SharedFlow

interface AskForAppReviewUseCase {

    val onAskToReviewTheApp: SharedFlow<Unit>

    fun notifyReview()
}
