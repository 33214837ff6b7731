/*
 * Consent-screen view that implements the presenter's View. It exposes button clicks and taps on
 * links in the text as Observables, opens other screens, and writes the consent choice to the
 * MoPub and Google consent SDKs. The presenter is created lazily from application-wide state. It
 * is attached when this view enters the window and detached when it leaves. Link taps arrive
 * through relays that are fed by callbacks in the description text, while the two buttons are
 * wrapped with RxView each time their stream is requested.
 */
package com.minevex.her.gdpr

import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.mopub.common.MoPub
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.WebViewActivity
import com.minevex.her.extensions.visible
import com.minevex.her.login.LoginActivity
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.finish
import com.minevex.her.util.getString
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.toSpannable

import rx.Observable

class GdprView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), GdprPresenter.View {

  override fun onShowNextScreen(): Observable<Unit> {
    return showNextScreenRelay

  }

  override fun privacyClicks(): Observable<Unit> {
    return privacyClicksRelay
  }

  override fun termsClicks(): Observable<Unit> {
    return termsClicksRelay
  }

  override fun imInClicks(): Observable<Unit> {
    // The button is looked up on every call, so this stream can only be requested after the layout
    // is inflated; the presenter requests it from onViewAttached.
    val view = findViewById<Button>(R.id.imInButton)
    return RxView.clicks(view).map(VoidToUnit)
  }

  override fun imOutClicks(): Observable<Unit> {
    val view = findViewById<Button>(R.id.imOutButton)
    return RxView.clicks(view).map(VoidToUnit)
  }

  /**
   * A BehaviorRelay replays its latest value to each new subscriber, but the two PublishRelays
   * below deliver only to subscribers present when a tap happens.
   */
  private val showNextScreenRelay: BehaviorRelay<Unit> = BehaviorRelay.create<Unit>()
  private val termsClicksRelay: PublishRelay<Unit> = PublishRelay.create<Unit>()
  private val privacyClicksRelay: PublishRelay<Unit> = PublishRelay.create<Unit>()

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    notInEditMode {
      configureDescriptionTextView()
      // The description is configured first so its link callbacks already point at the relays when
      // the presenter subscribes to them.
      presenter.onViewAttached(this)
      setProgressBarVisibility()
    }
  }

  override fun onDetachedFromWindow() {
    notInEditMode {
      // The presenter is detached before super so its subscriptions end while the view is still in
      // a consistent state.
      presenter.onViewDetached(this)
    }
    super.onDetachedFromWindow()
  }

  override fun openPrivacy() {
    WebViewActivity.start(context, "https://company.example/privacy", getString(R.string.terms))
  }

  override fun openTerms() {
    WebViewActivity.start(context, "https://company.example/terms", getString(R.string.terms))
  }

  override fun openLogInScreen() {
    // Inside apply, this is the Context, so the intent is built from it; finish() below runs even
    // when context is null.
    context?.apply {
      findAppCompatActivity().startActivity(Intent(this, LoginActivity::class.java))
    }
    finish()
  }

  override fun openMainScreen() {
    context?.apply {
      findAppCompatActivity().startActivity(Intent(this, MainActivity::class.java))
    }
    finish()
  }

  private fun configureDescriptionTextView() {
    // The callbacks are passed privacy first, then terms; each one emits Unit on its relay when
    // invoked.
    val description = getString(R.string.gdpr_description).toSpannable(
      *arrayOf<() -> Unit>(
        {privacyClicksRelay.call(Unit)},
        {termsClicksRelay.call(Unit)}
      )
    )

    // LinkMovementMethod is what lets the clickable spans in the text receive taps.
    findViewById<TextView>(R.id.gdprLinksTextView).movementMethod = LinkMovementMethod.getInstance()
    findViewById<TextView>(R.id.gdprLinksTextView).text = description
  }

  /**
   * true grants MoPub consent and marks Google consent PERSONALIZED; false revokes it and marks
   * NON_PERSONALIZED. A null MoPub manager skips only the MoPub step.
   */
  override fun setConsentResult(consent: Boolean) {
    if (consent) {
      MoPub.getPersonalInformationManager()?.grantConsent()
      ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED)
    } else if (!consent) {
      MoPub.getPersonalInformationManager()?.revokeConsent()
      ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED)
    }
  }
  /**
   * The presenter is built on first access, in onAttachedToWindow, so whether the user is logged
   * in is read at that moment.
   */
  private val presenter: GdprPresenter by lazy {
    GdprPresenter(
      HerApplication.instance.privacyService,
      HerApplication.instance.user != null,
      HerApplication.instance.threadSpec
    )
  }

  private fun setProgressBarVisibility() {
    findViewById<View>(R.id.profileProgressBar1).visible()
    findViewById<View>(R.id.profileProgressBar2).visible()
    findViewById<View>(R.id.profileProgressBar3).visible()
  }

}
