/*
 * Extension and top-level helpers used across the app for views, dialogs, intents and deep-link
 * URIs, context-to-activity lookup, unit conversion, image shaping, locations and friend-status
 * UI. Several helpers read the global HerApplication.instance for display metrics and the locale
 * repository, so they only work once that instance exists. View.startActivity goes through
 * findAppCompatActivity, which unwraps theme and Hilt fragment wrappers to reach the hosting
 * activity. circleImage loads through Glide and, when a border is requested, hands the bitmap to
 * addBorder before wrapping it in a circular drawable. The helpers keep no state of their own, and
 * none needs to be called before another.
 */
package com.minevex.her.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.snackbar.Snackbar
import com.minevex.coreui.extensions.distanceText
import com.minevex.coreui.extensions.toHtml
import com.minevex.feature_profile.profile.activity.ProfileActivity
import com.minevex.her.R
import com.minevex.her.feed.v3.composer.ComposerActivity
import com.minevex.her.feed.v3.composer.ComposerCommunityPickerActivity
import com.minevex.her.models.communities.Community
import com.minevex.her.models.feed.ImageDimensions
import com.minevex.her.models.location.LatLon
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.users.FriendStatus
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.util.Date
import kotlin.math.roundToInt
import timber.log.Timber

// Extension functions for views
fun View.notInEditMode(function: () -> Unit) {
    // The layout editor preview sets isInEditMode, so runtime-only work such as services or data
    // loading is skipped there.
    if (!isInEditMode) {
        function()
    }
}

fun View.snackbar(message: String, length: Int = Snackbar.LENGTH_SHORT) {
    Snackbar.make(this, message, length).show()
}

fun View.snackbar(
    message: String,
    actionMessage: String,
    callback: View.OnClickListener,
    length: Int = Snackbar.LENGTH_SHORT
) {
    Snackbar.make(this, message, length).setAction(actionMessage, callback).show()
}

fun View.snackbar(messageResId: Int, length: Int = Snackbar.LENGTH_SHORT) {
    Snackbar.make(this, messageResId, length).show()
}

/**
 * A blank title is left off the dialog. The dialog is shown only when the view's context is an
 * AppCompatActivity that is not finishing. Otherwise the built dialog is returned unshown, and the
 * caller decides whether to show it.
 */
fun View.alert(message: String, title: String = ""): AlertDialog {
    val builder: AlertDialog.Builder = AlertDialog.Builder(this.context)

    if (title.length > 0) {
        builder.setTitle(title)
    }
    builder.setMessage(message)
    builder.setPositiveButton(
        R.string.ok
    ) { dialog, which -> dialog.dismiss() }
    if (context is AppCompatActivity
        && !(context as AppCompatActivity).isFinishing
    ) {

        // Display the dialog
        try {
            return builder.show()
        } catch (e: WindowManager.BadTokenException) {
            // A BadTokenException means the window token is no longer valid. It is logged, and
            // control falls through to create(), which returns a new dialog that is not shown.
            Timber.e(e)
        }
    }
    return builder.create()
}

fun View.getString(@StringRes resId: Int): String {
    return context.getString(resId)
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    // attachToRoot is false, so the parent's layout params are applied to the view, but the caller
    // still has to add the view to the parent.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

fun ViewGroup.inflateAndAdd(@LayoutRes layoutRes: Int): View {
    val view = LayoutInflater.from(context).inflate(layoutRes, this, false)
    addView(view)
    return view
}

fun EditText.clearText() {
    setText("")
}

fun View.loaded(callback: (View) -> Unit) {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            callback(this@loaded)
            // The listener removes itself after its first call, so the callback runs once, after
            // the first layout pass, rather than on every later layout.
            this@loaded.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

fun Intent.lastDataSegment() : String {
    return data?.lastPathSegment.orDefault()
}

fun Intent.lastDataSegmentOrHost() : String {
    // The Elvis operator binds looser than the call, so orDefault applies only to the host. A path
    // segment, when present, wins over the host.
    return data?.lastPathSegment ?: data?.host.orDefault()
}

fun Uri.matchesHosts(vararg hosts: String): Boolean {
    // A URI with no host never matches, because the vararg holds only non-null strings.
    return hosts.contains(host)
}

fun Uri.matchesPaths(vararg paths: String): Boolean {
    return pathSegments.any { it in paths }
}

fun Intent.isHttpDeepLink() : Boolean {
    // The prefix check on the lowercased scheme matches both http and https. A missing data URI or
    // scheme gives false.
    return data?.scheme?.toLowerCase()?.startsWith("http") ?: false
}

fun View.withGlide(callback: (RequestManager) -> Unit) {
    val context = this.context
    // Non-activity contexts use the application context. For an activity, Glide is only called
    // while it is not destroyed, because Glide rejects destroyed activities. In that case the
    // callback is skipped entirely.
    if (context !is Activity) {
        callback(Glide.with(context.applicationContext))
    } else {
        if (!context.isDestroyed) {
            callback(Glide.with(context))
        }
    }
}

fun View.move(
    distance: Int,
    duration: Long = 250,
    withInterpolator: Interpolator = AccelerateDecelerateInterpolator(),
    receiver: (View) -> Unit = { }
) {
    // The view moves vertically only, by distance pixels. With fillAfter set, the view stays drawn
    // at the end offset, but its layout position and touch area do not change.
    val animation = TranslateAnimation(0f, 0f, 0f, distance.toFloat())
    animation.fillAfter = true
    animation.duration = duration
    animation.interpolator = withInterpolator
    animation.setAnimationListener(object : OnEndAnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            receiver(this@move)
        }
    })
    startAnimation(animation)
}

