package com.minevex.coreui.extensions

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Commits this transaction.
 * @param fragmentManager The fragment manager on which the commit is performed.
 * If fragmentManager is neither destroyed nor in a saved state, a normal commit is performed.
 * Otherwise the transaction is committed allowing state loss.
 * Nothing happens when fragmentManager is null.
 */
fun FragmentTransaction?.commitSafe(
    fragmentManager: FragmentManager?
) {
    fragmentManager?.run {
        when {
            // After state save a plain commit() throws IllegalStateException. The state-loss
            // commit avoids that, but the change can be lost if the activity is recreated.
            isDestroyed || isStateSaved -> {
                this@commitSafe?.run {
                    commitAllowingStateLoss()
                }
            }
            else -> this@commitSafe?.commit()
        }
    }
}
