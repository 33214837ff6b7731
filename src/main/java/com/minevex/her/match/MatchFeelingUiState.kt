/*
 * Screen state for a new match; each field keeps its default until the view model copies values
 * in.
 */
package com.minevex.her.match

import com.minevex.her.models.feelings.Feeling

data class MatchFeelingUiState(
    val photoUrl: String? = null,
    val name: String = "",
    val userId: Long = 0L,
    val conversationId: Int = 0,
    val feeling: Feeling? = null,
    val showSendingIndicator: Boolean = false
)
