/*
 * Three singleton states, loading, error and success, that can be matched exhaustively.
 */
package com.minevex.her.models.uicomponent

sealed class InstagramLinkedViewState {
    object Loading : InstagramLinkedViewState()
    object Error : InstagramLinkedViewState()
    object Success : InstagramLinkedViewState()
}
