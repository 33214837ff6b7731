package com.minevex.her

import android.content.pm.ApplicationInfo
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.minevex.her.util.HerApplication
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class RetrofitCommonInterceptors {
    fun applyTo(clientBuilder: OkHttpClient.Builder) {

        val loggingInterceptor = HttpLoggingInterceptor()
        // In debuggable builds BODY logs full headers and bodies, so any sensitive header other
        // than Authorization still appears in the log. Other builds log nothing.
        val debuggable =
            (HerApplication.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        loggingInterceptor.level =
            if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // Keep auth tokens out of the request log
        loggingInterceptor.redactHeader("Authorization")

        clientBuilder.interceptors().add(loggingInterceptor)

        // Create Chucker Collector
        val chuckerCollector = ChuckerCollector(
            context = HerApplication.instance,
            showNotification = false,
            retentionPeriod = RetentionManager.Period.ONE_HOUR
        )

        // Create Chucker Interceptor
        val chuckerInterceptor = ChuckerInterceptor.Builder(HerApplication.instance)
            .collector(chuckerCollector)
            .build()
        // Added after the logging interceptor, so it runs later in the chain; transactions are
        // kept one hour and no notification is shown.
        clientBuilder.addInterceptor(chuckerInterceptor)
    }
}
