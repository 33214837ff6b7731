/*
 * Builds a FirebaseRemoteConfigRepository without dependency injection, using the default Remote
 * Config instance, a Gson-backed mapper and loggers. Each create call makes new mapper and logger
 * instances.
 */
package com.minevex.her.analytics.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.minevex.core_network.mapper.GsonStringJsonMapper
import com.minevex.coredata.logger.HerDevLogger

class FirebaseRemoteConfigRepositoryFactory {

    fun create(): FirebaseRemoteConfigRepository {
        return FirebaseRemoteConfigRepository(
            Firebase.remoteConfig,
            GsonStringJsonMapper(Gson(), HerDevLogger()),
            HerDevLogger()
        )
    }
}
