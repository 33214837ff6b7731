/*
 * Action that does nothing when invoked, for callers that need a no-op callback.
 */
package com.minevex.her.notifications

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
