/*
 * A socket chat contract: a message stream for one remote user id, plus two sends that report a
 * Boolean.
 */
package com.minevex.her.chat

import com.minevex.com.core_dto.chat.GsonChatMessage
import rx.Observable

interface WebSocketsChatService {
    fun messages(remoteUserId: Long): Observable<GsonChatMessage>

    fun sendMessage(message: GsonChatMessage): Observable<Boolean>

    fun sendImage(imageData: ByteArray, message: GsonChatMessage): Observable<Boolean>
}