fun View.after(delay: Long, receiver: (View) -> Unit = {}) =
    Handler(Looper.getMainLooper()).postDelayed({ receiver(this) }, delay)

inline fun <reified T : Activity> Activity.startActivity() {
    startActivity(Intent(this, T::class.java))
}

inline fun <reified T : Activity> View.startActivity() {
    context?.let {
        // findAppCompatActivity throws when the context does not wrap an AppCompatActivity.
        it.findAppCompatActivity().startActivity(Intent(it, T::class.java))
    }
}

/**
 * The receiver is a height in inches. Metric example: 65f times 2.54 is 165.1, which rounds to
 * "165 cm". Imperial example: 65 rounds to 65, giving 65 / 12 = 5 feet and 65 % 12 = 5 inches, so
 * "5'5\"". The value is rounded before the split, so 65.6 gives 5'6".
 */
fun Float.displayHeight(): String {
    with(HerApplication.instance.localeRepository) {
        return if (isMetric()) {
            val heightCm = (this@displayHeight * 2.54).roundToInt()
            "$heightCm cm"
        } else {
            val feet = this@displayHeight.roundToInt() / 12
            val inches = this@displayHeight.roundToInt() % 12
            "$feet'$inches\""
        }
    }
}

// Extensions for contexts
fun Context.finish() {
    // The IllegalArgumentException is thrown for any context that is not an Activity itself.
    // Wrapped activities are not unwrapped here, unlike findActivity.
    if (this is Activity) {
        this.finish()
    } else {
        throw IllegalArgumentException(
            "The provided context is not an activity and can not be finished."
        )
    }
}

fun View.finish() {
    if (context is Activity) {
        context.finish()
    } else {
        throw IllegalArgumentException(
            "The provided context is not an activity and can not be finished."
        )
    }
}

fun Activity.finishWithResult(resultCode: Int) {
    setResult(resultCode)
    finish()
}

/**
 * Activity is checked first because Activity is itself a ContextThemeWrapper. Otherwise the
 * recursion would skip past it into its base context. Other theme wrappers are unwrapped one layer
 * per call. The Hilt fragment wrapper's base is cast directly, which throws a ClassCastException
 * if that base is not an Activity.
 */
fun Context.findActivity(): Activity {
    return when (this) {
        is Activity -> this
        is ContextThemeWrapper -> baseContext.findActivity()
        is ViewComponentManager.FragmentContextWrapper -> baseContext as Activity
        else -> throw IllegalArgumentException("The provided context is not an Activity" +
                " or does not wrap one.")
    }
}

/**
 * This works the same way as findActivity. A plain Activity that is not an AppCompatActivity
 * matches the ContextThemeWrapper branch, so it is unwrapped further and ends in the
 * IllegalArgumentException.
 */
fun Context.findAppCompatActivity(): AppCompatActivity {
    return when (this) {
        is AppCompatActivity -> this
        is ContextThemeWrapper -> baseContext.findAppCompatActivity()
        is ViewComponentManager.FragmentContextWrapper -> baseContext as AppCompatActivity
        else -> throw IllegalArgumentException("The provided context is not an AppCompatActivity " +
                "or does not wrap one.")
    }
}

