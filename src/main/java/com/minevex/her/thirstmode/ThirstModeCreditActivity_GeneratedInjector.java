/*
 * Declares the single hook through which a ThirstModeCreditActivity receives its injected
 * dependencies.
 */
package com.minevex.her.thirstmode;

public interface ThirstModeCreditActivity_GeneratedInjector {
  void injectThirstModeCreditActivity(ThirstModeCreditActivity thirstModeCreditActivity);
}
