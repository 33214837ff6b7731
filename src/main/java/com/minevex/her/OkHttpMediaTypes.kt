package com.minevex.her

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * Media types of the request bodies sent to the API.
 */
enum class OkHttpMediaTypes(val type: MediaType) {
    IMAGE("image/*".toMediaType()),
    TEXT_PLAIN("text/plain".toMediaType()),
    MULTIPART_FORM_DATA("multipart/form-data".toMediaType())
}
