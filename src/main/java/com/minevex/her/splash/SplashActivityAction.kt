/*
 * Actions the splash screen dispatches to its view model; OnCreate is the only one.
 */
package com.minevex.her.splash

sealed class SplashActivityAction {
    object OnCreate : SplashActivityAction()
}
