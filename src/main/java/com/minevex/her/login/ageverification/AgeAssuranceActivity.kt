/*
 * Shows a screen that blocks the user after an age check, with text and buttons chosen by the
 * status passed in the launching Intent. getIntent stores the status, the lazy ageStatus reads it
 * back, and onCreate passes it to setCopy and setButtonListeners. Every button opens a fixed web
 * URL, and back presses are ignored.
 */
package com.minevex.her.login.ageverification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.R
import com.minevex.her.databinding.ActivityAgeAssuranceBinding
import com.minevex.her.models.login.AgeSignalsVerifier

class AgeAssuranceActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAgeAssuranceBinding

    /**
     * Read on first access in onCreate. A missing extra, or one of another type, falls back to OK.
     * OK shows the need-more-info title with the under-18 subtitle and hides the primary button.
     */
    private val ageStatus: AgeSignalsVerifier.AgeStatus by lazy {
        intent.extras?.get(EXTRA_AGE_STATUS) as? AgeSignalsVerifier.AgeStatus ?: AgeSignalsVerifier.AgeStatus.OK
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgeAssuranceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        // Both helpers get the same status, so the text and buttons match. binding must be set
        // before these calls because both write to its views.
        setCopy(ageStatus)
        setButtonListeners(ageStatus)
    }

    private fun setCopy(ageStatus: AgeSignalsVerifier.AgeStatus) {
        val titleResid = when (ageStatus) {
            AgeSignalsVerifier.AgeStatus.UNDERAGE -> R.string.age_assurance_title_under_18
            AgeSignalsVerifier.AgeStatus.UNCONFIRMED -> R.string.age_assurance_title_need_more_info
            AgeSignalsVerifier.AgeStatus.SERVICES_UNAVAILABLE -> R.string.age_assurance_title_unavailable
            else -> R.string.age_assurance_title_need_more_info // fallback
        }
        binding.ageAssuranceTitle.setText(titleResid)

        // UNDERAGE and OK both land in the else branch and share the under-18 subtitle, so only
        // the title separates them.
        val subtitleResid = when (ageStatus) {
            AgeSignalsVerifier.AgeStatus.UNCONFIRMED -> R.string.age_assurance_subtitle_need_more_info
            AgeSignalsVerifier.AgeStatus.SERVICES_UNAVAILABLE -> R.string.age_assurance_subtitle_unavailable
            else -> R.string.age_assurance_subtitle_under_18
        }
        binding.ageAssuranceSubtitle.setText(subtitleResid)
    }

    private fun setButtonListeners(ageStatus: AgeSignalsVerifier.AgeStatus) {
        // The primary button is shown only for UNDERAGE and UNCONFIRMED. The secondary button
        // keeps its layout visibility and always opens the support link.
        binding.ageButtonPrimary.visibility =
            if (ageStatus == AgeSignalsVerifier.AgeStatus.UNDERAGE || ageStatus == AgeSignalsVerifier.AgeStatus.UNCONFIRMED) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.ageButtonPrimary.setOnClickListener {
            when (ageStatus) {
                AgeSignalsVerifier.AgeStatus.UNDERAGE, AgeSignalsVerifier.AgeStatus.UNCONFIRMED ->
                    openStore()
                AgeSignalsVerifier.AgeStatus.SERVICES_UNAVAILABLE ->
                    openSupportLink() // Primary button becomes link for this error state
                else ->
                    openSupportLink()
            }
        }
        binding.ageButtonSecondary.setOnClickListener {
            openSupportLink()
        }
    }

    private fun openStore() {
        val storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://myaccount.google.com/personal-info"))
        startActivity(storeIntent)
    }

    private fun openSupportLink() {
        val supportIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://support.datingapp.example/hc/en-us/requests/new?ticket_form_id=TICKET_FORM_ID"))
        startActivity(supportIntent)
    }

    /**
     * The back button cannot dismiss this screen.
     */
    override fun onBackPressed() = Unit

    companion object {
        private const val EXTRA_AGE_STATUS = "ageStatus"

        /**
         * Puts the status under EXTRA_AGE_STATUS as an enum extra, so the lazy ageStatus can cast
         * it back.
         */
        fun getIntent(context: Context, ageStatus: AgeSignalsVerifier.AgeStatus): Intent {
            val intent = Intent(context, AgeAssuranceActivity::class.java)
            intent.putExtra(EXTRA_AGE_STATUS, ageStatus)
            return intent
        }
    }
}
