/*
 * Adapts the Retrofit verification API to VerificationService. The selfie upload wraps the file as
 * a multipart part. Each alert-shown marker sends a PATCH carrying a VerificationStatusRequest
 * built by its own factory method. Every response is then mapped from its Gson form to
 * VerifiedStatus.
 */
package com.minevex.her.verification

import com.minevex.her.OkHttpMediaTypes
import com.minevex.her.models.users.VerifiedStatus
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import rx.Observable

class NetworkVerificationService(
    private val verificationService: RetrofitVerificationService
) : VerificationService {

    override fun uploadVerificationSelfie(imageFile: File): Observable<VerifiedStatus> {
        // The body reads the file only when the request is written, so the file must still exist
        // when the returned Observable is subscribed.
        val fileBody = imageFile.asRequestBody(OkHttpMediaTypes.IMAGE.type)
        val photo: MultipartBody.Part =
            MultipartBody.Part.createFormData("image", imageFile.name, fileBody)
        return verificationService.submitVerificationSelfie(photo).map {
            it.toVerifiedStatus()
        }
    }

    override fun markInitialAlertShown(): Observable<VerifiedStatus> {
        return verificationService.updateVerificationStatus(
            VerificationStatusRequest.initialShown()
        ).map { it.toVerifiedStatus() }
    }

    override fun markRejectedAlertShown(): Observable<VerifiedStatus> {
        return verificationService.updateVerificationStatus(
            VerificationStatusRequest.rejectedShown()
        ).map { it.toVerifiedStatus() }
    }

    override fun markVerifiedAlertShown(): Observable<VerifiedStatus> {
        return verificationService.updateVerificationStatus(VerificationStatusRequest.verifiedShown()).map { it.toVerifiedStatus() }
    }

    override fun markNoFacePhotoAlertShown(): Observable<VerifiedStatus> {
        return verificationService.updateVerificationStatus(
            VerificationStatusRequest.noFaceAlertShown()
        ).map { it.toVerifiedStatus() }
    }
}
