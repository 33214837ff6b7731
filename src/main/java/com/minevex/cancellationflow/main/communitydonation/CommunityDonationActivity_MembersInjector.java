/*
 * Sets the product request launcher on a CommunityDonationActivity. create wraps one provider.
 * injectMembers fetches a launcher from that provider and passes it to the static inject method,
 * which calls the activity's setter.
 */
package com.minevex.cancellationflow.main.communitydonation;

import com.minevex.cancellationflow.main.common.data.ProductRequestLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityDonationActivity_MembersInjector implements MembersInjector<CommunityDonationActivity> {
  private final Provider<ProductRequestLauncher> productRequestLauncherProvider;

  public CommunityDonationActivity_MembersInjector(
      Provider<ProductRequestLauncher> productRequestLauncherProvider) {
    this.productRequestLauncherProvider = productRequestLauncherProvider;
  }

  public static MembersInjector<CommunityDonationActivity> create(
      Provider<ProductRequestLauncher> productRequestLauncherProvider) {
    return new CommunityDonationActivity_MembersInjector(productRequestLauncherProvider);
  }

  @Override
  public void injectMembers(CommunityDonationActivity instance) {
    // Calls the provider once per injection.
    injectSetProductRequestLauncher$feature_cancellationflow_release(instance, productRequestLauncherProvider.get());
  }

  /**
   * The call is bound to the setter's module-suffixed name, so renaming the setter or changing its
   * visibility breaks it.
   */
  public static void injectSetProductRequestLauncher$feature_cancellationflow_release(
      CommunityDonationActivity instance, ProductRequestLauncher productRequestLauncher) {
    instance.setProductRequestLauncher$her(productRequestLauncher);
  }
}
