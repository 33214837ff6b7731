/*
 * Dagger subcomponent for the who-viewed-me screen. The builder binds a Context, and inject fills
 * HerWhoViewedMeFragment from HerWhoViewedMeSubModule and the DiscoverComponent contract.
 */
package com.minevex.her.di

import android.content.Context
import com.minevex.discoverprofiles.di.DiscoverComponent
import com.minevex.her.whoviewedme.HerWhoViewedMeFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [HerWhoViewedMeSubModule::class])
interface HerWhoViewedMeComponent : DiscoverComponent {
    fun inject(fragment: HerWhoViewedMeFragment)

    @Subcomponent.Builder
    interface Builder {

        fun build(): HerWhoViewedMeComponent

        // Set the Context before calling build, since the graph depends on it.
        fun context(@BindsInstance context: Context): Builder
    }
}
