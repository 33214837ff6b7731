/*
 * Dagger qualifier that marks the self-profile variant of a binding, with class-file retention.
 */
package com.minevex.feature_profile

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(value = AnnotationRetention.BINARY)
annotation class SelfProfile
