/*
 * Declares the one call through which a component fills a MainActivity's injected fields.
 */
package com.minevex.her;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
