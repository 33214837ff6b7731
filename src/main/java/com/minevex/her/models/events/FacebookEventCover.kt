/*
 * Cover image of an event, holding only a non-null source string.
 */
package com.minevex.her.models.events

data class FacebookEventCover(val source: String)
