package com.minevex.her.models.notifications

/**
 * A push token, sent to the API as a request body.
 */
data class FcmToken(val value: String)
