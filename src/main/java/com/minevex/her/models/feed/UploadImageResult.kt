/*
 * Sealed base for image-upload outcomes such as UploadImageSuccess and UploadImageError.
 */
package com.minevex.her.models.feed

sealed class UploadImageResult
