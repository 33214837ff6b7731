package com.minevex.coredata.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier to provide an IO dispatcher
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class IoDispatcher
