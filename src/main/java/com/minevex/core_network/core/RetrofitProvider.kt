/*
 * Builds one Retrofit instance on first use, picking the test or production base URL from the app
 * configuration and attaching the shared OkHttpClient and a Gson converter. provide must be called
 * from a coroutine because the environment check suspends.
 */
package com.minevex.core_network.core

import com.google.gson.Gson
import com.minevex.corecontracts.appconfig.AppConfigRepository
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class RetrofitProvider @Inject constructor(
    private val appConfigRepository: AppConfigRepository,
    private val okHttpClientProvider: OkHttpClientProvider,
    private val gson: Gson
) {
    private lateinit var retrofit: Retrofit

    private suspend fun initRetrofitIfNeeded() {
        if (::retrofit.isInitialized) return

        // The environment is read only once, so later changes in AppConfigRepository do not affect
        // the Retrofit instance that has already been built.
        val baseUrl =
            if (isTestingApi()) {
                "https://testapi.datingapp.example/"
            } else {
                "https://api.datingapp.example/"
            }

        retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl)
            .client(okHttpClientProvider.provide())
            .build()
    }

    suspend fun provide(): Retrofit {
        initRetrofitIfNeeded()
        return retrofit
    }

    private suspend fun isTestingApi(): Boolean {
        return appConfigRepository.isTestingEnvironment()
    }
}
