/*
 * Contract through which the dependency graph fills the injected fields of a BoostBottomSheet.
 */
package com.minevex.her.thirstmode.boost;

public interface BoostBottomSheet_GeneratedInjector {
  void injectBoostBottomSheet(BoostBottomSheet boostBottomSheet);
}
