package com.mirivan.internal

import android.app.Application
import android.content.ComponentCallbacks2
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Everything the SDK follows of the app's life: its activities, the process coming to and leaving
 * the foreground, and configuration and memory changes.
 */
internal interface AppLifecycleCallbacks :
    Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver,
    ComponentCallbacks2
