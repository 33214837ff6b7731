/*
 * Sealed parent extended by FacebookEvent and by the FacebookEventItemsLoading marker entry.
 */
package com.minevex.her.models.events

sealed class FacebookEventItem
