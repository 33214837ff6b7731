/*
 * Publishing outcome: Success holds nothing, and Error holds a message that defaults to empty.
 */
package com.minevex.her.models.events

sealed class PublishFacebookEventResponse {
    class Success : PublishFacebookEventResponse()
    data class Error(val message: String = "") : PublishFacebookEventResponse()
}
