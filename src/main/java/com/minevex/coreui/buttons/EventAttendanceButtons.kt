/*
 * Attend and ticket buttons for an event, inflated into this ConstraintLayout. Callers supply
 * click callbacks separately for each button. The ticket views are shown or hidden based on
 * whether a ticket URI is empty. setAttendingStatus makes the whole view visible and restyles the
 * attend button for the current state.
 */
package com.minevex.coreui.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.R
import com.minevex.coreui.databinding.EventAttendanceButtonsBinding
import com.minevex.coreui.extensions.getColor
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible

class EventAttendanceButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: EventAttendanceButtonsBinding =
        EventAttendanceButtonsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only the emptiness of the URI is used here. It is not stored, so opening the tickets belongs
     * to the listener set in setTicketButtonListener.
     */
    fun setTicketsButton(ticketUri: String) {
        when {
            // An empty URI sets the button, label and icon to GONE, which removes their space from
            // the layout.
            ticketUri.isEmpty() -> hideTicketsButton()
            else -> with(binding) {
                ticketsButton.setVisible()
                ticketsLabel.setVisible()
                ticketsIcon.setVisible()
            }
        }
    }

    /**
     * The label and the bordered card both run the same callback, so a tap on either one counts as
     * an attend tap.
     */
    fun setAttendButtonListener(onClick: () -> Unit) {
        with(binding) {
            attendLabel
                .setOnClickListener {
                    onClick()
                }
            attendButtonBorderCard
                .setOnClickListener {
                    onClick()
                }
        }
    }

    /**
     * Only the button view gets a listener here, so taps on the ticket label or icon do nothing.
     */
    fun setTicketButtonListener(onClick: () -> Unit) {
        with(binding) {
            ticketsButton
                .setOnClickListener {
                    onClick()
                }
        }
    }

    /**
     * Calling this also reveals the view itself, so the buttons stay hidden until a status is set.
     */
    fun setAttendingStatus(isAttending: Boolean) {
        this.setVisible()

        // When attending, the button shows a checkmark with primary-colored text on the light
        // primary background. Otherwise it shows an add icon with white text on the primary
        // background.
        val attendingImgRes = if (isAttending) {
            R.drawable.event_checkmark
        } else {
            R.drawable.event_add
        }
        val attendingTxtColor = if (isAttending) {
            R.color.colorPrimary
        } else {
            R.color.white
        }
        val attendingBackgroundColor = if (isAttending) {
            R.color.colorPrimaryLight
        } else {
            R.color.colorPrimary
        }

        with(binding) {
            attendingIcon.setImageResource(attendingImgRes)
            attendLabel.setTextColor(this@EventAttendanceButtons.getColor(attendingTxtColor))
            attendButtonBorderCard.setCardBackgroundColor(this@EventAttendanceButtons.getColor(attendingBackgroundColor))
        }
    }

    private fun hideTicketsButton() {
        with(binding) {
            ticketsButton.setGone()
            ticketsLabel.setGone()
            ticketsIcon.setGone()
        }
    }
}
