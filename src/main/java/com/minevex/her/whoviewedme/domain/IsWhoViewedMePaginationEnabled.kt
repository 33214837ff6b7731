/*
 * Implements the pagination flag for the who-viewed-me list; invoke always returns false, so
 * pagination stays off.
 */
package com.minevex.her.whoviewedme.domain

import com.minevex.corecontracts.discover.DiscoverUseCases
import javax.inject.Inject

class IsWhoViewedMePaginationEnabled @Inject constructor(

) : DiscoverUseCases.IsPaginationEnabled {

    override fun invoke(): Boolean {
        return false
    }
}
