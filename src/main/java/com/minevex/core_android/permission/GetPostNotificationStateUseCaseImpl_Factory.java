/*
 * Dagger factory that builds GetPostNotificationStateUseCaseImpl around an Activity. The Activity
 * is fetched from the provider on each get(), so each use case is tied to whichever Activity that
 * provider returns at that moment.
 */
package com.minevex.core_android.permission;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPostNotificationStateUseCaseImpl_Factory implements Factory<GetPostNotificationStateUseCaseImpl> {
  private final Provider<Activity> activityProvider;

  public GetPostNotificationStateUseCaseImpl_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GetPostNotificationStateUseCaseImpl get() {
    return newInstance(activityProvider.get());
  }

  public static GetPostNotificationStateUseCaseImpl_Factory create(
      Provider<Activity> activityProvider) {
    return new GetPostNotificationStateUseCaseImpl_Factory(activityProvider);
  }

  /**
   * Direct constructor call for callers that already hold the Activity.
   */
  public static GetPostNotificationStateUseCaseImpl newInstance(Activity activity) {
    return new GetPostNotificationStateUseCaseImpl(activity);
  }
}
