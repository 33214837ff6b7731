/*
 * Shows one Facebook event in this frame layout's child views: a selection highlight, the event
 * name, a localized start date and a cover image or a tinted calendar fallback. To rebind the
 * view, callers call displayEvent again; the highlight and the image tint are set in both
 * branches, so nothing from an earlier binding stays.
 */
package com.minevex.her.events

import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Context
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.minevex.her.R
import com.minevex.her.models.events.FacebookEvent
import com.minevex.coreui.extensions.withGlide
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import timber.log.Timber

class ItemFacebookEventView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Fills the view from the event; selected switches the foreground drawable and the colour
     * behind the text wrapper.
     */
    fun displayEvent(event: FacebookEvent, selected: Boolean) {

        if (selected) {
            foreground = ContextCompat.getDrawable(context, R.drawable.event_selected_background)
            resources?.let {
                findViewById<LinearLayout>(R.id.eventTextWrapper).setBackgroundColor(it.getColor(R.color.colorAccentTransparent))
            }
        } else {
            foreground = ContextCompat.getDrawable(context, android.R.color.transparent)
            resources?.let {
                findViewById<LinearLayout>(R.id.eventTextWrapper).setBackgroundColor(it.getColor(R.color.black_semi_transparent))
            }
        }

        findViewById<TextView>(R.id.eventNameTextView).text = event.name
        try {
            // The pattern has no zone, so the time is read in the device's default zone, and parse
            // ignores any trailing text after the seconds, such as an offset.
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val date = df.parse(event.start_time)
            // getDateInstance formats in the default locale's default date style, so the time of
            // day is dropped.
            findViewById<TextView>(R.id.eventDateTextView).text = DateFormat.getDateInstance().format(date)
        } catch (pe: ParseException) {
            // On a parse failure the error is only logged and the date text is left as it was.
            Timber.e(pe)
        }
        withGlide {
            // Fall back to the calendar drawable when the event has no cover image
            val eventCoverSource: Any = event.cover?.source ?: R.drawable.calendar
            // The calendar placeholder shows while the cover loads, and dontAnimate skips the
            // fade-in.
            load(eventCoverSource)
                    .apply(RequestOptions().placeholder(R.drawable.calendar).dontAnimate())
                    .into(findViewById<ImageView>(R.id.eventImageView))
        }
        // A missing cover tints the fallback calendar green; otherwise the filter is cleared so an
        // earlier tint does not colour a real cover.
        if (event.cover == null) {
            findViewById<ImageView>(R.id.eventImageView).setColorFilter(ContextCompat.getColor(context, R.color.herGreen))
        } else {
            findViewById<ImageView>(R.id.eventImageView).colorFilter = null
        }
    }
}
