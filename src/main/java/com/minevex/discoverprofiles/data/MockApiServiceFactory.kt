/*
 * Implements ApiServiceFactory with an injectable no-argument constructor so Dagger can supply it.
 */
package com.minevex.discoverprofiles.data

import com.minevex.coredata.service.ApiServiceFactory
import javax.inject.Inject

class MockApiServiceFactory @Inject constructor() : ApiServiceFactory {
    override fun <T> create(className: Class<T>): T =
        TODO("Not yet implemented")
}
