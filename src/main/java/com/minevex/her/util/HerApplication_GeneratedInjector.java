/*
 * Declares the single inject method through which a component fills the application object's
 * fields.
 */
package com.minevex.her.util;

public interface HerApplication_GeneratedInjector {
  void injectHerApplication(HerApplication herApplication);
}
