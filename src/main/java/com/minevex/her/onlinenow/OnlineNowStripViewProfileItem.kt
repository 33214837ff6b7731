/*
 * Draws one circular profile avatar in the online-now strip and reports clicks on it to its own
 * presenter. setProfile pushes the bound profile into a replaying relay and installs a click
 * listener that emits that profile. The presenter is built with the A/B tests service, attached
 * and detached with the window, and reads both relays. It answers by calling displayProfile or
 * openDiscoverTab. Recycled item views may get setProfile many times; each call replaces the click
 * listener.
 */
package com.minevex.her.onlinenow

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.R
import com.minevex.her.extensions.loadSmall
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.util.HerApplication
import com.minevex.her.util.notInEditMode
import rx.Observable

class OnlineNowStripViewProfileItem  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), OnlineNowStripProfileItemPresenter.View {

    /**
     * A BehaviorRelay keeps the latest profile, so a presenter that subscribes on attach still
     * receives a profile set before attachment.
     */
    private val profileSelectedRelay: BehaviorRelay<NewProfile> = BehaviorRelay.create()
    /**
     * This does not replay, so a presenter that subscribes again receives only new clicks.
     */
    private val profileClicksRelay: PublishRelay<NewProfile> = PublishRelay.create()

    private var presenter =
        OnlineNowStripProfileItemPresenter(HerApplication.instance.abTestsService)

    override fun profileClicked(): Observable<NewProfile> {
        return profileClicksRelay
    }

    override fun profileSelected(): Observable<NewProfile> {
        return profileSelectedRelay
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        presenter.onViewDetached(this)
        super.onDetachedFromWindow()
    }

    fun setProfile(profile: NewProfile) {
        // The profile is published before the listener is set, and the listener captures this
        // call's profile, not a field.
        profileSelectedRelay.call(profile)
        setOnClickListener {
            profileClicksRelay.call(profile)
        }
    }

    override fun displayProfile(profile: NewProfile) {
        val requestManager = Glide.with(context)
        // The error and placeholder drawables are the same image, so a failed load looks like one
        // still loading, and circleCrop makes the avatar round.
        requestManager.loadSmall(profile.profileImage.url)
            .apply(
                RequestOptions()
                    .error(R.drawable.image_placeholder)
                    .placeholder(R.drawable.image_placeholder)
                    .circleCrop()
            )
            .into(profileImageView)
    }

    override fun openDiscoverTab() {
        context?.let {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("her://onlinenow"))
            // CLEAR_TASK with NEW_TASK removes the current task's activities, and the app's
            // online-now deep link opens as the root of a new task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            it.startActivity(intent)
        }
    }

    private val profileImageView: ImageView
        get() = findViewById(R.id.profileImageView)
}
