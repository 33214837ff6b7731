/*
 * Declares the method a component implements to inject the fields of a NewProfileActivity.
 */
package com.minevex.her.profile;

public interface NewProfileActivity_GeneratedInjector {
  void injectNewProfileActivity(NewProfileActivity newProfileActivity);
}
