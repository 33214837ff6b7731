package com.minevex.coreui

open class DataEvent<out T>(private val content: T) {

    var hasBeenConsumed = false
        private set // Allow external read but not write

    /**
     * Passes the content to [call] unless already consumed; marks it consumed when [call] returns true.
     */
    fun handleEvent(call: (T) -> Boolean) {
        // A handler returning false leaves the event unconsumed, so a later handler still receives
        // it.
        if (!hasBeenConsumed && call(content)) {
            hasBeenConsumed = true
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
