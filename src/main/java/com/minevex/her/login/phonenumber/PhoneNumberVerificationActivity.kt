/*
 * Hosts a two-page pager for phone-number sign-in: page 0 takes the phone number and page 1 the
 * verification code. In onStart the mode is read from the launch intent and a fresh presenter is
 * built with it and attached. onStop detaches that presenter, so a new one is made each time the
 * screen becomes visible again. The presenter calls moveToEnterVerificationCode or
 * moveToEnterPhoneNumber, which switch the pager page and tell that page's view it is now visible.
 */
package com.minevex.her.login.phonenumber

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.databinding.ActivityPhoneNumberVerificationBinding
import com.minevex.her.models.EventBus
import com.minevex.her.util.HerApplication

class PhoneNumberVerificationActivity : BaseActivity(), PhoneNumberVerificationMainPresenter.View {

    companion object {
        private const val PNL_MODE_KEY = "pnl_mode"

        /**
         * Puts the mode in the intent as an extra; callers that leave it out get MODE_LOGIN.
         */
        fun start(context: Context, loginMode: String = PnlMode.MODE_LOGIN) {
            val intent = Intent(context, PhoneNumberVerificationActivity::class.java)
            intent.putExtra(PNL_MODE_KEY, loginMode)
            context.startActivity(intent)
        }
    }

    private lateinit var presenter: PhoneNumberVerificationMainPresenter
    private lateinit var binding: ActivityPhoneNumberVerificationBinding

    private lateinit var pnlMode: String

    //-- lifecycle

    override fun onStart() {
        super.onStart()

        // An intent without the extra, such as one not built by start, falls back to login mode.
        pnlMode = intent.getStringExtra(PNL_MODE_KEY) ?: PnlMode.MODE_LOGIN

        // A new presenter is built on every onStart, because the previous one was detached in
        // onStop.
        presenter = PhoneNumberVerificationMainPresenter(
            eventBus = EventBus,
            pnlMode = pnlMode,
            threadSpec = HerApplication.instance.threadSpec
        )
        presenter.onViewAttached(this)
    }

    override fun onStop() {
        // Detaches before super.onStop, mirroring the attach that follows super.onStart.
        presenter.onViewDetached(this)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneNumberVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        title = ""

        // The adapter is set in onCreate, which runs before onStart attaches the presenter, so the
        // pager has its adapter before any page switch is requested.
        configureViewPager()
    }

    //-- presenter view

    override fun moveToEnterVerificationCode() {
        binding.phoneNumberVerificationViewPager.currentItem = 1
        // The page view is looked up by id across the whole activity, then given the current mode.
        val enterVerificationCodeView = this.findViewById<EnterVerificationCodeView>(R.id.enterVerificationCodeView)
        enterVerificationCodeView.notifyVisible(pnlMode)
    }

    override fun moveToEnterPhoneNumber() {
        binding.phoneNumberVerificationViewPager.currentItem = 0
        this.findViewById<EnterPhoneNumberView>(R.id.enterPhoneNumberView).notifyVisible()
    }

    //--  private methods

    private fun configureViewPager() {
        binding.phoneNumberVerificationViewPager.adapter = PhoneNumberVerificationAdapter()
    }
}
