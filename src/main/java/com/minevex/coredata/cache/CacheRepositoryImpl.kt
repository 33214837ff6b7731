/*
 * Caches objects as JSON strings in Preferences and returns them only while each key's lifetime
 * lasts. set writes the serialized value and then stamps the key's save time through
 * FeatureExpirationTimer. get first asks the timer whether that save time plus the key's time to
 * live has passed. If it has, get returns null; otherwise it reads and deserializes the string.
 * Both run on the injected IO dispatcher.
 */
package com.minevex.coredata.cache

import com.minevex.core_commons.IoDispatcher
import com.minevex.corecontracts.appconfig.AppConfigRepository
import com.minevex.corecontracts.cache.CacheRepository
import com.minevex.corecontracts.clock.FeatureExpirationTimer
import com.minevex.corecontracts.preferences.Preferences
import com.minevex.corecontracts.preferences.StringJsonMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CacheRepositoryImpl @Inject constructor(
    private val preferences: Preferences,
    private val featureExpirationTimer: FeatureExpirationTimer,
    private val jsonMapper: StringJsonMapper,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val appConfigRepository: AppConfigRepository
) : CacheRepository {

    /**
     * A key that was never stamped reads as saved at time zero, so it counts as expired and get
     * returns null.
     */
    override suspend fun <T> get(key: String, clazz: Class<T>): T? {
        return withContext(dispatcher) {
            if (isCacheExpired(key)) return@withContext null
            val jsonSavedObject = preferences.getString(key, "") ?: ""
            return@withContext jsonMapper.mapFromJsonStringToObject(jsonSavedObject, clazz)
        }
    }

    /**
     * The stamp follows the write, so the lifetime counts from the latest set call.
     */
    override suspend fun <T> set(key: String, value: T?) {
        withContext(dispatcher) {
            val jsonValue = jsonMapper.mapFromObjectToJsonString(value)
            preferences.putString(key, jsonValue)
            featureExpirationTimer.updateAccessedKeyTime(key)
        }
    }

    override suspend fun clear(key: String) {
        preferences.remove(key)
    }

    /**
     * For example, "AB_TESTS_KEY" saved at t outside testing stays valid until the clock passes t
     * + 1,800,000 ms. Zero-lifetime keys expire once the clock moves past their save millisecond.
     */
    private suspend fun isCacheExpired(key: String): Boolean {
        val timeToLive = getKeyTimeToLive(key)
        return featureExpirationTimer.isKeyExpired(key, timeToLive)
    }

    // Keys without a configured lifetime get a time to live of zero.
    private suspend fun getKeyTimeToLive(key: String): Long = mapOf(
        "AB_TESTS_KEY" to if (appConfigRepository.isTestingEnvironment()) TWO_MINUTES_IN_MILLIS else HALF_HOUR_IN_MILLIS
    )[key] ?: 0L

    companion object {
        private const val HALF_HOUR_IN_MILLIS: Long = 1000 * 60 * 30
        private const val ONE_WEEK_IN_MILLIS: Long = 1000 * 60 * 60 * 24 * 7
        private const val TWO_MINUTES_IN_MILLIS: Long = 1000 * 60 * 2
    }
}
