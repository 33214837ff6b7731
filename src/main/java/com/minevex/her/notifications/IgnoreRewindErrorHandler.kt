package com.minevex.her.notifications

/* Rewind failures are ignored. */
internal object IgnoreRewindErrorHandler : (Throwable) -> Unit {
    /**
     * Every Throwable is swallowed, so a failed rewind changes nothing here.
     */
    override fun invoke(trowable: Throwable) = Unit
}
