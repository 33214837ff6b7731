/*
 * Declares one generic factory method that returns an instance for a given class.
 */
package com.minevex.coredata.service

interface ApiServiceFactory {
    fun <T> create(className: Class<T>): T
}
