/*
 * Takes a property that was saved with no value and reports it to the activity as a skipped
 * property.
 */
package com.minevex.her.login.profile

import com.minevex.her.models.profiles.ProfileProperty

internal class EmptySaveHandler(private val activity: FillNewProfileActivity) : (ProfileProperty) -> Unit {
    override fun invoke(emptyProperty: ProfileProperty) {
        activity.trackSkippedProperty(emptyProperty)
    }
}
