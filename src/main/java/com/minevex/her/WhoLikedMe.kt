/*
 * Loads the profiles that liked the current user from the profiles service, wraps any stream error
 * in HerApiException and converts each item with toWhoLikedMeProfile.
 */
package com.minevex.her

import com.minevex.her.models.exception.HerApiException
import com.minevex.her.models.wholikedme.WhoLikedMeProfile
import com.minevex.her.profiles.RetrofitProfilesService
import retrofit2.HttpException
import rx.Observable

class WhoLikedMe(private val retrofitProfilesService: RetrofitProfilesService) {
    fun profiles(offset: Int?, limit : Int? = null): Observable<List<WhoLikedMeProfile>> {
        return  retrofitProfilesService
            .profilesThatLikedMe(offset, limit)
            .onErrorResumeNext {
                    // HTTP failures keep their status code, while any other error is wrapped with
                    // only its cause.
                    if (it is HttpException) {
                        Observable.error(HerApiException(it.code(), it))
                    } else {
                        Observable.error(HerApiException(cause = it))
                    }
                }
                .map { it.map { it.toWhoLikedMeProfile() } }
    }
}
