/*
 * Pagination switch for who-liked-me that always reports enabled and needs no injected
 * dependencies.
 */
package com.minevex.her.wholikedme.domain

import com.minevex.corecontracts.discover.DiscoverUseCases
import javax.inject.Inject

class IsWhoLikedMePaginationEnabled @Inject constructor() : DiscoverUseCases.IsPaginationEnabled {

    override fun invoke(): Boolean = true
}
