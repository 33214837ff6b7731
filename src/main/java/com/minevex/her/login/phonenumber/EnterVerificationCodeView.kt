/*
 * A custom LinearLayout that acts as the passive view for a four-digit verification code step,
 * with its decisions made by EnterVerificationCodePresenter. User input reaches the presenter as
 * Rx observables: button clicks, text changes for each digit field, and relays fed by
 * notifyVisible and by the resend dialog. The presenter is handed this view on attach and released
 * on detach. In between, it calls back into the view to move focus, clear digits, toggle loading
 * and input, show errors or the dialog, and start the next activity. Child views are looked up by
 * id on every access, so the layout must already contain them.
 */
package com.minevex.her.login.phonenumber

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.gdpr.GdprActivity
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.extensions.getPreferencesEditor
import com.minevex.her.gdpr.HerAdConsentManager
import com.minevex.her.models.EventBus
import com.minevex.her.util.HerApplication
import com.minevex.her.util.clearText
import com.minevex.her.util.finish
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.showKeyboard
import com.minevex.her.util.snackbar
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar
import rx.Observable

class EnterVerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    EnterVerificationCodePresenter.View {

    /**
     * PublishRelay delivers only to subscribers present at the time of the call, so a
     * notifyVisible made before the presenter subscribes is not replayed later.
     */
    private val notifiesVisibleRelay : PublishRelay<String> = PublishRelay.create()
    /**
     * Both relays are emitted by the resend dialog's buttons and exposed through
     * dialogChangeNumberClicks and dialogSendCodeAgainClicks.
     */
    internal val changeNumberRelay : PublishRelay<Unit> = PublishRelay.create()
    internal val sendCodeAgainRelay : PublishRelay<Unit> = PublishRelay.create()

    /**
     * Lazy, so the presenter and its HerApplication dependencies are built on first use, the first
     * attach outside edit mode. The same instance is then reused if the view is detached and
     * reattached.
     */
    private val presenter by lazy {
        EnterVerificationCodePresenter(
            EventBus,
            HerApplication.instance.buildLoginWithPhoneNumberService(),
            HerAdConsentManager,
            HerApplication.instance.userLocalRepository,
            HerApplication.instance,
            HerApplication.instance.abTestsService,
            HerApplication.instance.threadSpec
        )
    }

    /**
     * Forwards pnlMode unchanged into the stream returned by notifiesVisible.
     */
    fun notifyVisible(pnlMode : String) {
        notifiesVisibleRelay.call(pnlMode)
    }

    /**
     * These are getters, not stored fields, so each access repeats findViewById. Because the
     * declared types are non-null, a missing id fails at the moment of access.
     */
    private val enterConfirmationCodeHint : TextView get() = findViewById<TextView>(R.id.enterConfirmationCodeHint)
    private val verificationCodeDigit1 : EditText get() = findViewById<EditText>(R.id.verificationCodeDigit1)
    private val verificationCodeDigit2 : EditText get() = findViewById<EditText>(R.id.verificationCodeDigit2)
    private val verificationCodeDigit3 : EditText get() = findViewById<EditText>(R.id.verificationCodeDigit3)
    private val verificationCodeDigit4 : EditText get() = findViewById<EditText>(R.id.verificationCodeDigit4)
    private val changePhoneNumberButton : TextView get() = findViewById<TextView>(R.id.changePhoneNumberButton)
    private val enterVerificationCodeContinueButton : Button get() = findViewById<Button>(R.id.enterVerificationCodeContinueButton)
    private val resendTextLink : TextView get() = findViewById<TextView>(R.id.resendTextLink)
    private val enterVerificationCodeProgressBar : SmoothProgressBar get() = findViewById<SmoothProgressBar>(R.id.enterVerificationCodeProgressBar)
    private val waitForTextHint : TextView get() = findViewById<TextView>(R.id.waitForTextHint)

    override fun notifiesVisible(): Observable<String> {
        return notifiesVisibleRelay
    }

    /**
     * Each call builds a new click observable, and map(VoidToUnit) turns RxBinding's Void events
     * into the Unit the presenter interface expects.
     */
    override fun changesPhoneNumber(): Observable<Unit> {
        return RxView.clicks(changePhoneNumberButton).map(VoidToUnit)
    }

    /**
     * RxBinding's textChanges emits the current text on subscription and then on every edit.
     * toString snapshots the CharSequence so later edits don't alter an emitted value.
     */
    override fun digit1TextChanges(): Observable<String> {
        return RxTextView.textChanges(verificationCodeDigit1).map { it.toString() }
    }

    override fun digit2TextChanges(): Observable<String> {
        return RxTextView.textChanges(verificationCodeDigit2).map { it.toString() }
    }

    override fun digit3TextChanges(): Observable<String> {
        return RxTextView.textChanges(verificationCodeDigit3).map { it.toString() }
    }

    override fun digit4TextChanges(): Observable<String> {
        return RxTextView.textChanges(verificationCodeDigit4).map { it.toString() }
    }

    override fun continueButtonClicks(): Observable<Unit> {
        return RxView.clicks(enterVerificationCodeContinueButton).map(VoidToUnit)
    }

    override fun didntGetATextClicks(): Observable<Unit> {
        return RxView.clicks(resendTextLink).map(VoidToUnit)
    }

    override fun dialogChangeNumberClicks(): Observable<Unit> {
        return changeNumberRelay
    }

    override fun dialogSendCodeAgainClicks(): Observable<Unit> {
        return sendCodeAgainRelay
    }

