/*
 * Declares one hook through which an UnavailableChatActivity receives its injected dependencies.
 */
package com.minevex.feature_chat_inbox.inbox;

public interface UnavailableChatActivity_GeneratedInjector {
  void injectUnavailableChatActivity(UnavailableChatActivity unavailableChatActivity);
}
