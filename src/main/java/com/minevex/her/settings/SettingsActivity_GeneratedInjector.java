/*
 * Declares the hook through which Hilt injects SettingsActivity's dependencies.
 */
package com.minevex.her.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
