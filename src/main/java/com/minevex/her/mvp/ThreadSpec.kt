package com.minevex.her.mvp

/**
 * Says where work runs: ui for work that touches views, bg for everything else.
 */
interface ThreadSpec {
    fun bg(function: () -> Unit)

    fun ui(function: () -> Unit)
}
