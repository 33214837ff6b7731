/*
 * Sets the two launcher fields of a BaseCancellationFlowActivity from Dagger providers. create
 * wraps both providers in an injector. injectMembers then asks each provider for a value, the
 * manage-account launcher first and the product request launcher second. It hands each value to a
 * static inject method that calls the matching activity setter. The static methods can also be
 * called with instances already in hand, which skips the providers.
 */
package com.minevex.cancellationflow.main;

import com.minevex.cancellationflow.main.common.data.ProductRequestLauncher;
import com.minevex.coreui.ManageAccountLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCancellationFlowActivity_MembersInjector implements MembersInjector<BaseCancellationFlowActivity> {
  private final Provider<ManageAccountLauncher> manageAccountLauncherProvider;

  private final Provider<ProductRequestLauncher> productRequestLauncherProvider;

  public BaseCancellationFlowActivity_MembersInjector(
      Provider<ManageAccountLauncher> manageAccountLauncherProvider,
      Provider<ProductRequestLauncher> productRequestLauncherProvider) {
    this.manageAccountLauncherProvider = manageAccountLauncherProvider;
    this.productRequestLauncherProvider = productRequestLauncherProvider;
  }

  public static MembersInjector<BaseCancellationFlowActivity> create(
      Provider<ManageAccountLauncher> manageAccountLauncherProvider,
      Provider<ProductRequestLauncher> productRequestLauncherProvider) {
    return new BaseCancellationFlowActivity_MembersInjector(manageAccountLauncherProvider, productRequestLauncherProvider);
  }

  @Override
  public void injectMembers(BaseCancellationFlowActivity instance) {
    // Each injectMembers call invokes get on both providers. Whether the activity receives a
    // shared or a new launcher therefore depends on how each provider is bound, not on this class.
    injectSetManageAccountLauncher$feature_cancellationflow_release(instance, manageAccountLauncherProvider.get());
    injectSetProductRequestLauncher$feature_cancellationflow_release(instance, productRequestLauncherProvider.get());
  }

  /**
   * The $her suffix of the setter is the Kotlin name of an internal setter in module her.
   * Renaming or changing the setter's visibility breaks this call.
   */
  public static void injectSetManageAccountLauncher$feature_cancellationflow_release(
      BaseCancellationFlowActivity instance, ManageAccountLauncher manageAccountLauncher) {
    instance.setManageAccountLauncher$her(manageAccountLauncher);
  }

  /**
   * Counterpart of the manage-account method above. The same naming rule binds it to
   * setProductRequestLauncher$her.
   */
  public static void injectSetProductRequestLauncher$feature_cancellationflow_release(
      BaseCancellationFlowActivity instance, ProductRequestLauncher productRequestLauncher) {
    instance.setProductRequestLauncher$her(productRequestLauncher);
  }
}
