package com.minevex.her.initialization

import android.content.Context

import androidx.startup.Initializer

import com.minevex.her.util.HerApplication
import com.minevex.her.util.network.RetroCalls

class RetroCallsInitializer : Initializer<RetroCalls> {
    override fun create(context: Context): RetroCalls {
        // Hilt builds the single RetroCalls and injects it into the application; other
        // initializers list this class to get it first.
        return HerApplication.instance.retroCalls
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
