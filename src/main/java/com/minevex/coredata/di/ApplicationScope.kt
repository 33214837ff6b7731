package com.minevex.coredata.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier to provide a supervised application-wide scope.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ApplicationScope
