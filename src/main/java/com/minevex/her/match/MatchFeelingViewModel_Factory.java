/*
 * Builds MatchFeelingViewModel instances for Dagger from three providers: a chat repository, a
 * local user repository and an analytics tracker. The constructor only stores the providers. Each
 * get call then asks all three for a value and passes them to newInstance, which constructs a new
 * view model.
 */
package com.minevex.her.match;

import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.chat.ChatRepository;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchFeelingViewModel_Factory implements Factory<MatchFeelingViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MatchFeelingViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public MatchFeelingViewModel get() {
    // Providers are queried in constructor-argument order: chat repository, then user repository,
    // then analytics tracker.
    return newInstance(chatRepositoryProvider.get(), userLocalRepositoryProvider.get(), analyticsTrackerProvider.get());
  }

  public static MatchFeelingViewModel_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MatchFeelingViewModel_Factory(chatRepositoryProvider, userLocalRepositoryProvider, analyticsTrackerProvider);
  }

  /**
   * Builds the view model from ready instances without touching any provider; get delegates here,
   * and callers holding the three objects can call it directly.
   */
  public static MatchFeelingViewModel newInstance(ChatRepository chatRepository,
      UserLocalRepository userLocalRepository, AnalyticsTracker analyticsTracker) {
    return new MatchFeelingViewModel(chatRepository, userLocalRepository, analyticsTracker);
  }
}
