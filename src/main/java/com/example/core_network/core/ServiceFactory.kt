/*
 * Creates API service implementations; may suspend for client setup.
 */
package com.example.core_network.core

interface ServiceFactory {
    suspend fun <T> create(clazz: Class<T>): T
}
