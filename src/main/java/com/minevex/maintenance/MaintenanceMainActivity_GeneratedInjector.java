/*
 * Declares the method a component calls to inject a MaintenanceMainActivity.
 */
package com.minevex.maintenance;

public interface MaintenanceMainActivity_GeneratedInjector {
  void injectMaintenanceMainActivity(MaintenanceMainActivity maintenanceMainActivity);
}
