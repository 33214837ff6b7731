/*
 * Holds the content and options for one tutorial page. It is Serializable so a list can travel in
 * an intent extra and each entry in fragment arguments.
 */
package com.minevex.coreui.tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

data class TutorialScreen(
    @DrawableRes val icon: Int,
    val title: String,
    val subtitle: String,
    @StringRes val buttonText: Int,
    @DrawableRes val mainImageResource: Int? = null,
    val enableEmbeddedArchiveView: Boolean = false,
    val delayCtaVisibilityMillis: Long = 0L,
    val archiveDays: Long = 14L,
) : Serializable
