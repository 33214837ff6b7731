/*
 * Fills the tabFragmentFactory field of a DiscoverTabbedFragment. injectMembers asks the held
 * provider for a factory on every call and hands it to the static setter. The setter writes the
 * field directly from this class, so that field cannot be private.
 */
package com.minevex.her.discover;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverTabbedFragment_MembersInjector implements MembersInjector<DiscoverTabbedFragment> {
  private final Provider<DiscoverTabFragmentFactory> tabFragmentFactoryProvider;

  public DiscoverTabbedFragment_MembersInjector(
      Provider<DiscoverTabFragmentFactory> tabFragmentFactoryProvider) {
    this.tabFragmentFactoryProvider = tabFragmentFactoryProvider;
  }

  public static MembersInjector<DiscoverTabbedFragment> create(
      Provider<DiscoverTabFragmentFactory> tabFragmentFactoryProvider) {
    return new DiscoverTabbedFragment_MembersInjector(tabFragmentFactoryProvider);
  }

  @Override
  public void injectMembers(DiscoverTabbedFragment instance) {
    injectTabFragmentFactory(instance, tabFragmentFactoryProvider.get());
  }

  public static void injectTabFragmentFactory(DiscoverTabbedFragment instance,
      DiscoverTabFragmentFactory tabFragmentFactory) {
    instance.tabFragmentFactory = tabFragmentFactory;
  }
}
