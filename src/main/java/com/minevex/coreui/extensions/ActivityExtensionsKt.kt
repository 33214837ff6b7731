/*
 * Gathers Activity helpers that read intent extras lazily, tint the window, launch share, store
 * and calendar intents, show short toasts and hide the keyboard. Each helper stands alone and
 * needs no call order. The calendar helper reports a failure as a generic error toast, and the
 * keyboard helper ignores failures silently.
 */
package com.minevex.coreui.extensions

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.CalendarContract
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.app.ShareCompat
import com.minevex.coreui.R

/**
 * The lazy delegate reads the extra on first access, so the intent must be set by then. A missing
 * key, or a value whose type is not T, falls back to default().
 */
inline fun <reified T : Any> Activity.extra(key: String, crossinline default: () -> T) = lazy {
    intent.extras?.get(key) as? T ?: default()
}

fun Activity.setTranslucency() {
    // Below Android R nothing changes, so the window keeps its theme background.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        setTranslucent(true)
        window.setBackgroundDrawable(
            ColorDrawable(getColor(R.color.white_five_percent_transparent))
        )
    }
}

fun Activity.shareViaChooser(
    subject: String, text: String
) {
    // The same text is passed both as plain text and as HTML text.
    ShareCompat.IntentBuilder(this).setType("text/plain").setSubject(subject).setText(text)
        .setHtmlText(text).setChooserTitle(getString(R.string.share)).startChooser()
}

fun Activity.openPlayStoreSubscriptions() {
    startActivity(
        Intent(
            Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?package=com.minevex")
        )
    )
}

fun Activity.addEventToCalendar(
    title: String,
    description: String? = null,
    location: String? = null,
    startMillis: Long,
    endMillis: Long,
    isAllDay: Boolean = false
) {
    // Any failure to build or start the insert intent, such as no installed app handling it, is
    // caught and shown as a generic error toast instead of propagating.
    runCatching {
        Intent(Intent.ACTION_INSERT).apply {
            data = CalendarContract.Events.CONTENT_URI
            putExtra(CalendarContract.Events.TITLE, title)
            putExtra(CalendarContract.Events.ALL_DAY, isAllDay)
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
            putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE)
            putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_FREE)
            description?.let { putExtra(CalendarContract.Events.DESCRIPTION, it) }
            location?.let { putExtra(CalendarContract.Events.EVENT_LOCATION, it) }
        }.also(::startActivity)
    }.onFailure {
        Toast.makeText(this, R.string.generic_error_message_2, Toast.LENGTH_SHORT).show()
    }
}

fun Activity.showToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun Activity.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Activity.hideKeyboard() {
    runCatching {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }
}
