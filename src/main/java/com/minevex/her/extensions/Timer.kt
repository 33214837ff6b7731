/*
 * Runs a function once after a delay, handing it to threadSpec.ui when the timer fires.
 */
package com.minevex.her.extensions

import com.minevex.her.util.HerApplication
import java.util.Timer
import java.util.TimerTask

fun Timer.scheduleOnUiThread(delayMillis: Long, function: () -> Unit) {
    this.schedule(
        object : TimerTask() {
            override fun run() {
                // Cancelling the owning Timer ends it after this run, so later schedule calls on
                // the same Timer throw.
                this@scheduleOnUiThread.cancel()
                HerApplication.instance.threadSpec.ui { function() }
            }
        },
        delayMillis
    )
}
