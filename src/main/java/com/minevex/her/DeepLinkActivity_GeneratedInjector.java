/*
 * Declares the one call through which a component fills a DeepLinkActivity's injected fields.
 */
package com.minevex.her;

public interface DeepLinkActivity_GeneratedInjector {
  void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity);
}
