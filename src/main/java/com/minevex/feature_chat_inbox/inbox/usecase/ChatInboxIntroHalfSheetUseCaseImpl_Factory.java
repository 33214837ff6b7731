/*
 * Builds ChatInboxIntroHalfSheetUseCaseImpl objects for a Dagger graph. create wraps a Preferences
 * provider in a factory, and each get call pulls a Preferences from that provider and passes it to
 * newInstance, which calls the constructor.
 */
package com.minevex.feature_chat_inbox.inbox.usecase;

import com.minevex.corecontracts.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatInboxIntroHalfSheetUseCaseImpl_Factory implements Factory<ChatInboxIntroHalfSheetUseCaseImpl> {
  private final Provider<Preferences> preferencesProvider;

  public ChatInboxIntroHalfSheetUseCaseImpl_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ChatInboxIntroHalfSheetUseCaseImpl get() {
    return newInstance(preferencesProvider.get());
  }

  public static ChatInboxIntroHalfSheetUseCaseImpl_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new ChatInboxIntroHalfSheetUseCaseImpl_Factory(preferencesProvider);
  }

  /**
   * Takes the dependency directly, so no provider lookup is involved.
   */
  public static ChatInboxIntroHalfSheetUseCaseImpl newInstance(Preferences preferences) {
    return new ChatInboxIntroHalfSheetUseCaseImpl(preferences);
  }
}
