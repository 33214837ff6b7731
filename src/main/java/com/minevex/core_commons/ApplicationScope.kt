package com.minevex.core_commons

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * A Dagger [Qualifier] used for [CoroutineScope] injections
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
