/*
 * Dagger module that supplies the like notifier and the new-match use case. @Singleton keeps one
 * instance per component, so every injector shares the same flow.
 */
package com.minevex.feature_alllikes

import com.minevex.corecontracts.match.NewMatchUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object FeaturedAllLikesDi {

    @Provides
    @Singleton
    fun providesFeaturedLikeNotifier(): FeaturedLikeNotifier {
        return FeaturedLikeNotifier()
    }

    @Provides
    @Singleton
    fun providesNewMatchUseCase(): NewMatchUseCase {
        return NewMatchUseCaseImpl()
    }
}
