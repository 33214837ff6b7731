/*
 * Produces UserLiveState by calling the providesUserLiveState method on the LiveStateModule
 * singleton. get() pulls a UserLocalRepository from its provider first and passes it in. The
 * static helper rejects a null result before the value reaches any dependent.
 */
package com.minevex.coredata.di;

import com.minevex.coredata.livestate.UserLiveState;
import com.minevex.coredata.user.UserLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveStateModule_ProvidesUserLiveStateFactory implements Factory<UserLiveState> {
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  public LiveStateModule_ProvidesUserLiveStateFactory(
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
  }

  @Override
  public UserLiveState get() {
    // Asks for the repository on each call, so each get() runs the module method again.
    return providesUserLiveState(userLocalRepositoryProvider.get());
  }

  public static LiveStateModule_ProvidesUserLiveStateFactory create(
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    return new LiveStateModule_ProvidesUserLiveStateFactory(userLocalRepositoryProvider);
  }

  public static UserLiveState providesUserLiveState(UserLocalRepository userLocalRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // because this binding does not allow null.
    return Preconditions.checkNotNullFromProvides(LiveStateModule.INSTANCE.providesUserLiveState(userLocalRepository));
  }
}
