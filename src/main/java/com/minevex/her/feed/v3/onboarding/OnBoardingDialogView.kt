/*
 * Hosts the onboarding pager inside the dialog and acts as the presenter's View. It exposes button
 * clicks and a one-time "pager ready" signal as observables, and carries out the presenter's
 * commands: moving pages, setting text, dismissing, and opening the community picker. On attach it
 * builds the three-page adapter before attaching the presenter, so pages exist when the presenter
 * starts acting. On detach it unhooks the pager listener first and then the presenter.
 */
package com.minevex.her.feed.v3.onboarding

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxrelay.BehaviorRelay
import com.viewpagerindicator.CirclePageIndicator
import com.minevex.her.R
import com.minevex.her.feed.onboarding.OnBoardingDialogViewPresenter
import com.minevex.her.feed.v3.Screen
import com.minevex.her.feed.v3.ScreensPagerAdapter
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.ui.ViewPagerMotionFix
import rx.Observable

class OnBoardingDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), OnBoardingDialogViewPresenter.View {

    /**
     * Holds the latest ready event, so a presenter that subscribes after the pager's first scroll
     * callback still receives it.
     */
    private val onViewPagerReadyRelay: BehaviorRelay<Unit> = BehaviorRelay.create()

    /**
     * Created on the first attach and reused across later detach and attach cycles of this view.
     */
    private val presenter: OnBoardingDialogViewPresenter by lazy {
        OnBoardingDialogViewPresenter(
            SharedPreferencesStoredVariables(), HerApplication.instance.threadSpec,
            HerApplication.instance.createCommunitiesService()
        )
    }

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}

        // The pager reports a scroll at position 0 once it has laid out its first page, which is
        // the signal used for "ready". The listener then removes itself, so the relay fires once
        // per attach.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (position == 0) {
                onViewPagerReadyRelay.call(Unit)
                findViewById<ViewPagerMotionFix>(R.id.onBoardingDialogViewPager).removeOnPageChangeListener(this)
            }
        }
    }

    override fun onDialogReady(): Observable<Unit> {
        return onViewPagerReadyRelay
    }

    override fun onWhatsNew(): Observable<Unit> {
        // Each call builds a new click stream for the button, and VoidToUnit maps every click
        // event to Unit.
        return RxView.clicks(findViewById<Button>(R.id.feedOnBoardingWhatsNewButton)).map(VoidToUnit)
    }

    override fun onAnythingElse(): Observable<Unit> {
        return RxView.clicks(findViewById<Button>(R.id.feedOnBoardingAnythingElseButton)).map(VoidToUnit)
    }

    override fun onCheckEmOut(): Observable<Unit> {
        return RxView.clicks(findViewById<Button>(R.id.feedOnBoardingCheckEmOutButton)).map(VoidToUnit)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            // The adapter must exist before the presenter attaches, because moveToPage and the
            // ready signal both depend on the pager having pages.
            createPagesAdapter()
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        // This runs even if the listener already removed itself after the ready event; removing an
        // absent listener leaves the pager unchanged.
        findViewById<ViewPagerMotionFix>(R.id.onBoardingDialogViewPager).removeOnPageChangeListener(onPageChangeListener)
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun updateEmojisDescriptionLine() {
        // From API 26 the line uses the string with emojis; older versions get the plain string.
        if (Build.VERSION.SDK_INT >= 26) {
            findViewById<TextView>(R.id.feedOnboardingP1Line3TextView).text =
                context.getString(R.string.feed_onboarding_p1_l3_emojis)
        } else {
            findViewById<TextView>(R.id.feedOnboardingP1Line3TextView).text =
                context.getString(R.string.feed_onboarding_p1_l3)
        }
    }

    override fun moveToPage(page: Int) {
        // ViewPager clamps the index to its pages, so with three pages a value of 5 lands on page
        // 2.
        findViewById<ViewPagerMotionFix>(R.id.onBoardingDialogViewPager).currentItem = page
    }

    override fun dismissDialog() {
        (context.findAppCompatActivity().supportFragmentManager.findFragmentByTag("OnBoardingDialog") as? OnBoardingDialog)
            ?.dismiss()
    }

    override fun openOnBoardingCommunityPicker() {
        context.startActivity(
            Intent(context.findAppCompatActivity(), InitialCommunityChooserActivity::class.java)
        )
    }

    private fun createPagesAdapter() {
        findViewById<ViewPagerMotionFix>(R.id.onBoardingDialogViewPager).adapter = ScreensPagerAdapter(
            listOf(
                Screen("OnBoarding1", R.layout.feed_v3_onboarding_dialog_page1),
                Screen("OnBoarding2", R.layout.feed_v3_onboarding_dialog_page2),
                Screen("OnBoarding3", R.layout.feed_v3_onboarding_dialog_page3)
            )
        )

        // A limit of 3 keeps all three pages alive, so their image views are not detached and
        // reloaded while swiping.
        findViewById<ViewPagerMotionFix>(R.id.onBoardingDialogViewPager).offscreenPageLimit = 3
        findViewById<ViewPagerMotionFix>(R.id.onBoardingDialogViewPager).addOnPageChangeListener(onPageChangeListener)
        // The indicator is bound only after the adapter is set, because CirclePageIndicator
        // refuses a ViewPager that has no adapter.
        findViewById<CirclePageIndicator>(R.id.onBoardingStepsIndicator).apply {
            setViewPager(findViewById<ViewPagerMotionFix>(R.id.onBoardingDialogViewPager))
        }
    }
}
