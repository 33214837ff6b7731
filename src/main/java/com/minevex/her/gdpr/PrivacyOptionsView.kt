/*
 * A FrameLayout that acts as the passive view for PrivacyOptionsPresenter on the privacy settings
 * screen. It exposes two kinds of streams: raw clicks from three buttons, and three confirmation
 * relays that fire only when the user presses confirm in the matching dialog. The presenter is
 * handed this view when it is attached to the window and released when it is detached. In between,
 * the presenter drives the UI through the show and hide callbacks: the progress overlay, the
 * confirmation and add-email dialogs, and the result snackbars. The stop-using callback also
 * changes the ad SDKs' consent state.
 */
package com.minevex.her.gdpr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.PublishRelay
import com.mopub.common.MoPub
import com.minevex.her.R
import com.minevex.her.apiModels.HerSessionManager
import com.minevex.her.util.HerApplication
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.snackbar
import rx.Observable

class PrivacyOptionsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PrivacyOptionsPresenter.View {

    /**
     * Built lazily on the first attach from application-wide singletons. The same presenter
     * instance is reused across every later attach and detach of this view.
     */
    private val presenter by lazy {
        PrivacyOptionsPresenter(
                HerApplication.instance.privacyService,
                HerApplication.instance.sessionManager,
                HerApplication.instance.threadSpec
        )
    }

    /**
     * PublishRelay only delivers to subscribers present at the moment of call and never errors or
     * completes. A confirmation fired while the presenter is not subscribed is therefore lost
     * rather than replayed.
     */
    private val sendMeMyDataConfirmationRelay: PublishRelay<Unit> = PublishRelay.create()
    private val stopUsingMyDataConfirmationRelay: PublishRelay<Unit> = PublishRelay.create()
    private val deleteMyDataConfirmationRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Looks the button up by id on every call, so the inflated layout must contain that id. Each
     * call returns a new clicks Observable bound to that button.
     */
    override fun sendMeMyDataClicks(): Observable<Unit> = findViewById<TextView>(R.id.sendMeMyDataButton).clicks()

    /**
     * Emits only after the send-my-data dialog is confirmed, never on cancel or dismiss.
     */
    override fun sendMeMyDataConfirmation(): Observable<Unit> = sendMeMyDataConfirmationRelay

    override fun deleteMyDataClicks(): Observable<Unit> = findViewById<TextView>(R.id.deleteMyDataButton).clicks()

    override fun stopUsingMyDataClicks(): Observable<Unit> = findViewById<TextView>(R.id.stopUsingMyDataButton).clicks()

    override fun stopUsingMyDataConfirmation(): Observable<Unit> = stopUsingMyDataConfirmationRelay

    override fun deleteMyDataConfirmation(): Observable<Unit> = deleteMyDataConfirmationRelay

    /**
     * Attaches the presenter after super, so the view is already in the window when the presenter
     * subscribes to its streams.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    /**
     * Detaches the presenter before super, the reverse of the attach order, so it lets go while
     * the view is still attached.
     */
    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun showProgress() {
        // The overlay stays visible until hideProgress sets it to GONE; there is no counting, so
        // one hide undoes any number of shows.
        findViewById<FrameLayout>(R.id.loadingOverlayView).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        findViewById<FrameLayout>(R.id.loadingOverlayView).visibility = View.GONE
    }

    /**
     * The four dialog builders share one pattern. They inflate cancel_confirm_dialog, fill in its
     * title, description and button texts, and wire confirm to dismiss and then emit on a relay.
     */
    override fun showSendMeMyDataConfirmationDialog() {
        context?.let { context ->

            val title = context.getString(R.string.gdpr_send_my_data_title)
            val description = context.getString(R.string.gdpr_send_my_data_description)
            val cancelButtonText = context.getString(R.string.cancel)
            val confirmButtonText = context.getString(R.string.confirm)

            val layoutInflater = LayoutInflater.from(context)
            // Inflated with no parent because the view is handed to the AlertDialog through
            // setView, not added to a view group here.
            val view = layoutInflater.inflate(R.layout.cancel_confirm_dialog, null)
            val alertDialog = AlertDialog.Builder(context).create()

            val dialogTitleText: TextView = view.findViewById(R.id.dialogTitle)
            val dialogDescriptionText: TextView = view.findViewById(R.id.dialogDescription)
            val dialogCancelButton: Button = view.findViewById(R.id.dialogCancelButton)
            val dialogConfirmButton: Button = view.findViewById(R.id.dialogConfirmButton)

            dialogTitleText.text = title
            dialogDescriptionText.text = description

            dialogCancelButton.text = cancelButtonText
            // Cancel only dismisses; nothing reaches the presenter, so the flow ends here.
            dialogCancelButton.setOnClickListener {
                alertDialog.dismiss()
            }

            dialogConfirmButton.text = confirmButtonText
            // Dismisses before emitting, so the dialog is already closing when the presenter
            // reacts to the confirmation.
            dialogConfirmButton.setOnClickListener {
                alertDialog.dismiss()
                sendMeMyDataConfirmationRelay.call(Unit)
            }

            // Back press or an outside tap dismisses just like cancel, without emitting.
            alertDialog.setCancelable(true)
            alertDialog.setView(view)

            // The context is treated as the hosting Activity. If it is finishing, the dialog is
            // built but never shown.
            if(!(context as Activity).isFinishing) {
                alertDialog.show()
            }
        }
    }

