/*
 * A card view that renders one profile from a "who liked me" list and reports clicks and selection
 * through two PublishRelays exposed to WhoLikedMeProfileItemPresenter. The host calls setProfile,
 * which stores the profile and emits it on each click. On attach the view registers with the
 * presenter, then emits the stored profile as selected. The presenter-facing overrides fill the
 * card and clear the unread tint. Detaching unregisters and forgets the profile. Blurred profiles
 * load a small image with no cross-fade, and the card is blurred once loading succeeds.
 */
package com.minevex.her.wholikedme

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.setBlurStrategy
import com.minevex.her.R
import com.minevex.her.extensions.doOnSuccess
import com.minevex.her.extensions.getColor
import com.minevex.her.extensions.loadLarge
import com.minevex.her.extensions.loadSmall
import com.minevex.her.models.blur.BlurLevel
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.wholikedme.WhoLikedMeProfile
import com.minevex.her.util.HerApplication
import com.minevex.her.util.blur.BlurStrategyFactory
import com.minevex.her.util.distanceText
import com.minevex.her.util.goToProfile
import com.minevex.her.util.notInEditMode

import java.lang.ref.WeakReference

import rx.Observable

class WhoLikedMeViewProfileItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), WhoLikedMeProfileItemPresenter.View {

    /**
     * Each child is looked up by id on first access and cached from then on.
     */
    private val whoLikedMeItemImage: ImageView by lazy { findViewById<ImageView>(R.id.whoLikedMeItemImage) }
    private val whoLikedMeMatchIcon: ImageView by lazy { findViewById<ImageView>(R.id.whoLikedMeMatchIcon) }
    private val whoLikedMeConstraintLayout: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.whoLikedMeConstraintLayout) }
    private val whoLikedMeItemName: TextView by lazy { findViewById<TextView>(R.id.whoLikedMeItemName) }
    private val whoLikedMeItemDistance: TextView by lazy { findViewById<TextView>(R.id.whoLikedMeItemDistance) }
    private val whoLikedMeSexuality: TextView by lazy { findViewById<TextView>(R.id.whoLikedMeSexuality) }
    private val whoLikedMeGender: TextView by lazy { findViewById<TextView>(R.id.whoLikedMeGender) }
    private val whoLikedMeItemBio: TextView by lazy { findViewById<TextView>(R.id.whoLikedMeItemBio) }
    private val profileLikedSinceTextView: TextView by lazy {
        findViewById<TextView>(R.id.profileLikedSinceTextView) }
    private val whoLikedMeItemCard: CardView by lazy { findViewById<CardView>(R.id.whoLikedMeItemCard) }

    /**
     * A PublishRelay only reaches current subscribers, so a click before anyone subscribes is
     * dropped.
     */
    private val profileClicksRelay = PublishRelay.create<WhoLikedMeProfile>()
    override fun profileClicked(): Observable<WhoLikedMeProfile> = profileClicksRelay

    private val profileSelectedRelay = PublishRelay.create<WhoLikedMeProfile>()
    override fun profileSelected(): Observable<WhoLikedMeProfile> = profileSelectedRelay

    /**
     * Created lazily, normally on the first onAttachedToWindow.
     */
    private val presenter: WhoLikedMeProfileItemPresenter by lazy {
        WhoLikedMeProfileItemPresenter(HerApplication.instance.threadSpec)
    }

    /**
     * Held only from setProfile until detach.
     */
    private var profile: WhoLikedMeProfile? = null
    /**
     * Set in displayProfile and read later by the image request's success callback, so it reflects
     * the last profile displayed.
     */
    private var isBlurred: Boolean = false

    fun setProfile(profile: WhoLikedMeProfile) {
        this.profile = profile

        // The lambda captures the parameter, not the field, so a click still emits this profile
        // after detach has cleared the field.
        setOnClickListener {
            profileClicksRelay.call(profile)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        notInEditMode {
            presenter.onViewAttached(this)

            // Emitted after onViewAttached, so a subscription made during attach can receive it; a
            // relay drops values sent with no subscriber.
            profile?.let { profileSelectedRelay.call(it) }
        }
    }

    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }
        // A later reattach emits no selection unless setProfile is called again.
        profile = null
        super.onDetachedFromWindow()
    }

    override fun displayProfile(profile: WhoLikedMeProfile) {
        // Must be set before displayProfilePicture, which picks the loading path from it.
        isBlurred = profile.isBlurred

        displayProfilePicture(profile.profile.profileImage.url, whoLikedMeItemImage)

        whoLikedMeMatchIcon.visibility = if (profile.profile.matched) View.VISIBLE else View.GONE

        // Unread rows get colorPrimaryLight and read rows white; removeUnreadStatus later makes
        // the background transparent.
        val color = if (profile.isUnread) R.color.colorPrimaryLight else R.color.white
        whoLikedMeConstraintLayout.setBackgroundColor(whoLikedMeConstraintLayout.getColor(color))

        whoLikedMeItemName.text = profile.profile.nameAndAge
        whoLikedMeItemDistance.text = profile.profile.distance.distanceText(context)
        whoLikedMeSexuality.text = profile.profile.sexualityText
        whoLikedMeGender.text = profile.profile.identityText
        whoLikedMeItemBio.text = profile.profile.about
        // Times are shown to the minute as relative text such as "3 days ago"; anything older than
        // 52 weeks switches to an absolute date form.
        profileLikedSinceTextView.text =
            DateUtils.getRelativeDateTimeString(
                context,
                profile.likedDate.time,
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.WEEK_IN_MILLIS * 52,
                0
            )
    }

    override fun openFullProfile(profile: NewProfile) {
        // Only the id is carried over; every other field comes from NewProfile.EMPTY.
        context.goToProfile(NewProfile.EMPTY.copy(id = profile.id))
    }

    override fun removeUnreadStatus() {
        val transparent =
            whoLikedMeConstraintLayout.getColor(R.color.transparent)
        whoLikedMeConstraintLayout.setBackgroundColor(transparent)
    }

    private fun displayProfilePicture(url: String, imageView: ImageView) {
        // Blurred profiles take loadSmall with no transition; others take loadLarge with a
        // cross-fade.
        val builder = if (isBlurred) {
            Glide.with(context)
                .loadSmall(url)
        } else {
            Glide.with(context)
                .loadLarge(url)
        }
            .let { if (isBlurred) it else it.transition(DrawableTransitionOptions.withCrossFade()) }
            .doOnSuccess {
                // The blur is applied only after a successful load, and once more on each later
                // success while blurred.
                if (isBlurred) {
                    addWhoLikedMeBlurListener()
                }
                false
            }
        builder.into(imageView)
    }

    private fun addWhoLikedMeBlurListener() {
        // The strategy is given a weak reference to the context.
        val blurStrategy = BlurStrategyFactory(BlurLevel.HIGH).create(WeakReference(context))
        whoLikedMeItemCard.setBlurStrategy(blurStrategy)
    }
}
