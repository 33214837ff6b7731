/*
 * Uploads an image file as a multipart request. addItem builds the image part, an optional
 * position part and a plain-text reason body, gets an ImageService from the injected
 * ServiceFactory, and passes all three to it. Nothing here catches errors from the service, so any
 * exception reaches the caller.
 */
package com.minevex.core_network.datasources.upload

import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.services.ImageService
import com.minevex.her.models.profiles.GsonProfileImage

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ImageServiceDataSourceImpl @Inject constructor(
    private val serviceFactory: ServiceFactory
) : ImageServiceDataSource {

    override suspend fun addItem(
        image: File,
        position: Int?,
        reason: Int?
    ): GsonProfileImage {
        val body = getMultiPartImage(image)
        val partPosition = getMultiPartPosition(position)
        // A service is requested from the factory on every addItem call rather than kept in a
        // field.
        val service = getService()
        val reasonBody = getReasonRequestBody(reason)
        return service.addItem(body, partPosition, reasonBody)
    }

    private suspend fun getService() : ImageService {
        return serviceFactory.create(ImageService::class.java)
    }

    private fun getMultiPartImage(image: File) = MultipartBody.Part.createFormData(
        "image",
        image.path,
        RequestBody.create("image/*".toMediaTypeOrNull(), image)
    )

    /**
     * A null position gives a null part, which is passed on as null to the service.
     */
    private fun getMultiPartPosition(position: Int?) = if (position != null) {
        MultipartBody.Part.createFormData("position", position.toString())
    } else null

    /**
     * A reason body is always produced; for example, reason 3 becomes the text "3", and a null
     * reason becomes an empty text body.
     */
    private fun getReasonRequestBody(reasonId: Int?): RequestBody {
        return if (reasonId != null) {
            val mediaType = "text/plain".toMediaTypeOrNull()
            RequestBody.create(mediaType, reasonId.toString())
        } else RequestBody.create("text/plain".toMediaTypeOrNull(), "")
    }
}
