/*
 * Contract through which the dependency graph fills the injected fields of a SuperLikeBottomSheet.
 */
package com.minevex.her.thirstmode.superlike;

public interface SuperLikeBottomSheet_GeneratedInjector {
  void injectSuperLikeBottomSheet(SuperLikeBottomSheet superLikeBottomSheet);
}
