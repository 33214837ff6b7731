/*
 * Supplies, from a suspending call, an instance of whatever service class is requested.
 */
package com.minevex.core_network.core

interface ServiceFactory {
    suspend fun <T> create(clazz: Class<T>): T
}
