/*
 * Fills the navigator field of a ReportUserFragment. injectMembers fetches a Navigator from the
 * stored Provider and assigns it through the static injectNavigator.
 */
package com.minevex.feature_profile.report;

import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportUserFragment_MembersInjector implements MembersInjector<ReportUserFragment> {
  private final Provider<Navigator> navigatorProvider;

  public ReportUserFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ReportUserFragment> create(Provider<Navigator> navigatorProvider) {
    return new ReportUserFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ReportUserFragment instance) {
    // The provider is asked anew on every injection, so whether fragments share one Navigator
    // depends on how that provider is scoped.
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's navigator field must stay visible from this
   * package.
   */
  public static void injectNavigator(ReportUserFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
