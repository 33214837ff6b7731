/*
 * Converts JSON strings to instances of a given Class and objects back to JSON, and both results
 * are nullable.
 */
package com.minevex.corecontracts.preferences

interface StringJsonMapper {
    fun <T> mapFromJsonStringToObject(jsonString: String, clazz: Class<T>): T?
    fun <T> mapFromObjectToJsonString(value: T): String?
}
