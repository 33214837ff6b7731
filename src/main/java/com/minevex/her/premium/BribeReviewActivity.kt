/*
 * Screen offering two actions: leaving a store review, and emailing a screenshot of it. The
 * presenter is created lazily from application services. It is attached in onCreate once the views
 * are bound and detached in onDestroy. It reads the two button click streams and the
 * returned-from-email signal. It drives the view by showing buttons, the loading dialog or an
 * error, and it finishes with success. clickedEmail links openEmail with the next onResume, which
 * reports whether the user is coming back from the mail app.
 */
package com.minevex.her.premium

import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.views.LoadingDialog
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.databinding.ActivityBribeReviewBinding
import com.minevex.her.extensions.visible
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.subscription.BribeReviewPresenter
import com.minevex.her.util.HerApplication
import rx.Observable

class BribeReviewActivity : BaseActivity(), BribeReviewPresenter.View {

    private lateinit var binding: ActivityBribeReviewBinding
    /**
     * Set only by openEmail. It is cleared once reported in onResume, or when no email app could
     * be started.
     */
    private var clickedEmail = false

    /**
     * Lazy creation delays reading the application services until onCreate first uses the
     * presenter.
     */
    private val presenter: BribeReviewPresenter by lazy {
        HerApplication.instance.let {
            BribeReviewPresenter(it.subscriptionsDomainService, it.androidAnalytics, it.threadSpec)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBribeReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        presenter.onViewAttached(this)
    }

    override fun onDestroy() {
        presenter.onViewDetached(this)
        super.onDestroy()
    }

    private fun setupViews() {
        binding.bribeReviewCloseButton.setOnClickListener { finish() }
    }

    private var loadingIndicator: AlertDialog? = null

    private val returnedFromEmailRelay = PublishRelay.create<Boolean>()

    override fun onReturnedFromEmail(): PublishRelay<Boolean> {
        return returnedFromEmailRelay
    }

    override fun onResume() {
        super.onResume()
        // Reports whether the user is coming back after opening the email app
        returnedFromEmailRelay.call(clickedEmail)
        clickedEmail = false
    }

    override fun leaveReviewClicks(): Observable<Unit> {
        return binding.bribeReviewLeaveReviewButton.clicks()
    }

    override fun emailScreenshotClicks(): Observable<Unit> {
        return binding.bribeReviewEmailButton.clicks()
    }

    override fun enableReviewButton() {
        binding.bribeReviewLeaveReviewButton.visible()
    }

    override fun enableEmailButton() {
        binding.bribeReviewEmailButton.visible()
    }

    override fun openStoreListing() {
        val uri = "https://play.google.com/store/apps/details?id=com.minevex.her"
        val likeIntent = Intent(Intent.ACTION_VIEW)
        likeIntent.data = Uri.parse(uri)
        // Restricting the package makes the listing open in the Play Store app instead of a
        // browser chooser.
        likeIntent.setPackage("com.android.vending")
        startActivity(likeIntent)
    }

    override fun openEmail() {
        // Set before launching, so the onResume that follows the return from the mail app reports
        // true.
        clickedEmail = true
        val intent = Intent(Intent.ACTION_SENDTO)
        val emailUri = Uri.Builder()
            .scheme("mailto")
            .authority("hello@app.example")
            .appendQueryParameter("subject", getString(R.string.my_store_review))
            .appendQueryParameter("body", getString(R.string.attach_screenshot_to_this_email))
            .build()
            .toString()
            .replace("//", "")
        intent.data = Uri.parse(emailUri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No mail app opened, so the next resume must not count as a return from email.
            clickedEmail = false
            toast(R.string.no_email_client)
        }
    }

    override fun showLoadingIndicator() {
        // The dialog is kept so that hideLoadingIndicator can dismiss it; the safe call makes
        // hiding harmless if none was shown.
        loadingIndicator = LoadingDialog(this, R.string.loading).show()
    }

    override fun showErrorMessage() {
        Snackbar.make(binding.bribeReviewIcon, R.string.generic_error_message_2, Snackbar.LENGTH_LONG)
            .setAction(R.string.ok) {}
            .show()
    }

    override fun hideLoadingIndicator() {
        loadingIndicator?.dismiss()
    }

    override fun finishWithSuccess() {
        SharedPreferencesStoredVariables().let {
            // Records in shared preferences that this review offer has been used.
            it.markBribeReviewAsUsed()
        }
        // RESULT_OK tells a caller that started this screen for a result that the flow succeeded.
        setResult(RESULT_OK)
        finish()
    }
}
