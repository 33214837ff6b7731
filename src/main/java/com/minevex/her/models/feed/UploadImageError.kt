/*
 * Failure case of UploadImageResult, holding the Throwable behind the failed upload.
 */
package com.minevex.her.models.feed

data class UploadImageError(val reason: Throwable) : UploadImageResult()
