/*
 * Declares the single method that injects dependencies into a LoginActivity.
 */
package com.minevex.her.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
