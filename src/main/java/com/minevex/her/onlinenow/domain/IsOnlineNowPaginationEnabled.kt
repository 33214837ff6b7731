/*
 * Pagination check for the online-now screen that always reports pagination as off.
 */
package com.minevex.her.onlinenow.domain

import com.minevex.corecontracts.discover.DiscoverUseCases
import javax.inject.Inject

class IsOnlineNowPaginationEnabled @Inject constructor(

) : DiscoverUseCases.IsPaginationEnabled {

    override fun invoke(): Boolean = false
}
