/*
 * Declares the hook through which Hilt injects AccountManageFragment's dependencies.
 */
package com.minevex.her.settings;

public interface AccountManageFragment_GeneratedInjector {
  void injectAccountManageFragment(AccountManageFragment accountManageFragment);
}
