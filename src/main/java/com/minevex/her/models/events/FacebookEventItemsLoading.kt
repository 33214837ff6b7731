/*
 * Stateless entry marking that events are loading; not a data class, so instances compare by
 * identity.
 */
package com.minevex.her.models.events

class FacebookEventItemsLoading : FacebookEventItem()
