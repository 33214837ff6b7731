/*
 * Builds the profile repository through NewMeetProfilesRepository.initialize during app startup
 * and hands the result to the startup library, with no initializer it must wait for.
 */
package com.minevex.her.initialization

import android.content.Context
import androidx.startup.Initializer
import com.minevex.her.meet.NewMeetProfilesRepository

class NewMeetProfilesRepositoryInitializer : Initializer<NewMeetProfilesRepository> {
    override fun create(context: Context): NewMeetProfilesRepository {
        return NewMeetProfilesRepository.initialize()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
