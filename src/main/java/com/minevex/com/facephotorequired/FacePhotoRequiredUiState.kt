/*
 * Holds the face-photo-required screen's state, which starts at ScreenState.IDLE.
 */
package com.minevex.com.facephotorequired

data class FacePhotoRequiredUiState(val screenState: ScreenState = ScreenState.IDLE)
