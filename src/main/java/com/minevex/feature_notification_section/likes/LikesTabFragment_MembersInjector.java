/*
 * Fills the three injectable fields of a LikesTabFragment instance through Dagger's
 * MembersInjector contract. injectMembers pulls one value from each stored provider and hands it
 * to a static setter that writes the fragment's field directly, so those fields must stay
 * non-private and in this package. The static setters can also be called on their own to set a
 * single field, for example in a test.
 */
package com.minevex.feature_notification_section.likes;

import com.minevex.core_android.tooltip.TooltipFactory;
import com.minevex.coreui.ProfileFragmentFactory;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikesTabFragment_MembersInjector implements MembersInjector<LikesTabFragment> {
  private final Provider<ProfileFragmentFactory> factoryProvider;

  private final Provider<TooltipFactory> toolTipFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  public LikesTabFragment_MembersInjector(Provider<ProfileFragmentFactory> factoryProvider,
      Provider<TooltipFactory> toolTipFactoryProvider, Provider<Navigator> navigatorProvider) {
    this.factoryProvider = factoryProvider;
    this.toolTipFactoryProvider = toolTipFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LikesTabFragment> create(
      Provider<ProfileFragmentFactory> factoryProvider,
      Provider<TooltipFactory> toolTipFactoryProvider, Provider<Navigator> navigatorProvider) {
    return new LikesTabFragment_MembersInjector(factoryProvider, toolTipFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(LikesTabFragment instance) {
    // Providers are asked in a fixed order: factory, then tooltip factory, then navigator. Each
    // get() runs at call time, so a provider that throws leaves the earlier fields already set and
    // the later ones untouched.
    injectFactory(instance, factoryProvider.get());
    injectToolTipFactory(instance, toolTipFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectFactory(LikesTabFragment instance, ProfileFragmentFactory factory) {
    instance.factory = factory;
  }

  public static void injectToolTipFactory(LikesTabFragment instance, TooltipFactory toolTipFactory) {
    instance.toolTipFactory = toolTipFactory;
  }

  public static void injectNavigator(LikesTabFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
