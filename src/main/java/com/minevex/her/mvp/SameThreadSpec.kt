package com.minevex.her.mvp

/**
 * Runs both ui and bg work inline, on the calling thread.
 */
class SameThreadSpec : ThreadSpec {
    override fun bg(function: () -> Unit) {
        function()
    }

    override fun ui(function: () -> Unit) {
        function()
    }
}
