/*
 * Pairs a token string with the FacebookEvent to publish.
 */
package com.minevex.her.models.events

data class PublishFacebookEventRequest(val token: String,
                                       val event: FacebookEvent)
