/*
 * Declares a suspending image upload that reports its outcome as a Result.
 */
package com.minevex.coredata.upload

import java.io.File

interface ImageUploadRepository {
    suspend fun uploadImage(image: File, position: Int?, reason: Int? = null) : Result<Boolean>
}
