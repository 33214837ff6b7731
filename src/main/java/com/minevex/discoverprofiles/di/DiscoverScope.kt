/*
 * Dagger scope annotation, retained at runtime, for discover-feature bindings.
 */
package com.minevex.discoverprofiles.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DiscoverScope
