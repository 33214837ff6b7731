/*
 * Declares the two verification endpoints for Retrofit: a multipart POST carrying the selfie
 * photo, and a PATCH sending a status body. Both answer with an Observable of GsonVerifiedStatus.
 */
package com.minevex.her.verification

import com.minevex.her.models.users.GsonVerifiedStatus
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import rx.Observable

interface RetrofitVerificationService {

    @Multipart
    @POST("/v4/account/verification/photos")
    fun submitVerificationSelfie(@Part image: MultipartBody.Part): Observable<GsonVerifiedStatus>

    @PATCH("/v4/account/verification/status")
    fun updateVerificationStatus(@Body status: VerificationStatusRequest): Observable<GsonVerifiedStatus>
}
