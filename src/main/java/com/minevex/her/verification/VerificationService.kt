/*
 * Backend operations of the verification flow. Each one either marks a specific alert as shown or
 * uploads a selfie file, and emits the user's resulting verified status.
 */
package com.minevex.her.verification

import com.minevex.her.models.users.VerifiedStatus
import java.io.File
import rx.Observable

interface VerificationService {
    fun markVerifiedAlertShown(): Observable<VerifiedStatus>

    fun markInitialAlertShown(): Observable<VerifiedStatus>

    fun markRejectedAlertShown(): Observable<VerifiedStatus>

    fun markNoFacePhotoAlertShown(): Observable<VerifiedStatus>

    fun uploadVerificationSelfie(img: File): Observable<VerifiedStatus>
}
