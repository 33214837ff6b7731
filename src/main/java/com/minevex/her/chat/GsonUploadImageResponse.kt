/*
 * Result of an image upload, carrying only whether it failed; error is false unless set.
 */
package com.minevex.her.chat

data class GsonUploadImageResponse(val error: Boolean = false)
