/*
 * Identifies each tooltip the app can show; currently only REWIND.
 */
package com.minevex.core_android.tooltip

enum class HerTooltips {
    REWIND,
}
