/*
 * Enumerates three tabs, declared in order likes, matches, then communities.
 */
package com.minevex.her.models.notifications

enum class NotificationsTab { LIKES, MATCHES, COMMUNITIES }
