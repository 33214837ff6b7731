/*
 * Retrofit interface declaring a GET of /v4/abtests whose body is GsonABTests.
 */
package com.minevex.coredata.abtest

import com.minevex.her.models.abtests.GsonABTests
import retrofit2.http.GET

interface CoroutineAbTestService {

    @GET("/v4/abtests")
    fun abTests(): GsonABTests
}
