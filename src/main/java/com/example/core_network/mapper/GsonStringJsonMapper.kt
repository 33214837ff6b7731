/*
 * Wraps Gson for the StringJsonMapper contract. Both directions catch any exception, log it
 * through DevLogger and return null, so callers see failure only as a null result.
 */
package com.example.core_network.mapper

import com.google.gson.Gson
import com.minevex.corecontracts.logger.DevLogger
import com.minevex.corecontracts.preferences.StringJsonMapper
import javax.inject.Inject

class GsonStringJsonMapper @Inject constructor(
    private val gson: Gson,
    private val logger: DevLogger
) : StringJsonMapper {

    override fun <T : Any?> mapFromJsonStringToObject(jsonString: String, clazz: Class<T>): T? {
        return try {
            gson.fromJson(jsonString, clazz)
        } catch (exception: Exception) {
            // Parse failures are logged as errors naming the target class, while serialization
            // failures are only logged as warnings.
            logger.logError(exception, "Gson error to parse" + clazz.name)
            null
        }
    }

    override fun <T : Any?> mapFromObjectToJsonString(value: T): String? {
        return try {
            gson.toJson(value)
        } catch (exception: Exception) {
            logger.logWarning(exception)
            null
        }
    }
}
