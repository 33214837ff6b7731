/*
 * Component-side hook through which Dagger fills the injected fields of a FaceRequiredActivity.
 */
package com.minevex.com.facephotorequired;

public interface FaceRequiredActivity_GeneratedInjector {
  void injectFaceRequiredActivity(FaceRequiredActivity faceRequiredActivity);
}
