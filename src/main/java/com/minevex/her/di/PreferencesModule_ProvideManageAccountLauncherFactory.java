/*
 * Supplies the ManageAccountLauncher from the PreferencesModule object. It needs no inputs, so
 * create() returns one lazily built shared factory, and each get() asks the module again and
 * checks the result for null.
 */
package com.minevex.her.di;

import com.minevex.coreui.ManageAccountLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesModule_ProvideManageAccountLauncherFactory implements Factory<ManageAccountLauncher> {
  @Override
  public ManageAccountLauncher get() {
    return provideManageAccountLauncher();
  }

  public static PreferencesModule_ProvideManageAccountLauncherFactory create() {
    // Always returns the same instance, which is safe to share because the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static ManageAccountLauncher provideManageAccountLauncher() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideManageAccountLauncher());
  }

  /**
   * JVM class initialization builds INSTANCE once, the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final PreferencesModule_ProvideManageAccountLauncherFactory INSTANCE = new PreferencesModule_ProvideManageAccountLauncherFactory();
  }
}
