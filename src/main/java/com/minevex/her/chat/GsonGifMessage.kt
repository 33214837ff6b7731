/*
 * REST GIF-send body; Gson serializes these field names as written.
 */
package com.minevex.her.chat

data class GsonGifMessage(val gif_ratio: Float, val message: String, val user_id: Long)
