/*
 * Creates AnsweredHiddenChatNotifierImpl objects that need no dependencies; create returns one
 * shared factory, while get and newInstance build a new notifier on every call.
 */
package com.minevex.feature_chat_inbox.hidden_inbox.notifier;

import dagger.internal.Factory;

public final class AnsweredHiddenChatNotifierImpl_Factory implements Factory<AnsweredHiddenChatNotifierImpl> {
  @Override
  public AnsweredHiddenChatNotifierImpl get() {
    return newInstance();
  }

  public static AnsweredHiddenChatNotifierImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnsweredHiddenChatNotifierImpl newInstance() {
    return new AnsweredHiddenChatNotifierImpl();
  }

  /**
   * Lazily holds the single factory instance.
   */
  private static final class InstanceHolder {
    private static final AnsweredHiddenChatNotifierImpl_Factory INSTANCE = new AnsweredHiddenChatNotifierImpl_Factory();
  }
}
