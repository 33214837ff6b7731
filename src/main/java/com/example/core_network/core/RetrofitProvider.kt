/*
 * Supplies one Retrofit instance built on first use with Gson conversion and the shared OkHttp
 * client. The base URL is picked at that moment from the app config's testing flag and stays fixed
 * for the life of this singleton, even if the flag later changes.
 */
package com.example.core_network.core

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
        // Returning early once built keeps the first chosen base URL.
        if(::retrofit.isInitialized) return
        retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(if (isTestingApi()) "https://testapi.app.example/" else "https://api.app.example/")
            .client(okHttpClientProvider.provide())
            .build()
    }

    suspend fun provide(): Retrofit {
        initRetrofitIfNeeded()
        return retrofit
    }

    private suspend fun isTestingApi(): Boolean = appConfigRepository.isTestingEnvironment()
}
