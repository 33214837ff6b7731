/*
 * Lists notification channels with their ids and name resources.
 */
package com.minevex.her.notifications

import com.minevex.her.R
import com.minevex.her.util.HerApplication

enum class HerNotificationChannels (val channelId: String, val nameResource: Int) {
    LEGACY("channel-01", R.string.notifications);

    /**
     * Resolved once when the enum initialises, so HerApplication.instance must exist by then, and
     * later locale changes are not picked up.
     */
    val visibleName: String = HerApplication.instance.getString(nameResource)
}
