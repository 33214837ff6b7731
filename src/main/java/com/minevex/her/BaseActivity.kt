/*
 * Base activity for the app's screens: it locks portrait orientation, optionally sets a subclass
 * layout, keeps the Braze in-app message manager bound while resumed, and reports deep links. The
 * launch intent is tracked from onResume and remembered in trackedIntent so it is sent once, while
 * later intents are tracked from onNewIntent. Rx subscriptions made through
 * subscribeUntilDestroyed are collected in one composite that onDestroy unsubscribes. The other
 * helpers adjust system UI, window transitions, the toolbar and up navigation.
 */
package com.minevex.her

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.transition.Fade
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.minevex.her.models.OkResponse
import com.minevex.her.apiModels.postSpecific.EventJSON
import com.minevex.her.extensions.closeKeyboard
import com.minevex.her.util.HerApplication
import com.minevex.her.util.RestCallback
import retrofit2.Call
import retrofit2.Response
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import java.util.HashMap

/**
 * Use this parent activity to handle global functions needed for any activity
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Holds every subscription registered through subscribeUntilDestroyed; once onDestroy
     * unsubscribes it, RxJava unsubscribes anything added later straight away.
     */
    private val lifetimeSubscription = CompositeSubscription()

    /**
     * The launching intent onResume last tracked, so it is not tracked again on a later resume.
     */
    private var trackedIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("Loaded $localClassName")
        // A restored activity already tracked its launching intent before it was recreated.
        if (savedInstanceState != null) trackedIntent = intent
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // 0 means the subclass sets its content itself.
        if (getLayoutResource() != 0) setContentView(getLayoutResource())
    }

    /**
     * The layout set as content in onCreate, or 0 for none.
     */
    protected open fun getLayoutResource(): Int = 0

    override fun onResume() {
        super.onResume()
        // Registered here and unregistered in onPause, so in-app messages are bound only to the
        // resumed activity.
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
        // Runs on every resume; an intent already tracked is skipped, so returning to the
        // foreground does not track it again.
        val homeIntent = this.intent
        // Compared by reference, so a new Intent object is tracked even if it equals the previous
        // one.
        if (homeIntent !== trackedIntent) {
            trackedIntent = homeIntent
            trackDeepLinkIfAny(homeIntent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Tracked here rather than in onResume because this method does not call setIntent, so
        // onResume keeps comparing the original launch intent.
        trackDeepLinkIfAny(intent)
    }

    protected fun hasDeepLink(intent: Intent?): Boolean {
        return intent != null && intent.data != null
    }

    private fun trackDeepLinkIfAny(intent: Intent) {
        val data: Uri = intent.data ?: return
        try {
            Timber.d("Track Deep link: %s", data.toString())
            val map = HashMap<String, Any>()
            val params = data.queryParameterNames
            params?.let {
                for (param in it) {
                    val value: String? = data.getQueryParameter(param)
                    value?.let { map[param] = value }
                }
            }

            val trailing: String? = data.query
            val target = data.toString().replace("?${trailing}", "")
            map["target"] = target

            HerApplication.instance
                .retroCalls
                .userService
                .trackEvent(EventJSON("deeplink", map))
                .enqueue(object : RestCallback<OkResponse>(this@BaseActivity) {
                    override fun onResponse(call: Call<OkResponse>, response: Response<OkResponse>) {}
                })
        } catch (t: Throwable) {
            // Catches anything thrown while reading the URI, such as an opaque URI rejecting
            // queryParameterNames, or while queuing the call, so a bad link is only logged.
            Timber.e(t, "Invalid deep link")
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so every lifetime subscription stops before the activity
        // finishes tearing down.
        lifetimeSubscription.unsubscribe()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // At the task root nothing lies behind this activity, so up opens MainActivity instead
            // of leaving the app.
            if (isTaskRoot) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                onBackPressed()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    fun closeKeyboard(view: View): Boolean? = view.closeKeyboard()

    fun showFullscreen() {
        val useThisDecorView = window.decorView.rootView
        // Hides the status and navigation bars; with immersive sticky a swipe shows them only
        // briefly, and the layout flags keep content from resizing as they appear.
        useThisDecorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    fun excludeStatusBarFromTransitions() {
        val transition = Fade()
        // Excluding the bar backgrounds keeps them in place instead of fading with the content.
        transition.excludeTarget(android.R.id.statusBarBackground, true)
        transition.excludeTarget(android.R.id.navigationBarBackground, true)

        window.enterTransition = transition
        window.exitTransition = transition
    }

    fun configureToolbar(toolbar: Toolbar?) {
        // A null toolbar leaves the action bar unchanged.
        toolbar?.let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.app_name)
        }
    }

    /**
     * Subscribes with onNext only and registers the subscription so it ends in onDestroy.
     */
    fun <T> Observable<T>.subscribeUntilDestroyed(onNext: (T) -> Unit): Subscription =
        subscribe { onNext(it) }.also { unsubscribeOnDestroy(it) }

    protected fun <T> Observable<T>.subscribeUntilDestroyed(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Subscription =
        subscribe({ onNext(it) }, { onError(it) }).also { unsubscribeOnDestroy(it) }

    /**
     * The JVM name avoids a clash with the extension above, which compiles to the same parameters;
     * both overloads share it because their argument counts differ.
     */
    @JvmName("subscribeObservableUntilDestroyed")
    fun <T> subscribeUntilDestroyed(rxObservable: Observable<T>, onEvent: (T) -> Unit): Subscription =
        rxObservable.subscribeUntilDestroyed(onEvent)

    @JvmName("subscribeObservableUntilDestroyed")
    fun <T> subscribeUntilDestroyed(
        rxObservable: Observable<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): Subscription = rxObservable.subscribeUntilDestroyed(onSuccess, onError)

    protected fun bg(function: () -> Unit) {
        HerApplication.instance.threadSpec.bg(function)
    }

    fun ui(function: () -> Unit) {
        HerApplication.instance.threadSpec.ui(function)
    }

    private fun unsubscribeOnDestroy(subscription: Subscription) {
        lifetimeSubscription.add(subscription)
    }
}
