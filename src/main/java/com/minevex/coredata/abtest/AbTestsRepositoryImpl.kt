/*
 * Serves A/B test settings cache-first: an ABTests found under a fixed cache key is returned as
 * is, otherwise one is downloaded, converted with toABTests, stored under the same key and
 * returned. The whole lookup runs on the injected IO dispatcher.
 */
package com.minevex.coredata.abtest

import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.services.AbTestService
import com.minevex.corecontracts.abtest.AbTestRepository
import com.minevex.corecontracts.cache.CacheRepository
import com.minevex.her.models.abtests.ABTests
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AbTestsRepositoryImpl @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val cacheRepository: CacheRepository,
    private val serviceFactory: ServiceFactory
) : AbTestRepository {

    /**
     * Asks the factory for the service on every call; only downloadAbTest uses it.
     */
    private suspend fun getService() = serviceFactory.create(AbTestService::class.java)

    override suspend fun fetchAndCacheAbTests() = withContext(dispatcher) {
        // The early return skips the download whenever any cached value exists, so a cached value
        // is never refreshed by this method.
        cacheRepository.get("AB_TESTS_KEY", ABTests::class.java)?.let { return@withContext it }
        downloadAbTest().also {
            cacheAbTests(it)
        }
    }

    private suspend fun cacheAbTests(abTests: ABTests) {
        cacheRepository.set("AB_TESTS_KEY", abTests)
    }

    // Falls back to the default tests when the download fails
    private suspend fun downloadAbTest(): ABTests {
        return runCatching { getService().abTests().toABTests() }
            .getOrElse { ABTests.DEFAULT }
    }
}
