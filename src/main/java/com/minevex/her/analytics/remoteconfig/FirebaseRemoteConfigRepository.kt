/*
 * Reads typed feature flags from Firebase Remote Config and falls back to each flag's own default.
 * getFlagValue picks a reader by the flag's subtype. Each reader first checks through
 * isKeyExistent that the backend served the value, and otherwise returns flag.defaultValue. JSON
 * flags are read as strings and parsed by the injected mapper, and their default string is parsed
 * the same way when needed.
 */
package com.minevex.her.analytics.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.minevex.corecontracts.logger.DevLogger
import com.minevex.corecontracts.preferences.StringJsonMapper
import com.minevex.corecontracts.remoteconfig.BooleanTypeFlag
import com.minevex.corecontracts.remoteconfig.EnableUnmatchChats
import com.minevex.corecontracts.remoteconfig.JsonObjectTypeFlag
import com.minevex.corecontracts.remoteconfig.LongTypeFlag
import com.minevex.corecontracts.remoteconfig.RemoteConfigFlags
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository
import com.minevex.corecontracts.remoteconfig.StringTypeFlag
import javax.inject.Inject

class FirebaseRemoteConfigRepository @Inject constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val jsonMapper: StringJsonMapper,
    private val logger: DevLogger
) : RemoteConfigRepository {

    private val suffix: String by lazy {
        ""
    }

    /**
     * The when has no else branch, so it must cover every RemoteConfigFlags subtype. Its result is
     * cast to R unchecked, so each flag type's R has to match what its reader returns.
     */
    override fun <D, R : Any> getFlagValue(flag: RemoteConfigFlags<D, R>): R {
        return when (flag) {
            is StringTypeFlag -> getFirebaseStringValue(flag)
            is BooleanTypeFlag -> getFirebaseBooleanValue(flag)
            is JsonObjectTypeFlag -> getFirebaseJsonValue(flag)
            is LongTypeFlag -> getFirebaseLongValue(flag)
        } as R
    }

    /**
     * An empty remote string and one the mapper can't parse (it returns null) both fall back to
     * the parsed default; for example, a remote value of "" gives the default object.
     */
    private fun <R : Any> getFirebaseJsonValue(flag: JsonObjectTypeFlag<R>): R {
        val jsonString = getFirebaseStringValue(flag)
        return if (jsonString.isEmpty()) {
            getJsonObjectDefaultValue(flag)
        } else {
            jsonMapper.mapFromJsonStringToObject(jsonString, flag.clazz)
                ?: getJsonObjectDefaultValue(flag)
        }
    }

    /**
     * The default goes through the same mapper, but a default that fails to parse throws instead
     * of yielding null, so a bad default shows up on the first read.
     */
    private fun <R : Any> getJsonObjectDefaultValue(flag: JsonObjectTypeFlag<R>): R {
        return jsonMapper.mapFromJsonStringToObject(flag.defaultValue, flag.clazz)
            ?: throw Exception("${flag.clazz} defaultValue cannot be parsed to json")
    }

    /**
     * Shared by string and JSON flags, this reader needs the flag's defaultValue to be a String
     * for the cast to succeed.
     */
    private fun <D, R : Any> getFirebaseStringValue(flag: RemoteConfigFlags<D, R>): String {
        val remoteValue = firebaseRemoteConfig.getValue(flag.key)
        return if (remoteValue.isKeyExistent(flag.key)) remoteValue.asString() else flag.defaultValue as String
    }

    private fun getFirebaseLongValue(flag: LongTypeFlag): Long {
        val remoteValue = firebaseRemoteConfig.getValue(flag.key)
        return if (remoteValue.isKeyExistent(flag.key)) remoteValue.asLong() else flag.defaultValue
    }

    private fun getFirebaseBooleanValue(flag: BooleanTypeFlag): Boolean {
        // The lookup may use the suffixed key, while isKeyExistent gets the plain key, which it
        // uses only in the warning text.
        val key = flag.addKeySuffix()
        val remoteValue = firebaseRemoteConfig.getValue(key)
        return if (remoteValue.isKeyExistent(flag.key)) remoteValue.asBoolean() else flag.defaultValue
    }

    private fun FirebaseRemoteConfigValue.isKeyExistent(key: String): Boolean {
        // Values from in-app or static defaults count as absent, so a default installed with
        // setDefaultsAsync gives way to flag.defaultValue. Every such read logs a warning.
        val isRemote = source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE
        if (!isRemote) {
            logger.logWarning("Firebase remote config key:$key doesn't exist")
        }
        return isRemote
    }

    // Only the unmatch-in-chats flag is looked up with the key suffix appended
     private fun BooleanTypeFlag.addKeySuffix(): String = if(this is EnableUnmatchChats) {
         "${key}$suffix"
     } else {
         key
     }
}
