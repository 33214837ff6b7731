/*
 * Declares the single hook through which a SplashActivity receives its injected dependencies.
 */
package com.minevex.her.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
