/*
 * Dagger factory for PermissionHandler, which takes no dependencies. create hands back one shared
 * factory from a lazily loaded holder, while each get() builds a new PermissionHandler.
 */
package com.minevex.core_android.permission;

import dagger.internal.Factory;

public final class PermissionHandler_Factory implements Factory<PermissionHandler> {
  @Override
  public PermissionHandler get() {
    return newInstance();
  }

  public static PermissionHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PermissionHandler newInstance() {
    return new PermissionHandler();
  }

  private static final class InstanceHolder {
    private static final PermissionHandler_Factory INSTANCE = new PermissionHandler_Factory();
  }
}
