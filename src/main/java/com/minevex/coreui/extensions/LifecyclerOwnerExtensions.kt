package com.minevex.coreui.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Extension function to run given [block] of code in a [lifecycleScope] in given [state].
 */
fun LifecycleOwner.launchRepeatOnLifecycle(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    // The outer coroutine ends when the owner is destroyed; repeatOnLifecycle restarts block each
    // time the owner reaches state and cancels it on dropping below.
    return lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(state, block)
    }
}