    /**
     * Same dialog layout as the confirmations, but confirm leaves the screen instead of emitting
     * on a relay. The presenter gets no signal back from this dialog.
     */
    override fun showAddEmailDialog() {
        context?.let { context ->

            val title = context.getString(R.string.error_dialog_title)
            val description = context.getString(R.string.add_email_description)
            val cancelButtonText = context.getString(R.string.cancel)
            val confirmButtonText = context.getString(R.string.add_email)

            val layoutInflater = LayoutInflater.from(context)
            val view = layoutInflater.inflate(R.layout.cancel_confirm_dialog, null)
            val alertDialog = AlertDialog.Builder(context).create()

            val dialogTitleText: TextView = view.findViewById(R.id.dialogTitle)
            val dialogDescriptionText: TextView = view.findViewById(R.id.dialogDescription)
            val dialogCancelButton: Button = view.findViewById(R.id.dialogCancelButton)
            val dialogConfirmButton: Button = view.findViewById(R.id.dialogConfirmButton)

            dialogTitleText.text = title
            dialogDescriptionText.text = description

            dialogCancelButton.text = cancelButtonText
            dialogCancelButton.setOnClickListener {
                alertDialog.dismiss()
            }

            dialogConfirmButton.text = confirmButtonText
            dialogConfirmButton.setOnClickListener {
                alertDialog.dismiss()
                context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    this.data = Uri.parse("her://account_settings/account")
                })
            }

            alertDialog.setCancelable(true)
            alertDialog.setView(view)

            if(!(context as Activity).isFinishing) {
                alertDialog.show()
            }
        }
    }

    override fun showSendMeMyDataConfirmed() {
        // Runs on the presenter's call after a send-my-data request; it only shows the message.
        snackbar(R.string.gdpr_send_my_data_confirmation_message, 0)
    }

    override fun showStopUsingMyDataConfirmationDialog() {
        context?.let { context ->

            val title = context.getString(R.string.gdpr_stop_using_my_data_title)
            val description = context.getString(R.string.gdpr_stop_using_my_data_description)
            val cancelButtonText = context.getString(R.string.cancel)
            val confirmButtonText = context.getString(R.string.confirm)

            val layoutInflater = LayoutInflater.from(context)
            val view = layoutInflater.inflate(R.layout.cancel_confirm_dialog, null)
            val alertDialog = AlertDialog.Builder(context).create()

            val dialogTitleText: TextView = view.findViewById(R.id.dialogTitle)
            val dialogDescriptionText: TextView = view.findViewById(R.id.dialogDescription)
            val dialogCancelButton: Button = view.findViewById(R.id.dialogCancelButton)
            val dialogConfirmButton: Button = view.findViewById(R.id.dialogConfirmButton)

            dialogTitleText.text = title
            dialogDescriptionText.text = description

            dialogCancelButton.text = cancelButtonText
            dialogCancelButton.setOnClickListener {
                alertDialog.dismiss()
            }

            dialogConfirmButton.text = confirmButtonText
            dialogConfirmButton.setOnClickListener {
                alertDialog.dismiss()
                // This relay is the only path by which a stop-using request reaches the presenter.
                stopUsingMyDataConfirmationRelay.call(Unit)
            }

            alertDialog.setCancelable(true)
            alertDialog.setView(view)

            if(!(context as Activity).isFinishing) {
                alertDialog.show()
            }

        }
    }

    /**
     * Besides the message, this changes consent locally. MoPub consent is revoked only if a
     * personal information manager exists (the safe call skips it on null). The Google consent SDK
     * status is then set to NON_PERSONALIZED. Both changes happen before the snackbar appears.
     */
    override fun showStopUsingMyDataConfirmed() {
        MoPub.getPersonalInformationManager()?.revokeConsent()
        ConsentInformation.getInstance(context).consentStatus = ConsentStatus.NON_PERSONALIZED
        snackbar(R.string.gdpr_stop_using_my_data_confirmation_message, 0)
    }

    /**
     * Same confirm pattern. Deletion reaches the presenter only through
     * deleteMyDataConfirmationRelay.
     */
    override fun showDeleteMyDataConfirmationDialog() {
        context?.let { context ->

            val title = context.getString(R.string.gdpr_delete_my_data_title)
            val description = context.getString(R.string.gdpr_delete_my_data_description)
            val cancelButtonText = context.getString(R.string.cancel)
            val confirmButtonText = context.getString(R.string.confirm)

            val layoutInflater = LayoutInflater.from(context)
            val view = layoutInflater.inflate(R.layout.cancel_confirm_dialog, null)
            val alertDialog = AlertDialog.Builder(context).create()

            val dialogTitleText: TextView = view.findViewById(R.id.dialogTitle)
            val dialogDescriptionText: TextView = view.findViewById(R.id.dialogDescription)
            val dialogCancelButton: Button = view.findViewById(R.id.dialogCancelButton)
            val dialogConfirmButton: Button = view.findViewById(R.id.dialogConfirmButton)

            dialogTitleText.text = title
            dialogDescriptionText.text = description

            dialogCancelButton.text = cancelButtonText
            dialogCancelButton.setOnClickListener {
                alertDialog.dismiss()
            }

            dialogConfirmButton.text = confirmButtonText
            dialogConfirmButton.setOnClickListener {
                alertDialog.dismiss()
                deleteMyDataConfirmationRelay.call(Unit)
            }

            alertDialog.setCancelable(true)
            alertDialog.setView(view)

            if(!(context as Activity).isFinishing) {
                alertDialog.show()
            }
        }
    }

    /**
     * Shared by every failing request, so the message does not say which action failed.
     */
    override fun showErrorMessage() {
        snackbar(R.string.generic_error_message_2, 0)
    }

}
