/*
 * One-shot commands from the view model; ShowError's message may be null.
 */
package com.minevex.review

sealed class ReviewUiEvent {
    data class ShowError(val errorMessage: String? = null) : ReviewUiEvent()
    data object Finish : ReviewUiEvent()
    data object ShowCongratulationsScreen : ReviewUiEvent()
    data object NavigateToPlayStore : ReviewUiEvent()
}
