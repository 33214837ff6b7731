/*
 * Contract for uploading a profile image file with optional position and reason.
 */
package com.minevex.core_network.datasources.upload

import com.minevex.her.models.profiles.GsonProfileImage

import java.io.File

interface ImageServiceDataSource {
    suspend fun addItem(image: File, position: Int?, reason: Int?): GsonProfileImage
}
