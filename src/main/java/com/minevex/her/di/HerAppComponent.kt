/*
 * Dagger module that registers the listed screen subcomponents with whichever component includes
 * it.
 */
package com.minevex.her.di

import dagger.Module

@Module(
    subcomponents = [
        HerNearbyComponent::class,
        HerOnlineNowComponent::class,
        HerWhoViewedMeComponent::class,
        HerWhoViewedMeComponent::class,
    ]
)
interface HerAppComponent
