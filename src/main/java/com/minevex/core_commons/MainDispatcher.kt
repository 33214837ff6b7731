/*
 * Dagger qualifier that selects the Dispatchers.Main binding from CoroutinesModule.
 */
package com.minevex.core_commons

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDispatcher
