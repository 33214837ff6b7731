/*
 * Declares one hook through which a HiddenInboxActivity receives its injected dependencies.
 */
package com.minevex.feature_chat_inbox.hidden_inbox;

public interface HiddenInboxActivity_GeneratedInjector {
  void injectHiddenInboxActivity(HiddenInboxActivity hiddenInboxActivity);
}
