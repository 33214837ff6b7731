/*
 * Error handler that discards any Throwable it receives and does nothing.
 */
package com.minevex.her.notifications

internal object IgnoreViewAttachedErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
