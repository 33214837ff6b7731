/*
 * Creates UserStatusMediator at startup. Because CrashlyticsInitializer is listed as a dependency,
 * the startup library runs it first, so the CrashlyticsTree is already planted in Timber when the
 * mediator is built.
 */
package com.minevex.her.initialization

import android.content.Context
import androidx.startup.Initializer
import com.minevex.her.settings.mediators.UserStatusMediator

class UserStatusMediatorInitializer : Initializer<UserStatusMediator> {
    override fun create(context: Context): UserStatusMediator {
        return UserStatusMediator(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>?>> {
        return listOf(
            CrashlyticsInitializer::class.java
        )
    }
}
