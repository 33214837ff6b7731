/*
 * Success case of UploadImageResult, keeping the source image URI beside the resulting File.
 */
package com.minevex.her.models.feed

data class UploadImageSuccess(
    val originalImageUri: String,
    val file: File
) : UploadImageResult()
