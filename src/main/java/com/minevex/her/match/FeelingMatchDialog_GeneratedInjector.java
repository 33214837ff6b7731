/*
 * Declares the method through which a FeelingMatchDialog receives its injected members.
 */
package com.minevex.her.match;

public interface FeelingMatchDialog_GeneratedInjector {
  void injectFeelingMatchDialog(FeelingMatchDialog feelingMatchDialog);
}
