/*
 * Binds logging, remote-config and notifier interfaces to concrete classes, and supplies the
 * Firebase remote-config instance. The @Binds methods create nothing themselves: Dagger constructs
 * each implementation through its own injectable constructor and returns it as the interface type.
 */
package com.minevex.her.di

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.minevex.corecontracts.billing.PostPurchaseNotifier
import com.minevex.corecontracts.logger.DevLogger
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository
import com.minevex.coredata.logger.HerDevLogger
import com.minevex.her.analytics.remoteconfig.FirebaseRemoteConfigRepository
import com.minevex.her.premium.PostPurchaseNotifierImpl
import com.minevex.her.profile.feelings.notifier.FeelingCreatedNotifier
import com.minevex.her.profile.feelings.notifier.FeelingCreatedNotifierImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
interface HerDiscoverTabsModule {

    @Binds
    fun bindDevLogger(logger: HerDevLogger): DevLogger

    @Binds
    fun bindRemoteConfigRepository(repository: FirebaseRemoteConfigRepository): RemoteConfigRepository

    @Binds
    @Singleton
    fun bindsFeelingCreatedNotifier(feelingCreatedNotifierImpl: FeelingCreatedNotifierImpl): FeelingCreatedNotifier

    @Binds
    @Singleton
    fun bindsPostPurchaseNotifier(postPurchaseNotifierImpl: PostPurchaseNotifierImpl): PostPurchaseNotifier

    companion object {
        @Provides
        fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = Firebase.remoteConfig
    }
}
