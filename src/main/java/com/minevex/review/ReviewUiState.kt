/*
 * Screen state; isLoading drives the loading overlay and rate button.
 */
package com.minevex.review

data class ReviewUiState(
    val isLoading: Boolean = false
)
