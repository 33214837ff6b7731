/*
 * Dagger subcomponent for the who-liked-me screen. The builder binds a Context, and inject fills
 * HerWhoLikedMeFragment using HerWhoLikedMeSubModule and the DiscoverComponent contract.
 */
package com.minevex.her.di

import android.content.Context
import com.minevex.discoverprofiles.di.DiscoverComponent
import com.minevex.her.wholikedme.ui.HerWhoLikedMeFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [HerWhoLikedMeSubModule::class])
interface HerWhoLikedMeComponent : DiscoverComponent {
    fun inject(fragment: HerWhoLikedMeFragment)

    @Subcomponent.Builder
    interface Builder {

        fun build(): HerWhoLikedMeComponent

        // build needs this Context to have been set first.
        fun context(@BindsInstance context: Context): Builder
    }
}
