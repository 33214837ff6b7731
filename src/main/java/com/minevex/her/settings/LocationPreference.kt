/*
 * A preference drawn from a custom layout with start and end text views. Binding caches both
 * views, then hands the holder to the optional viewHolder callback. Each setter writes its text,
 * then schedules notifyChanged through after(250).
 */
package com.minevex.her.settings

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.minevex.her.R
import com.minevex.her.util.after

class LocationPreference(context: Context, attrs: AttributeSet?): Preference(context, attrs) {

  private var startTextView: TextView? = null
  private var endTextView: TextView? = null

  var viewHolder: ((PreferenceViewHolder) -> Unit)? = null

  init {
    layoutResource = R.layout.custom_location_pref_view
  }

  override fun onBindViewHolder(holder: PreferenceViewHolder) {
    super.onBindViewHolder(holder)
    // The casts throw if the layout lacks these ids. The views stay null until the first bind, so
    // setters called earlier do nothing.
    startTextView = holder.findViewById(R.id.textViewPrefLocationStart) as TextView
    endTextView = holder.findViewById(R.id.textViewPrefLocationEnd) as TextView
    // Runs after both views are cached, so the callback can already use the setters.
    viewHolder?.invoke(holder)
  }

  fun setStartTextView(startText: CharSequence) {
    startTextView?.text = startText
    startTextView?.after(250) {
      notifyChanged()
    }
  }

  fun setEndTextView(endText: CharSequence) {
    endTextView?.apply {
      text = endText
      // LinkMovementMethod makes links in the end text respond to taps.
      movementMethod = LinkMovementMethod.getInstance()
    }
    endTextView?.after(250) {
      notifyChanged()
    }
  }
}