@JvmOverloads
fun startComposer(
    sourceActivity: FragmentActivity,
    initialText: String? = null,
    community: Community? = null) {
    when (community) {
        null -> {
            ComposerCommunityPickerActivity.start(sourceActivity)
        }
        else -> {
            ComposerActivity.start(sourceActivity, community)
        }
    }
}

fun Long.toDate(): Date {
    // The receiver is seconds, and Date takes milliseconds. For example, 60 becomes Date(60000).
    return Date(this * 1000)
}

// Extensions for integers (and derived numeric types)
fun Int.dpsToPixels(): Int {
    // This uses the application's display metrics, not an activity's. At density 2.0, 16 dp
    // becomes 32 px, rounded to the nearest integer.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        HerApplication.instance.resources.displayMetrics
    ).roundToInt()
}

fun Float.dpsToPixels(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        HerApplication.instance.resources.displayMetrics
    )
}

fun Int.pxToDps(activity: AppCompatActivity): Int {
    val displayMetrics = activity.resources.displayMetrics
    // toInt truncates. At density 2.0, 33 px gives 16.5, which becomes 16 dp.
    return (this / displayMetrics.density).toInt()
}

fun ImageView.scaleToWidthKeepingAspect(imageDimensions: ImageDimensions, screenWidth: Int) {
    // Aspect is width over height. For example, 1200 x 800 gives 1.5, so a screen width of 1080
    // gives a desired height of 720.
    val imageAspect = imageDimensions.width.toFloat() / imageDimensions.height.toFloat()

    if (imageAspect <= 0) {
        return
    }

    val desiredHeight = screenWidth / imageAspect

    val currentWidth = layoutParams.width
    val currentHeight = layoutParams.height

    // When the params already match, requestLayout is skipped, so repeated calls during binding do
    // not trigger extra layout passes.
    if (currentWidth == screenWidth && currentHeight == desiredHeight.toInt()) {
        return
    }

    layoutParams.width = screenWidth
    layoutParams.height = desiredHeight.toInt()
    requestLayout()
}

fun Activity.openOsNotificationSettingsForApp() {
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        addCategory(Intent.CATEGORY_DEFAULT)
        // The package URI opens this app's details page in system settings.
        data = Uri.parse("package:$packageName")
    }
    startActivity(intent)
}

// Extensions for EditText
fun EditText.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun LatLon.distanceBetween(other: LatLon?) : Float {
    // A null other gives 0f. Otherwise both points become Locations, and distanceTo returns the
    // distance in meters.
    return when(other) {
        null -> 0f
        else -> {
            val here = Location("").apply {
                this.latitude = this@distanceBetween.latitude
                this.longitude = this@distanceBetween.longitude
            }
            val there = Location("").apply {
                this.latitude = other.latitude
                this.longitude = other.longitude
            }
            here.distanceTo(there)
        }
    }
}

fun LatLon.toLocation() : Location {
    return Location("").apply {
        this.latitude = this@toLocation.latitude
        this.longitude = this@toLocation.longitude
    }
}

fun ViewGroup.children(): Iterable<View> {
    return object: Iterable<View> {
        override fun iterator() = object : Iterator<View> {
            // Position of the next child to return
            private var index = 0

            // childCount is read on each call, so children added or removed while iterating change
            // what is returned.
            override fun hasNext(): Boolean = index < this@children.childCount

            override fun next(): View = this@children.getChildAt(index++)
        }
    }
}

fun MenuItem.setTitleColor(color: Int) {
    // toHexString of an ARGB int gives eight digits when the alpha byte is at least 0x10.
    // substring(2) drops the alpha, so 0xFFFF0000 becomes "FF0000".
    val colorStr = Integer.toHexString(color).toUpperCase().substring(2)
    title = "<font color='#$colorStr'>$title</font>".toHtml()
}

