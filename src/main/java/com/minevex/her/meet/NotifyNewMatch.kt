/*
 * Forwards a new match's profile id to the application-wide new-match use case.
 */
package com.minevex.her.meet

import com.minevex.corecontracts.match.NewMatchUseCase
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.util.HerApplication

suspend fun notifyNewMatchProfile(match: NewMatch) {
    HerApplication.instance.newMatchUseCase.notifyNewMatch(match.profile.id)
}
