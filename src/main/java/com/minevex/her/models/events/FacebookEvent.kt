/*
 * One event entry for a list of FacebookEventItem; start_time stays an unparsed String and cover
 * may be null.
 */
package com.minevex.her.models.events

data class FacebookEvent(val name: String, val start_time: String, val id: String,
                         val cover: FacebookEventCover?)
    : FacebookEventItem()
