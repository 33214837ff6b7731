/*
 * Shows the boost credit screen as the View of ThirstModeCreditPresenter, which is built lazily
 * from application-wide dependencies plus the campaign_id query parameter and the full URI of the
 * launching intent. The presenter is attached in onCreate and detached in onDestroy. User actions
 * reach it through two relays it subscribes to, and it calls back into the show methods to render
 * the ledger, the available count, the top button, dialogs and errors.
 */
package com.minevex.her.thirstmode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.coreui.views.LoadingDialog
import com.minevex.her.R
import com.minevex.her.databinding.ActivityThirstModeCreditsBinding
import com.minevex.her.login.UserStorage
import com.minevex.her.models.consumables.LedgerItem
import com.minevex.her.util.HerApplication
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import rx.Observable
import timber.log.Timber

@AndroidEntryPoint
class ThirstModeCreditActivity : Hilt_ThirstModeCreditActivity(), ThirstModeCreditPresenter.View {
    companion object {
        fun start(activity: Activity) =
            activity.startActivity(Intent(activity, ThirstModeCreditActivity::class.java))
    }

    private lateinit var binding: ActivityThirstModeCreditsBinding

    @Inject lateinit var navigator: Navigator

    /**
     * Emits Unit on each tap of the top button while it is in use mode, and reaches the presenter
     * through onUseThirstModeClick.
     */
    private val useThirstModeClicks = PublishRelay.create<Unit>()
    private val refreshListRequests = PublishRelay.create<Unit>()
    /**
     * Built once on first use, so show and dismiss always act on the same dialog instance.
     */
    private val loadingDialog: AlertDialog by lazy { LoadingDialog(this, R.string.loading).create() }

    /**
     * Both intent-derived values are null when the launching intent has no data URI.
     */
    private val presenter by lazy {
        HerApplication.instance.run {
            ThirstModeCreditPresenter(
                retroCalls.consumablesAPI,
                userLocalRepository,
                this as UserStorage,
                retroCalls.profilesService,
                intent.data?.getQueryParameter("campaign_id"),
                intent.data?.toString(),
                androidAnalytics,
                threadSpec
            )
        }
    }

    override fun onUseThirstModeClick(): Observable<Unit> = useThirstModeClicks

    override fun onRefreshRequested(): Observable<Unit> = refreshListRequests

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThirstModeCreditsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        configureToolbar(binding.thirstModeCreditsToolbar)
        // Binding must be initialized before attaching, because every show method the presenter
        // calls reads it.
        presenter.onViewAttached(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.thirstModeCreditsToolbar.title = getString(R.string.boost_credits)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDetached(this)
    }

    override fun showRefreshingIndicator(show: Boolean) {
        binding.thirstModeCreditsSwipeRefresh.isRefreshing = show
    }

    /**
     * Each call replaces the layout manager and adapter instead of updating the existing adapter.
     * The refresh listener is installed only here, so refresh requests are sent only after a list
     * has been shown at least once.
     */
    override fun showLedgerItems(items: List<LedgerItem>) {
        binding.thirstModeCreditsLedgerList.layoutManager = LinearLayoutManager(this)
        binding.thirstModeCreditsLedgerList.adapter = ThirstModeLedgerAdapter().apply {
            this.items = items
        }

        binding.thirstModeCreditsSwipeRefresh.setOnRefreshListener {
            refreshListRequests.call(Unit)
        }
    }

    override fun showAvailableThirstMode(count: Int) {
        binding.thirstModeCreditsAvailableText.text = getString(R.string.available_boosts, count)
    }

    /**
     * The top button serves two modes, and each call replaces both its text and its click
     * listener, so whichever of these two methods runs last decides what a tap does.
     */
    override fun showBuyThirstModeButton() {
        binding.thirstModeCreditsTopButton.setText(R.string.get_boosts)
        binding.thirstModeCreditsTopButton.setOnClickListener {
            navigator.navigate(this, NavigatorRoutes.BoostPaywall("settings_credits"))
        }
    }

    override fun showUseThirstModeButton() {
        binding.thirstModeCreditsTopButton.setText(R.string.turn_on_boost)
        binding.thirstModeCreditsTopButton.setOnClickListener {
            useThirstModeClicks.call(Unit)
        }
    }

    override fun showLoadingDialog(show: Boolean) {
        if (show)
            loadingDialog.show()
        else
            loadingDialog.dismiss()
    }

    /**
     * A null message falls back to the generic error string for the toast.
     */
    override fun showErrorMessage(message: String?) {
        toast(message ?: getString(R.string.generic_error_message_2))
        Timber.w(message)
    }

    override fun showNoCampaignMessage() {
        toast(getString(R.string.no_code_provided))
    }

    override fun redirectToMeet() {
        navigator.navigate(this, NavigatorRoutes.MeetScreen)
    }

    override fun showBoostModal() {
        navigator.navigate(this, NavigatorRoutes.BoostBottomSheet("settings_credit"))
    }

}
