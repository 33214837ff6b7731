/*
 * Adapts the injected Gson to the StringJsonMapper contract, turning JSON text into instances of a
 * given class and objects back into JSON.
 */
package com.minevex.core_network.mapper

import com.google.gson.Gson
import com.minevex.corecontracts.logger.DevLogger
import com.minevex.corecontracts.preferences.StringJsonMapper
import javax.inject.Inject

class GsonStringJsonMapper @Inject constructor(
    private val gson: Gson,
    private val logger: DevLogger
) : StringJsonMapper {

    override fun <T> mapFromJsonStringToObject(jsonString: String, clazz: Class<T>): T? {
        return try {
            gson.fromJson(jsonString, clazz)
        } catch (e: Exception) {
            // Any parse failure is logged with the target class name and becomes null, so null
            // means failure to callers.
            logger.logError(e, "Gson error to parse" + clazz.name)
            null
        }
    }

    override fun <T> mapFromObjectToJsonString(value: T): String? {
        return try {
            gson.toJson(value)
        } catch (e: Exception) {
            logger.logWarning(e)
            null
        }
    }
}