fun Bitmap.addBorder(borderSize: Float): Bitmap {
    val bmp = this
    // The output grows by borderSize on every side. For example, a 100 x 80 bitmap with a border
    // of 4 gives a 108 x 88 output, a radius of 40 and a center at (54, 44).
    val borderOffset = (borderSize * 2).toInt()
    val halfWidth = bmp.width / 2
    val halfHeight = bmp.height / 2
    val circleRadius = Math.min(halfWidth, halfHeight).toFloat()
    val output = Bitmap.createBitmap(
        bmp.width + borderOffset,
        bmp.height + borderOffset,
        Bitmap.Config.ARGB_8888
    )
    val paint = Paint()

    // center coordinates of the canvas
    val cx = halfWidth + borderSize
    val cy = halfHeight + borderSize
    val canvas = Canvas(output)

    paint.isAntiAlias = true
    // The canvas is cleared to fully transparent, so everything outside the circle stays
    // see-through.
    canvas.drawARGB(0, 0, 0, 0)

    // draw the circle used as mask
    paint.style = Paint.Style.FILL
    canvas.drawCircle(cx, cy, circleRadius, paint)

    // draw the bitmap with SRC_IN,
    // which means, canvas and bitmap will be AND'ed.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(bmp, borderSize, borderSize, paint)

    // paint a white border - unset the Xfermode
    paint.xfermode = null
    paint.style = Paint.Style.STROKE
    paint.color = Color.WHITE
    paint.strokeWidth = borderSize
    // The stroke is centered on the radius, so half its width lies over the image edge and half
    // lies in the added padding. With radius 40 and width 4, it spans 38 to 42.
    canvas.drawCircle(cx, cy, circleRadius, paint)

    return output
}

fun <T> ImageView.circleImage(
    uri: T,
    borderSize: Int,
    successCallback: () -> Unit = {},
    errorCallback: () -> Unit = {}
) {
    val imageView = this
    Glide.with(this.context).asBitmap()
        .load(uri)
        .apply(RequestOptions.circleCropTransform())
        .into(object : BitmapImageViewTarget(imageView) {
            // A border of 0 or less skips addBorder. A null resource still produces a drawable and
            // triggers errorCallback. Any non-null bitmap triggers successCallback.
            override fun setResource(resource: Bitmap?) {
                RoundedBitmapDrawableFactory.create(
                    imageView.context.resources,
                    when {
                        borderSize > 0 -> resource?.addBorder(borderSize.toFloat())
                        else -> resource
                    }
                ).let {
                    it.isCircular = true
                    imageView.setImageDrawable(it)
                    when(resource) {
                        null -> errorCallback()
                        else -> successCallback()
                    }
                }
            }
        })
}

val Place.country: String?
    get() = addressComponents?.asList()?.firstOrNull({
        it.types.contains("country")
    })?.name

/**
 * Asks for the permissions and runs onGranted when all of them are granted, onDenied otherwise.
 */
fun RxPermissions.ask(permissions: Array<String>, onGranted: () -> Unit, onDenied: () -> Unit) {
    request(*permissions).subscribe { granted -> if (granted) onGranted() else onDenied() }
}

fun isAtLeastAndroidN(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

/**
 * The distance in the user's measurement system, e.g. "1.5 mi away". Empty when the distance is
 * not known (0 or less).
 */
fun Double.distanceText(context: Context): String =
    if (this > 0) distanceText(context, HerApplication.instance.localeRepository.isMetric()) else ""

/**
 * The extension and this function share the same JVM signature (double, Context). The JvmName
 * keeps them apart and gives Java callers a plain static call.
 */
@JvmName("distanceTextOf")
fun distanceText(distance: Double, context: Context): String = distance.distanceText(context)

fun Context.goToProfile(profile: NewProfile) {
    // Only the profile's id and username are passed to ProfileActivity.
    startActivity(ProfileActivity.newIntent(this, profile.id, profile.username))
}

/**
 * The icon of the action the user can take for this friend status.
 */
@DrawableRes
fun FriendStatus.drawable(): Int = when (this) {
    // This when has no else branch, so adding a FriendStatus constant will not compile until it is
    // mapped here and in text.
    FriendStatus.NONE -> R.drawable.circle_icon_plus
    FriendStatus.REQUESTED_BY_ME -> R.drawable.ic_check_silver
    FriendStatus.REQUESTED_BY_USER -> R.drawable.ic_friend_request
    FriendStatus.FRIEND -> R.drawable.icon_primary_circle_checkmark
}

/**
 * The label of the action the user can take for this friend status.
 */
fun FriendStatus.text(context: Context): String = context.getString(
    when (this) {
        FriendStatus.NONE -> R.string.add_friend
        FriendStatus.REQUESTED_BY_ME -> R.string.cancel
        FriendStatus.REQUESTED_BY_USER -> R.string.accept_request_title
        FriendStatus.FRIEND -> R.string.friends
    }
)
