/*
 * Initializes the RudderstackHer singleton with the context at startup and returns it as the
 * component; no other initializer has to run first.
 */
package com.minevex.her.initialization

import android.content.Context

import androidx.startup.Initializer

import com.minevex.her.analytics.RudderstackHer

class RudderstackInitializer : Initializer<RudderstackHer> {
    override fun create(context: Context): RudderstackHer {
        RudderstackHer.initialize(context)
        return RudderstackHer
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