    /**
     * Binding is skipped in the layout editor, so the presenter and its dependencies are never
     * created for previews.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    /**
     * The presenter is released before super runs, while the view is still fully attached.
     */
    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }

        super.onDetachedFromWindow()
    }

    override fun updatePhoneNumberVerificationHint(phoneNumber: String) {
        enterConfirmationCodeHint.setText(context.getString(R.string.verification_code_sent_to, phoneNumber))
    }

    /**
     * Focusing and then selecting all means the next keystroke replaces the existing digit instead
     * of appending to it.
     */
    override fun moveToDigit1() {
        verificationCodeDigit1.requestFocus()
        verificationCodeDigit1.selectAll()
    }

    override fun moveToDigit2() {
        verificationCodeDigit2.requestFocus()
        verificationCodeDigit2.selectAll()
    }

    override fun moveToDigit3() {
        verificationCodeDigit3.requestFocus()
        verificationCodeDigit3.selectAll()
    }

    override fun moveToDigit4() {
        verificationCodeDigit4.requestFocus()
        verificationCodeDigit4.selectAll()
    }

    override fun clearDigit1() {
        verificationCodeDigit1.clearText()
    }

    override fun clearDigit2() {
        verificationCodeDigit2.clearText()
    }

    override fun clearDigit3() {
        verificationCodeDigit3.clearText()
    }

    override fun clearDigit4() {
        verificationCodeDigit4.clearText()
    }

    /**
     * Only the continue button is toggled here; enableScreenInput and disableScreenInput leave it
     * alone.
     */
    override fun enableContinueButton() {
        enterVerificationCodeContinueButton.isEnabled = true
    }

    override fun disableContinueButton() {
        enterVerificationCodeContinueButton.isEnabled = false
    }

    override fun showKeyboardInDigit1() {
        verificationCodeDigit1.showKeyboard()
    }

    override fun showLoading() {
        enterVerificationCodeProgressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // INVISIBLE keeps the bar's space, so the content below doesn't jump when loading ends.
        // waitForTextHint uses GONE instead and gives up its space.
        enterVerificationCodeProgressBar.visibility = View.INVISIBLE
    }

    /**
     * Covers exactly the four digit fields; the links and buttons keep their own state.
     */
    override fun enableScreenInput() {
        with(arrayOf(verificationCodeDigit1, verificationCodeDigit2, verificationCodeDigit3, verificationCodeDigit4)) {
            forEach { it.isEnabled = true }
        }
    }

    override fun disableScreenInput() {
        with(arrayOf(verificationCodeDigit1, verificationCodeDigit2, verificationCodeDigit3, verificationCodeDigit4)) {
            forEach { it.isEnabled = false }
        }
    }

    override fun hideWaitForTextHint() {
        waitForTextHint.visibility = View.GONE
    }

    override fun showResendTextLink() {
        resendTextLink.visibility = View.VISIBLE
    }

    override fun showVerificationCodeError() {
        snackbar(R.string.phone_verification_error)
    }

    /**
     * Builds the dialog from a shared cancel/confirm layout. Each button dismisses the dialog
     * first and then emits on its relay, which is how the presenter learns the choice.
     */
    override fun displayResendDialog(phoneNumber: String) {
        context?.let { ctx ->

            val title        = ctx.getString(R.string.didnt_receive_text)
            val description  = ctx.getString(R.string.didnt_receive_text_description, phoneNumber)
            val cancelLabel  = ctx.getString(R.string.change_number)
            val confirmLabel = ctx.getString(R.string.send_again)

            // Inflated with no parent because setView attaches it to the dialog further down.
            val dialogView = LayoutInflater.from(ctx).inflate(com.minevex.coreui.R.layout.cancel_confirm_dialog, null)
            val dialog = MaterialAlertDialogBuilder(ctx).create()

            val dialogTitle = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogTitle) as TextView
            val dialogDescription = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogDescription) as TextView
            val dialogCancelBtn = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogCancelButton) as Button
            val dialogConfirmBtn = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogConfirmButton) as Button

            dialogTitle.setText(title)
            dialogDescription.setText(description)
            dialogCancelBtn.setText(cancelLabel)
            dialogCancelBtn.setOnClickListener {
                dialog.dismiss()
                changeNumberRelay.call(Unit)
            }
            dialogConfirmBtn.setText(confirmLabel)
            dialogConfirmBtn.setOnClickListener {
                dialog.dismiss()
                sendCodeAgainRelay.call(Unit)
            }

            // Because the dialog is cancelable, back or an outside tap closes it without emitting
            // on either relay.
            dialog.setCancelable(true)
            dialog.setView(dialogView)

            // When the host activity is finishing, the dialog is built but never shown.
            if (!(ctx as Activity).isFinishing) {
                dialog.show()
            }
        }
    }

    /**
     * Clears the ATTESTATION_PENDING preference before launching MainActivity. apply() writes it
     * in the background, while the in-memory value is updated at once.
     */
    override fun continueToMeet() {
        val ctx = context
        ctx.getPreferencesEditor().putBoolean("ATTESTATION_PENDING", false).apply()
        ctx?.findAppCompatActivity()?.startActivity(Intent(context, MainActivity::class.java))
    }

    /**
     * Unlike continueToMeet, this path leaves preferences untouched.
     */
    override fun continueToCompleteProfile() {
        context?.findAppCompatActivity()?.startActivity(Intent(context, TransitionScreenActivity::class.java))
    }

    /**
     * Delegates to the imported finish helper.
     */
    override fun terminate() {
        finish()
    }

    /**
     * Like the other launches, nothing starts if no AppCompatActivity is found from the context.
     */
    override fun openGDPRActivity() {
        context?.findAppCompatActivity()?.startActivity(Intent(context, GdprActivity::class.java))
    }
}
