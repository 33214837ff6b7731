package com.minevex.her.initialization

import android.content.Context

import androidx.startup.Initializer

import com.minevex.her.abtests.ABTestsService
import com.minevex.her.util.AndroidABTestsFileSerializer
import com.minevex.her.util.HerApplication
import com.minevex.her.util.network.RetroCalls

class AbTestServiceInitializer : Initializer<ABTestsService> {
    override fun create(context: Context): ABTestsService {
        // retroCalls relies on RetroCallsInitializer having run first, as declared in
        // dependencies().
        val retroCalls: RetroCalls = HerApplication.instance.retroCalls

        // The application context keeps the serializer from holding a shorter-lived context such
        // as an Activity.
        return ABTestsService(
            abTestsFileSerializer = AndroidABTestsFileSerializer(context = context.applicationContext),
            retrofitABTestsService = retroCalls.abService,
            false
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // The AbTestService is initialized after the RetroCalls to guarantee we have access to
        // all the API capabilities
        return listOf(RetroCallsInitializer::class.java)
    }

}
