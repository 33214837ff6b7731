/*
 * Custom LinearLayout acting as the view for FillProfileNamePresenter: it exposes taps, focus and
 * text edits as Rx streams, and the presenter calls back to fill fields, toggle the continue
 * button, show errors and show or hide the loading dialog. The presenter is bound in
 * onAttachedToWindow and released in onDetachedFromWindow. A birthday picked in the date picker
 * reaches the presenter through dobSelectedRelay. Child views are looked up by id on every access,
 * not cached.
 */
package com.minevex.her.login.phonenumber

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxbinding.widget.textChanges
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.views.DatePickerDialog
import com.minevex.coreui.views.LoadingDialog
import com.minevex.her.R
import com.minevex.her.extensions.isEmail
import com.minevex.her.models.EventBus
import com.minevex.her.models.login.phonenumber.Email
import com.minevex.her.util.alert
import com.minevex.her.util.getString
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.HerApplication
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import rx.Observable

class FillProfileNameView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FillProfileNamePresenter.View {

  // Built on first use from application-wide dependencies, then reused across later attach and
  // detach cycles.
  private val presenter: FillProfileNamePresenter by lazy {
    HerApplication.instance.run {
      FillProfileNamePresenter(EventBus, userLocalRepository, buildLoginWithPhoneNumberService(), threadSpec)
    }
  }

  // Turns the date picker's callback into the dobSelected stream; a PublishRelay delivers only to
  // subscribers present when a date is picked, and it never errors or completes.
  private val dobSelectedRelay = PublishRelay.create<Long>()
  // Created once, on first use, so show and dismiss act on the same dialog.
  private val loadingDialog by lazy { LoadingDialog(context, R.string.loading).create() }

  private val birthdayWrapperView get() = findViewById<LinearLayout>(R.id.birthdayWrapperView)
  private val nameEditText get() = findViewById<EditText>(R.id.nameEditText)
  private val emailEditText get() = findViewById<TextInputEditText>(R.id.emailEditText)
  private val enterNameContinueButton get() = findViewById<Button>(R.id.enterNameContinueButton)
  private val birthdayEditText get() = findViewById<TextView>(R.id.birthdayEditText)
  private val emailEditTextLayout get() = findViewById<TextInputLayout>(R.id.emailEditTextLayout)

  override fun dobClicks(): Observable<Unit> = birthdayWrapperView.clicks()

  override fun nameChanged(): Observable<String> = nameEditText.textChanges()
    .map { it.toString() }

  // doOnNext clears any error on the field before the presenter receives the new Email, so an
  // invalid-email message goes away as soon as the user edits.
  override fun emailChanged(): Observable<Email> = emailEditText.textChanges().map { it.toString() }
    .map { Email(it, it.isEmail()) }
    .doOnNext { clearEmailError() }

  override fun dobSelected(): Observable<Long> = dobSelectedRelay
  override fun continueClicks(): Observable<Unit> = enterNameContinueButton.clicks()

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    notInEditMode {
      presenter.onViewAttached(this)
    }

    // Gaining focus, for example through keyboard navigation, fires a click, so the dobClicks
    // stream emits just as it does for a tap.
    birthdayWrapperView.setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus) {
        birthdayWrapperView.performClick()
      }
    }
  }

  override fun onDetachedFromWindow() {
    notInEditMode {
      presenter.onViewDetached(this)
    }
    super.onDetachedFromWindow()
  }

  override fun openDOBPicker(dob: Long) {
    // Does nothing unless the view is hosted in a FragmentActivity, because the dialog needs its
    // fragment manager.
    val activity = context as? FragmentActivity ?: return
    val fragmentManager = activity.supportFragmentManager ?: return
    val datePicker = DatePickerDialog.newInstance(dob) { dobSelectedRelay.call(it) }
    datePicker.show(fragmentManager, DatePickerDialog.DATE_PICKER_DIALOG_TAG)
  }

  override fun enableContinueButton() {
    enterNameContinueButton.isEnabled = true
  }

  override fun disableContinueButton() {
    enterNameContinueButton.isEnabled = false
  }

  override fun openErrorDialog(message: String?) {
    val errorMessage = message ?: context.getString(R.string.error_default_text)

    val dialog = alert(errorMessage)

    // Rebinds the positive button so it only dismisses; if no positive button is returned, the
    // dialog keeps the handler it already had.
    val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
    button?.let {
      dialog.setButton(DialogInterface.BUTTON_POSITIVE, button.text) { _, _ ->
        dialog.dismiss()
      }
    }
  }

  override fun displaySelectedDob(dob: Long) {
    // dob is in seconds since the epoch, so it is scaled to milliseconds: 86400 becomes 86,400,000
    // ms, which is 2 Jan 1970. Formatting in UTC stops a midnight-UTC date from showing as the
    // previous day in time zones west of UTC.
    val date = Date(dob * 1000)
    val formatter = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).apply {
      timeZone = TimeZone.getTimeZone("UTC")
    }
    birthdayEditText.text = formatter.format(date)
  }

  override fun displaySelectedName(name: String) {
    nameEditText.setText(name)
  }

  override fun displaySelectedEmail(email: String) {
    emailEditText.setText(email)
  }

  override fun displayInvalidEmailMessage() {
    emailEditTextLayout.run {
      error = this@FillProfileNameView.getString(R.string.please_enter_valid_email)
      setErrorIconDrawable(R.drawable.ic_error_outline)
    }
  }

  override fun showLoadingDialog(show: Boolean) {
    if (show) {
      loadingDialog.show()
    } else {
      loadingDialog.dismiss()
    }
  }

  private fun clearEmailError() {
    emailEditTextLayout.run {
      // Icon id 0 removes the error icon, and disabling the error hides its message.
      setErrorIconDrawable(0)
      isErrorEnabled = false
    }
  }
}
