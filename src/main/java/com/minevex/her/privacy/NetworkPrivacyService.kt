/*
 * Adapts the Retrofit privacy endpoints to the RemotePrivacyService contract. Data export turns
 * any failure into HerApiException. Targeting and deletion never error and report Success or
 * Failure instead.
 */
package com.minevex.her.privacy

import com.minevex.her.HerApiException
import com.minevex.her.fromHttpError
import com.minevex.her.models.SuccessOrFailResult
import com.minevex.her.models.privacy.RemotePrivacyService
import retrofit2.HttpException
import rx.Observable

class NetworkPrivacyService(private val retrofitPrivacyService: RetrofitPrivacyService) : RemotePrivacyService {
    override fun sendMeMyData(): Observable<Unit> {
        return retrofitPrivacyService.sendMeMyData()
            .onErrorResumeNext {
                if (it is HttpException) {
                    Observable.error<Void>(HerApiException(it.code(), it.fromHttpError()))
                } else {
                    Observable.error<Void>(HerApiException(cause = it))
                }
            }
            .map { Unit }
    }

    override fun allowTargeting(allow: Boolean): Observable<SuccessOrFailResult> {
        return retrofitPrivacyService.allowTargeting(GsonAllowAdTargeting(allow))
            .map { SuccessOrFailResult.Success as SuccessOrFailResult }
            .onErrorReturn { SuccessOrFailResult.Failure }
    }

    override fun deleteMyData(): Observable<SuccessOrFailResult> {
        return retrofitPrivacyService.deleteMyData()
            .map { SuccessOrFailResult.Success as SuccessOrFailResult }
            .onErrorReturn { SuccessOrFailResult.Failure }
    }
}
