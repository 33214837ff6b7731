package com.minevex.her.notifications

/**
 * What happened to a push, as the tracking endpoint counts it: received by the device or opened
 * by the user.
 */
enum class PushTrackingEventType(val code: Int) {
    RECEIVE(1),
    OPEN(2)
}
