package jobs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.gson.JsonParser
import com.minevex.her.R
import com.minevex.her.items.AddItemActivity
import java.io.File
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import standin.StandInBackend
import standin.backend.Api
import standin.backend.Req

/** A member on the stand-in backend: her id, session token and phone number. */
data class Account(val id: Long, val token: String, val phone: String)

/**
 * Runs the app as its users do: the real application (created on first use, after the stand-in is up),
 * the real screens started by Robolectric, every call going over HTTP to the backend stand-in.
 */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
abstract class AppTest {
    @get:Rule val backend = StandInBackend()

    val api: Api get() = backend.api()
    /** The app, created on first use as the device starts it; it was installed from the store. An exception that
     *  ends the main thread's work (a crash on a device) fails the test where it happens. */
    val app: Application by lazy {
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> throw e }
        // The normal permissions the manifest asks for are granted at install, before the app's process starts.
        val instrumentation = Shadow.extract<Any>(ShadowInstrumentation.getInstrumentation())
        instrumentation.javaClass.getDeclaredMethod("grantPermissions", Array<String>::class.java).apply { isAccessible = true }
            .invoke(instrumentation, arrayOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE))
        // The host runs no service processes: Firebase's session service can't be bound (it then does without).
        @Suppress("UNCHECKED_CAST")
        (instrumentation.javaClass.getDeclaredField("unbindableComponents").apply { isAccessible = true }.get(instrumentation) as MutableList<ComponentName>)
            .add(ComponentName("com.minevex.her", "com.google.firebase.sessions.SessionLifecycleService"))
        RuntimeEnvironment.getApplication()
    }
    private val started = mutableListOf<Intent>()

    /** Signs a new member up on the backend, without touching the device. */
    fun member(name: String, age: Int = 30): Account {
        val phone = newPhone()
        val token = api.createAccount(phone, name, age)
        val id = JsonParser.parseString(api.userJson(token)).asJsonObject["profile_dynamic"].asJsonObject["id"].asLong
        return Account(id, token, phone)
    }

    fun newPhone() = "+1666" + "%07d".format(phones.incrementAndGet())

    /** A new member who just confirmed her phone number by the texted code; the device holds her session. Gives her token. */
    fun signUpByPhone(): String {
        val phone = newPhone()
        act(null, "POST", "/v4/login/phonenumber/start", """{"phone_number": "$phone"}""")
        val user = act(null, "POST", "/v4/login/phonenumber/confirm", """{"phone_number": "$phone", "verification_code": ${api.sentCode(phone)}}""")
        val token = JsonParser.parseString(user).asJsonObject["token"].asString
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("login_token", token).putString("LAST_USER_NEW", user).commit()
        return token
    }

    /** The device holds her session as the log-in leaves it: the token and the account as the server sent it. */
    fun signIn(name: String = "Robin", age: Int = 30, adConsent: Boolean = true): Account {
        val account = member(name, age)
        storeSession(account)
        if (adConsent) {
            ConsentInformation.getInstance(app).consentStatus = ConsentStatus.PERSONALIZED
            AppLovinPrivacySettings.setHasUserConsent(true, app)
        }
        return account
    }

    /** Stores her token and her account as the server has it now. */
    fun storeSession(account: Account) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("login_token", account.token)
            .putString("LAST_USER_NEW", api.userJson(account.token))
            .commit()
    }

    /** Another member acting through the backend's API, e.g. liking or writing to the signed-in one. */
    fun act(who: Account?, method: String, path: String, json: String = "{}"): String {
        val resp = api.handle(Req(method, path, emptyMap(), mapOf("x-authorization" to (who?.token ?: ""),
            "content-type" to "application/json"), json.toByteArray()))
        check(resp.code < 300) { "$method $path: ${resp.code} ${String(resp.body)}" }
        return String(resp.body)
    }

    /** A thread of the app that died during the test is a crash of the app. */
    @After fun noCrash() {
        if (AppRunner.crashes.isNotEmpty()) throw AssertionError("The app crashed:\n" + AppRunner.crashes.joinToString("\n"))
    }

    fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get()

    private val controllers = mutableListOf<ActivityController<*>>()

    /** Starts a screen as [launch] does, and keeps it to close at the end. */
    fun <A : Activity> open(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().also { controllers += it }.get()

    /** The app's process ends with the test, as on a device: its screens close, and with them what they listen to
     *  (the app's event bus is static, so a screen left open would act on the next test's events with its own member). */
    @After fun closeScreens() = controllers.asReversed().forEach { it.pause().stop().destroy() }

    /** Lets the main thread run (moving its clock on) until [cond] holds; background calls run meanwhile. */
    fun waitUntil(what: String, seconds: Int = 60, cond: () -> Boolean) {
        val end = System.nanoTime() + seconds * 1_000_000_000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            collectStarted()
            if (cond()) return
            if (System.nanoTime() > end) throw AssertionError("Timed out waiting for $what (screens started: ${startedNames()})")
            Thread.sleep(20)
        }
    }

    /** In the source sheet that [screen] shows, she taps "from gallery" ([gallery] finds it), allows the app to read her
     *  pictures and picks the picture [name] in the system's photo picker; the picker screen hands it back to [screen]. */
    fun pickFromGallery(screen: Activity, name: String, gallery: () -> View?) {
        waitUntil("the source sheet") { gallery() != null }
        gallery()!!.tap()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val start = awaitStart(AddItemActivity::class.java)
        val adder = open(AddItemActivity::class.java, start)
        val photo = File(app.cacheDir, name).apply { writeBytes(PNG) }
        waitUntil("the photo picker") { shadowOf(adder).peekNextStartedActivityForResult() != null }
        shadowOf(adder).receiveResult(shadowOf(adder).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        adder.view<View>(R.id.btn_submit_photo).tap()
        waitUntil("the picker screen to close") { adder.isFinishing }
        shadowOf(screen).receiveResult(start, Activity.RESULT_OK, shadowOf(adder).resultIntent)
    }

    /** The dialog on the screen that [holds], looked for among all shown: the ad SDK puts its own terms dialog over whatever
     *  screen is up once it has started, at a moment of its own, so the last dialog shown may be that one. */
    fun shownDialog(holds: (Dialog) -> Boolean): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && holds(it) }

    /** Waits for the app to start [cls] and hands back its intent. */
    fun awaitStart(cls: Class<*>, seconds: Int = 60): Intent =
        awaitIntent(cls.simpleName, seconds) { it.component?.className == cls.name }

    /** Waits for the app to start an activity by an intent that matches. */
    fun awaitIntent(what: String, seconds: Int = 60, matches: (Intent) -> Boolean): Intent {
        waitUntil("$what to start", seconds) { started.any(matches) }
        return started.first(matches).also { started.remove(it) }
    }

    fun startedNames(): List<String> { collectStarted(); return started.map { it.component?.className ?: it.toString() } }

    private fun collectStarted() {
        while (true) started += shadowOf(app).nextStartedActivity ?: return
    }

    /** Every text shown in the screen's view tree (visible views only). */
    fun Activity.texts(): List<String> = window.decorView.texts()

    fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The views with [id] anywhere in this tree, hidden ones included. */
    fun View.all(id: Int): List<View> = (if (this.id == id) listOf(this) else emptyList()) +
        (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(id) } else emptyList())

    /** Taps the shown text as a finger would. */
    fun View.tap(text: String) {
        val label = textViews().firstOrNull { it.isShown && it.text.toString() == text } ?: throw AssertionError("no \"$text\" shown")
        label.tap()
    }

    /** Taps this view as a finger does: brought into sight as a finger would scroll to it, then a down and an up touch at
     *  its centre, sent to its window, which hands them to whatever lies there (a covered, hidden or zero-sized control misses). */
    fun View.tap() {
        val main = shadowOf(Looper.getMainLooper())
        requestRectangleOnScreen(Rect(0, 0, width, height), true)
        main.idleFor(Duration.ofMillis(100))
        drawFrames()
        val at = IntArray(2).also { getLocationInWindow(it) }
        val x = at[0] + width / 2f
        val y = at[1] + height / 2f
        if (!isShown || width == 0 || height == 0 || x >= rootView.width || y >= rootView.height)
            throw AssertionError("${runCatching { resources.getResourceName(id) }.getOrDefault(toString())} can't be tapped: not on the screen (at $x,$y size ${width}x$height shown=$isShown window ${rootView.width}x${rootView.height})")
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN })
        main.idle()
    }

    /** The window draws its frames as a device's does until this view has stood still for longer than a smooth scroll
     *  lasts (a finger on a list still moving stops it instead of tapping) and nothing waits to be laid out: a pager moves
     *  to the page it was set to, and a scroller to its end, only as they are drawn (the host draws nothing by itself). */
    private fun View.drawFrames() {
        val frame = Bitmap.createBitmap(rootView.width.coerceAtLeast(1), rootView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        var last: List<Int>? = null
        var still = 0
        for (i in 0 until 120) {
            rootView.draw(Canvas(frame))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val at = IntArray(2).also { getLocationInWindow(it) }.toList()
            still = if (at == last && !rootView.isLayoutRequested) still + 1 else 0
            if (still == 20) return
            last = at
        }
    }

    private fun View.textViews(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViews() }
        else -> emptyList()
    }

    fun Activity.shows(text: String) = texts().any { it.contains(text) }

    /** The view with [id] that shows, else the first one in the tree. */
    @Suppress("UNCHECKED_CAST")
    fun <V : View> Activity.view(id: Int): V = window.decorView.all(id).firstOrNull { it.isShown } as V? ?: findViewById(id)
        ?: throw AssertionError("no view ${resources.getResourceName(id)}")

    companion object {
        private val phones = AtomicInteger()
        /** A 1×1 PNG. */
        val PNG: ByteArray = android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0)
    }
}
