/*
 * Receives refresh requests forwarded from the members hub view.
 */
package com.minevex.her.profile.membershub

interface MembersHubViewListener {

    fun refreshContent()
}
