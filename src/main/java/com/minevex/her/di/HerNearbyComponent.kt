/*
 * Dagger subcomponent for the nearby screen. Its builder takes a Context as a bound instance, and
 * inject fills HerNearByFragment's fields from HerNearbySubModule and the DiscoverComponent
 * contract.
 */
package com.minevex.her.di

import android.content.Context
import com.minevex.discoverprofiles.di.DiscoverComponent
import com.minevex.her.nearby.HerNearByFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [HerNearbySubModule::class])
interface HerNearbyComponent : DiscoverComponent {
    fun inject(fragment: HerNearByFragment)

    @Subcomponent.Builder
    interface Builder {

        fun build(): HerNearbyComponent

        // Call context before build, because the bound Context is part of this graph.
        fun context(@BindsInstance context: Context): Builder
    }
}
