/*
 * Supplies ProfileViewWrapperViewModel instances, which take no constructor arguments. The holder
 * class creates the single shared factory the first time create runs, and get builds a new view
 * model on each call.
 */
package com.minevex.her.profile;

import dagger.internal.Factory;

public final class ProfileViewWrapperViewModel_Factory implements Factory<ProfileViewWrapperViewModel> {
  @Override
  public ProfileViewWrapperViewModel get() {
    return newInstance();
  }

  public static ProfileViewWrapperViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileViewWrapperViewModel newInstance() {
    return new ProfileViewWrapperViewModel();
  }

  private static final class InstanceHolder {
    private static final ProfileViewWrapperViewModel_Factory INSTANCE = new ProfileViewWrapperViewModel_Factory();
  }
}
