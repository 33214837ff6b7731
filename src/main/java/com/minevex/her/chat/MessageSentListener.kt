/*
 * Callback interface for two sent-message events, each taking strings.
 */
package com.minevex.her.chat

interface MessageSentListener {
	fun onUserSentFirstMessage(imageUrl: String, userName: String)
	fun onLastSentMessage(message: String)
}
