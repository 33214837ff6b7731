/*
 * Callback contract for being notified that thirst mode was activated.
 */
package com.minevex.her.meet

interface ThirstModeListener {

    fun onThirstModeActivated()
}
