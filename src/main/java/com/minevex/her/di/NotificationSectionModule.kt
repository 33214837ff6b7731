/*
 * Exposes UnreadNotificationLiveState as UnreadCountersNotifier, one instance per component.
 * Dagger builds it through its injectable constructor, and the module is visible only within its
 * Kotlin module.
 */
package com.minevex.her.di

import com.minevex.corecontracts.notifications.UnreadCountersNotifier
import com.minevex.her.notifications.UnreadNotificationLiveState
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal interface NotificationSectionModule {

    @Singleton
    @Binds
    fun bindsUnreadNotificationLiveState(impl: UnreadNotificationLiveState): UnreadCountersNotifier
}
