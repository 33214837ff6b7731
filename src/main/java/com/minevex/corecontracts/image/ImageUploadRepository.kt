/*
 * Uploads an image File with an optional position and a reason that defaults to null, reporting a
 * Boolean inside a Result.
 */
package com.minevex.corecontracts.image

import java.io.File

interface ImageUploadRepository {
    suspend fun uploadImage(image: File, position: Int?, reason: Int? = null): Result<Boolean>
}
