/*
 * Declares the hook through which Hilt injects FeelingSelectionBottomSheet's dependencies.
 */
package com.minevex.her.profile.feelings;

public interface FeelingSelectionBottomSheet_GeneratedInjector {
  void injectFeelingSelectionBottomSheet(FeelingSelectionBottomSheet feelingSelectionBottomSheet);
}
