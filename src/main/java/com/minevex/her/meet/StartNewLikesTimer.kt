/*
 * Suspending helper that only calls startTimer on the given new-likes view.
 */
package com.minevex.her.meet

import com.minevex.coreui.emptystates.EmptyNewLikesTopTimer

suspend fun startNewLikesTimer(view: EmptyNewLikesTopTimer) {
    view.startTimer()
}
