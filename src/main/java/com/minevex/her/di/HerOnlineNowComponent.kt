/*
 * Dagger subcomponent for the online-now screen. A Context is bound through the builder, and
 * inject populates HerOnlineNowFragment from HerOnlineNowSubModule and the DiscoverComponent
 * contract.
 */
package com.minevex.her.di

import android.content.Context
import com.minevex.discoverprofiles.di.DiscoverComponent
import com.minevex.her.onlinenow.HerOnlineNowFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [HerOnlineNowSubModule::class])
interface HerOnlineNowComponent : DiscoverComponent {
    fun inject(fragment: HerOnlineNowFragment)

    @Subcomponent.Builder
    interface Builder {

        fun build(): HerOnlineNowComponent

        // The Context must be supplied here before build is called.
        fun context(@BindsInstance context: Context): Builder
    }
}
