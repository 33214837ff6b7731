/*
 * One-off messages for the superlike screen, delivered through the view model's event channel.
 */
package com.minevex.her.thirstmode.superlike

sealed class SuperlikeUiEvent {
    data class WarningMessage(val message: String) : SuperlikeUiEvent()
}
