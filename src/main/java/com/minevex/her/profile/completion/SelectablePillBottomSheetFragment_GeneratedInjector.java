/*
 * Declares the hook Hilt's component implements to inject dependencies into
 * SelectablePillBottomSheetFragment.
 */
package com.minevex.her.profile.completion;

public interface SelectablePillBottomSheetFragment_GeneratedInjector {
  void injectSelectablePillBottomSheetFragment(
      SelectablePillBottomSheetFragment selectablePillBottomSheetFragment);
}
