/*
 * Remote contract for privacy actions as RxJava Observables: the data request emits only Unit,
 * while targeting and deletion report success or failure.
 */
package com.minevex.her.models.privacy

import com.minevex.her.models.SuccessOrFailResult
import rx.Observable

interface RemotePrivacyService {
    fun sendMeMyData(): Observable<Unit>
    fun allowTargeting(allow: Boolean): Observable<SuccessOrFailResult>
    fun deleteMyData(): Observable<SuccessOrFailResult>
}
