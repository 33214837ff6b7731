/*
 * A custom layout that serves as the first-step presenter's view, handing itself over on window
 * attach. Loading the challenge photo shows a spinner and hides the call to action and retry text.
 * Glide's callbacks then reveal either the take-selfie button or a retry text that reloads the
 * same URL. takeSelfie only forwards the URL through the relay the hosting activity subscribes to.
 */
package com.minevex.her.verification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.extensions.doOnError
import com.minevex.her.extensions.doOnSuccess
import com.minevex.her.R
import com.minevex.her.databinding.VerificationFirstStepViewBinding
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.invisible
import com.minevex.her.extensions.loadLarge
import com.minevex.her.extensions.visible
import com.minevex.her.util.HerApplication
import rx.Observable

class VerificationFirstStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), VerificationFirstStepPresenter.View {

    private val binding = VerificationFirstStepViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * A PublishRelay delivers only to current subscribers, so a URL emitted before the activity
     * subscribes is lost.
     */
    val takeSelfieRequestsRelay = PublishRelay.create<String>()

    /**
     * The user is read once, when the view is constructed, so a later change of user is not seen
     * here.
     */
    private val presenter = VerificationFirstStepPresenter(
        HerApplication.instance.user,
        HerApplication.instance.threadSpec
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onViewAttached(this)
    }

    override fun showModelPhoto(challengeUrl: String) {
        binding.verificationTakeSelfieLoading.visible()
        binding.verificationTakeSelfieCta.invisible()
        // These use invisible rather than gone, so they keep their space and the layout does not
        // shift while loading.
        binding.verificationRetryText.invisible()

        Glide.with(this).loadLarge(challengeUrl)
            .transform(RoundedCorners(resources.getDimension(R.dimen.defaultCornerRadius).toInt()))
            .transition(DrawableTransitionOptions.withCrossFade())
            .doOnError {
                binding.verificationRetryText.visible()
                // setOnClickListener replaces the previous listener, so repeated failures do not
                // stack retry handlers.
                binding.verificationRetryText.setOnClickListener { showModelPhoto(challengeUrl) }
                binding.verificationTakeSelfieLoading.gone()
                false
            }.doOnSuccess {
                binding.verificationTakeSelfieCta.visible()
                binding.verificationTakeSelfieLoading.gone()
                false
            }.into(binding.verificationChallengeImage)
    }

    override fun takeSelfie(challengeUrl: String) {
        takeSelfieRequestsRelay.call(challengeUrl)
    }

    override fun onTakeSelfieCtaClick(): Observable<Unit> {
        return binding.verificationTakeSelfieCta.clicks()
    }
}
