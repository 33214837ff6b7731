/*
 * Supplies one NavigatorImpl per component as the Navigator interface, created with no
 * dependencies.
 */
package com.minevex.her.di

import com.minevex.coreui.navigator.Navigator
import com.minevex.her.NavigatorImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object NavigatorModule {

    @Provides
    @Singleton
    fun providesNavigator(): Navigator = NavigatorImpl()
}
