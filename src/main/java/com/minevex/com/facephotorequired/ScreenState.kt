package com.minevex.com.facephotorequired

/**
 * Where the face photo upload stands: IDLE before any upload, LOADING while it runs, then SUCCESS
 * or ERROR.
 */
enum class ScreenState {
    IDLE,
    LOADING,
    SUCCESS,
    ERROR
}
