/*
 * Declares one hook through which an InboxFragment receives its injected dependencies.
 */
package com.minevex.feature_chat_inbox.inbox;

public interface InboxFragment_GeneratedInjector {
  void injectInboxFragment(InboxFragment inboxFragment);
}
