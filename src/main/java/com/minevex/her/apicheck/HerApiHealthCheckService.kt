package com.minevex.her.apicheck

import retrofit2.HttpException
import rx.Observable
import rx.schedulers.Schedulers

class HerApiHealthCheckService(private val apiCheckService: RetrofitApiCheckService){

    /**
     * Runs api healthcheck and returns true if healthcheck succeeded or failed with any error other than
     * an [HttpException] with code 529.
     * Only returns false if we catch an [HttpException] with [HttpException.code()] == 529
     *
     * Always performs network request on the io scheduler
     */
    fun runHealthCheck(): Observable<Boolean> {
        // Each emitted response maps to true whatever its body holds, so only the error branch can
        // report an unhealthy API.
        return apiCheckService.getCheckStatus().subscribeOn(Schedulers.io()).map { true }.onErrorReturn { e ->
            when {
                e is HttpException && e.code() == 529 -> false
                else -> true
            }
        }
    }
}
