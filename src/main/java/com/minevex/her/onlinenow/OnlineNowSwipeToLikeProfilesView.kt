/*
 * Hosts the online-now card stack and its premium-required overlay, and acts as the presenter's
 * View. The presenter is bound on attach and unbound on detach. The view exposes close and
 * subscribe clicks as observables, and offers callbacks that show or hide the overlay or open the
 * purchase screen. Closing the overlay finishes the hosting activity once the slide-down animation
 * ends.
 */
package com.minevex.her.onlinenow

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.R
import com.minevex.her.meet.MeetCardStackLayoutManager
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.util.HerApplication
import com.minevex.her.util.notInEditMode
import com.yuyakaido.android.cardstackview.CardStackView
import rx.Observable

class OnlineNowSwipeToLikeProfilesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    OnlineNowSwipeToLikeProfilesPresenter.View {

    /**
     * Built on first access, which is the first attach, from the application-wide subscriptions
     * service and thread spec.
     */
    private val presenter: OnlineNowSwipeToLikeProfilesPresenter by lazy {
        OnlineNowSwipeToLikeProfilesPresenter(
            HerApplication.instance.subscriptionsDomainService,
            HerApplication.instance.threadSpec
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        // The presenter is released before the superclass detach runs, mirroring attach, where it
        // is bound after super.
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Receives a Unit for each subscribe-button click through the listener set in onFinishInflate.
     */
    private val subscribePremiumRequiredButtonClicks: BehaviorRelay<Unit> = BehaviorRelay.create()

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The button lookup is skipped in the layout editor.
        if (!isInEditMode) {
            findViewById<Button>(R.id.subscribePremiumRequiredButton).setOnClickListener {
                subscribePremiumRequiredButtonClicks.call(Unit)
            }
        }
    }

    override fun displaySubscriptionRequired() {
        findViewById<FrameLayout>(R.id.premiumRequiredLayout).visibility = View.VISIBLE

        val slideUp =
            AnimationUtils.loadAnimation(context, R.anim.bottom_up)
        slideUp.interpolator = AccelerateDecelerateInterpolator()
        findViewById<FrameLayout>(R.id.premiumRequiredOverlay).startAnimation(slideUp)
        findViewById<FrameLayout>(R.id.premiumRequiredOverlay).visibility = View.VISIBLE
        // If the card stack is not a CardStackView with a MeetCardStackLayoutManager, the as?
        // casts give null and swiping stays enabled; otherwise swiping is locked in both
        // directions while the overlay shows.
        val cardStack = findViewById<View>(R.id.profilesCardStack)
        val cardStackView: CardStackView?  = cardStack as? CardStackView
        val cardStackLayoutManager: MeetCardStackLayoutManager? = cardStackView?.layoutManager as? MeetCardStackLayoutManager
        cardStackLayoutManager?.let {
            cardStackLayoutManager.setCanScrollVertical(false)
            cardStackLayoutManager.setCanScrollHorizontal(false)
        }
    }

    override fun onClosePremiumRequired(): Observable<Unit> {
        // Each call creates a new click stream on the close button, and map turns RxBinding's Void
        // items into Unit.
        return RxView.clicks(findViewById<View>(R.id.closePremiumRequiredButton))
            .map(VoidToUnit)
    }

    override fun onShowSubscriptionOptions(): Observable<Unit> {
        return RxView
            .clicks(findViewById<Button>(R.id.subscribePremiumRequiredButton))
            .map(VoidToUnit)
    }

    override fun closePremiumRequired() {
        val slideDown =
            AnimationUtils.loadAnimation(context, R.anim.bottom_down)
        slideDown.interpolator = AccelerateDecelerateInterpolator()

        slideDown.setAnimationListener(object : Animation.AnimationListener {
            // Hiding and finishing wait until the slide-down has played; context must be an
            // Activity, or this cast throws ClassCastException.
            override fun onAnimationEnd(animation: Animation) {
                findViewById<FrameLayout>(R.id.premiumRequiredOverlay).visibility = View.GONE
                // Once the overlay is hidden, the hosting activity is closed.
                (context as Activity).finish()
            }
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })

        findViewById<FrameLayout>(R.id.premiumRequiredOverlay).startAnimation(slideDown)
    }

    override fun displayPurchaseDialog(initialFeature: KnownPremiumFeatures) {
        // Opens the purchase screen tagged with the online-banner origin, with the given feature
        // preselected.
        PremiumPurchaseActivity.Builder.withOrigin("online-banner")
            .withInitialFeature(initialFeature).start(context)
    }
}
