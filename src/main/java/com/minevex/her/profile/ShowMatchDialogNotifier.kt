/*
 * Forwards a new match to the application-wide newMatchUseCase, passing only the matched profile's
 * id.
 */
package com.minevex.her.profile

import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.util.HerApplication

internal suspend fun notifyNewMatch(match: NewMatch) {
    HerApplication.instance.newMatchUseCase.notifyNewMatch(match.profile.id)
}
