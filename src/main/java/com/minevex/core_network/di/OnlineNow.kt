/*
 * Qualifier for telling apart injected bindings of one type tagged OnlineNow.
 */
package com.minevex.core_network.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OnlineNow
