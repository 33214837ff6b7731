package com.minevex.her.chat

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.minevex.com.core_dto.chat.GsonChatMessage
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import rx.Emitter
import rx.Observable

/**
 * The live side of a conversation: one web socket per remote user, opened from wsUrlTemplate,
 * whose [USER_ID] is replaced with the remote user's id. Every text frame is a chat message in
 * JSON. Messages are sent over the socket that messages() opened; when none is open, the send
 * reports false and the caller falls back to the REST API.
 */
class OkHttpHerChatClient(
    private val wsUrlTemplate: String,
    context: Context
) : WebSocketsChatService {

    private val client = OkHttpClient.Builder()
        .addInterceptor(ChuckerInterceptor.Builder(context).build())
        .build()

    private val gson = Gson()

    @Volatile
    private var openSocket: WebSocket? = null

    /**
     * The socket opens on subscribe and closes on unsubscribe. A failure of the socket ends the
     * stream with that error.
     */
    override fun messages(remoteUserId: Long): Observable<GsonChatMessage> =
        Observable.create({ emitter ->
            val request = Request.Builder()
                .url(wsUrlTemplate.replace(USER_ID_PLACEHOLDER, remoteUserId.toString()))
                .build()
            val socket = client.newWebSocket(request, object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    openSocket = webSocket
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    emitter.onNext(gson.fromJson(text, GsonChatMessage::class.java))
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    forget(webSocket)
                    webSocket.close(NORMAL_CLOSURE, null)
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    forget(webSocket)
                    emitter.onCompleted()
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    forget(webSocket)
                    emitter.onError(t)
                }
            })
            emitter.setCancellation {
                forget(socket)
                socket.close(NORMAL_CLOSURE, null)
            }
        }, Emitter.BackpressureMode.BUFFER)

    override fun sendMessage(message: GsonChatMessage): Observable<Boolean> =
        Observable.fromCallable { openSocket?.send(gson.toJson(message)) ?: false }

    /**
     * Pictures are not carried by the socket: this always reports false, so they are uploaded
     * through the REST API.
     */
    override fun sendImage(imageData: ByteArray, message: GsonChatMessage): Observable<Boolean> =
        Observable.just(false)

    private fun forget(webSocket: WebSocket) {
        if (openSocket === webSocket) openSocket = null
    }

    companion object {
        private const val USER_ID_PLACEHOLDER = "[USER_ID]"
        private const val NORMAL_CLOSURE = 1000
    }
}
