/*
 * Declares a single call that starts the flow for changing location.
 */
package com.minevex.her.location

interface ChangeLocationProvider {
    fun startChangeLocationFlow()
}
