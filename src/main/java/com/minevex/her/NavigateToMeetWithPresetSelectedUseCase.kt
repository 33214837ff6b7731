/*
 * Declares one suspending check that returns whether to navigate.
 */
package com.minevex.her

interface NavigateToMeetWithPresetSelectedUseCase {
    suspend fun shouldNavigate(): Boolean
}
