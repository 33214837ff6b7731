/*
 * Holds two lists of icebreakers; the second list may be null.
 */
package com.minevex.her.models.chat

class EmptyChatStarter(val icebreakers: List<ChatIcebreaker>, val convoStarters: List<ChatIcebreaker>?)
