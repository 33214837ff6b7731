/*
 * Declares the open_on_conversation_inbox_threshold flag, whose default is 3.
 */
package com.minevex.corecontracts.remoteconfig

data object ConversationInboxThreshold : LongTypeFlag("open_on_conversation_inbox_threshold", defaultValue = 3)
