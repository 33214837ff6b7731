/*
 * Fills three injectable fields of PremiumPurchaseActivity by direct assignment: a post-purchase
 * notifier, a navigator and a remote config repository. injectMembers asks each provider for one
 * value per call, in that order, and passes each result to the matching static setter. The setters
 * can also be called on their own to set a single field. The fields must be visible from this
 * package, since they are assigned without accessors.
 */
package com.minevex.her.premium;

import com.minevex.corecontracts.billing.PostPurchaseNotifier;
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumPurchaseActivity_MembersInjector implements MembersInjector<PremiumPurchaseActivity> {
  private final Provider<PostPurchaseNotifier> postPurchaseNotifierProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public PremiumPurchaseActivity_MembersInjector(
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.postPurchaseNotifierProvider = postPurchaseNotifierProvider;
    this.navigatorProvider = navigatorProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  public static MembersInjector<PremiumPurchaseActivity> create(
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new PremiumPurchaseActivity_MembersInjector(postPurchaseNotifierProvider, navigatorProvider, remoteConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(PremiumPurchaseActivity instance) {
    // Each call takes a fresh get from every provider, so whether the activity shares these
    // objects with others depends on how those providers are scoped.
    injectPostPurchaseNotifier(instance, postPurchaseNotifierProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
  }

  public static void injectPostPurchaseNotifier(PremiumPurchaseActivity instance,
      PostPurchaseNotifier postPurchaseNotifier) {
    // Overwrites any value already in the field; the order of these three assignments does not
    // matter, since none reads another.
    instance.postPurchaseNotifier = postPurchaseNotifier;
  }

  public static void injectNavigator(PremiumPurchaseActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectRemoteConfigRepository(PremiumPurchaseActivity instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
