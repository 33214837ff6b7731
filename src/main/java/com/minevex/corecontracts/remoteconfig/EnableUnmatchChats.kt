/*
 * Declares the enable_unmatch_button_chats flag, whose default is false.
 */
package com.minevex.corecontracts.remoteconfig

data object EnableUnmatchChats : BooleanTypeFlag("enable_unmatch_button_chats", defaultValue = false)
