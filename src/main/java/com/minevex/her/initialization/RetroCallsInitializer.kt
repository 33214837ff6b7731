package com.minevex.her.initialization

import android.content.Context

import androidx.startup.Initializer

import com.minevex.her.util.network.RetroCalls

class RetroCallsInitializer : Initializer<RetroCalls> {
    override fun create(context: Context): RetroCalls {
        // initialize must come before getInstance, and other initializers list this class to get
        // that order.
        RetroCalls.initialize()
        return RetroCalls.getInstance()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
