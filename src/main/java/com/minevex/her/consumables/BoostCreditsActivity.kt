/*
 * Shows the boost credit ledger, the number of available boosts and one top button, all under the
 * control of `BoostCreditsPresenter`. The presenter receives user actions through two relays
 * exposed as Observables, and it sends state back through the `show*` and `redirectToMeet`
 * methods. The presenter is attached in `onCreate` and detached in `onDestroy`, so this link lasts
 * for the activity's lifetime.
 */
package com.minevex.her.consumables

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.BaseActivity
import com.minevex.her.LoadingDialog
import com.minevex.her.R
import com.minevex.her.login.UserStorage
import com.minevex.her.models.consumables.LedgerItem
import com.minevex.her.util.HerApplication
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.extensions.viewCenter
import rx.Observable

class BoostCreditsActivity : BaseActivity(), BoostCreditsPresenter.View {
  override fun getLayoutResource(): Int {
    return R.layout.activity_boost_credits
  }

  /**
   * Each relay emits `Unit` once per user action, and the presenter subscribes through
   * `onUseBoostClicked` and `onRefreshRequested`.
   */
  private val useBoostClicks = PublishRelay.create<Unit>()
  private val refreshListRequests = PublishRelay.create<Unit>()

  /**
   * Lazy, so the dialog is built on its first show or dismiss, and the same instance is reused
   * after that.
   */
  private val loadingDialog: AlertDialog by lazy {
    LoadingDialog(this, R.string.loading).create()
  }

  /**
   * Built on first access from application-wide services; the cast throws if the application does
   * not implement `UserStorage`.
   */
  private val presenter: BoostCreditsPresenter by lazy {
    HerApplication.instance.let { application ->
      BoostCreditsPresenter(
        application.retroCalls.consumablesAPI,
        application as UserStorage,
        application.retroCalls.profilesService,
        application.threadSpec)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // This gives the presenter the view before the toolbar is set up, so the presenter can
    // subscribe to the relays and push state.
    presenter.onViewAttached(this)
    setSupportActionBar(findViewById<Toolbar>(R.id.boostCreditsToolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    findViewById<Toolbar>(R.id.boostCreditsToolbar).setTitle(getString(R.string.boost_credits))
  }

  override fun onUseBoostClicked(): Observable<Unit> = useBoostClicks

  override fun onRefreshRequested(): Observable<Unit> = refreshListRequests

  override fun showRefreshingIndicator(show: Boolean) {
    findViewById<SwipeRefreshLayout>(R.id.boostCreditsSwipeRefresh).isRefreshing = show
  }

  /**
   * Each call creates a new layout manager and adapter and sets the refresh listener again, so
   * pull-to-refresh only emits after the first list has been shown.
   */
  override fun showLedgerItems(items: List<LedgerItem>) {
    findViewById<RecyclerView>(R.id.boostCreditsLedgerList).layoutManager = LinearLayoutManager(this)
    findViewById<RecyclerView>(R.id.boostCreditsLedgerList).adapter =
      BoostLedgerAdapter().apply {
        this.items = items
      }
    findViewById<SwipeRefreshLayout>(R.id.boostCreditsSwipeRefresh).setOnRefreshListener {
      refreshListRequests.call(Unit)
    }
  }

  override fun showAvailableBoosts(count: Int) {
    findViewById<TextView>(R.id.boostCreditsAvailableText).text = getString(R.string.available_boosts, count)
  }

  /**
   * This and `showUseBoostButton` share one button; each replaces the label and click listener, so
   * only the most recently shown mode responds.
   */
  override fun showBuyBoostButton() {
    findViewById<Button>(R.id.boostCreditsTopButton).setText(R.string.button_boost_title)

    // The purchase screen animates from the button's centre.
    findViewById<Button>(R.id.boostCreditsTopButton).setOnClickListener { button ->
      BoostPurchaseActivity.Builder()
        .withOrigin("credits")
        .animateFrom(button.viewCenter().x, button.viewCenter().y)
        .start(this@BoostCreditsActivity)
    }
  }

  override fun showUseBoostButton() {
    findViewById<Button>(R.id.boostCreditsTopButton).setText(R.string.boost_now)

    // The click only notifies the presenter, which decides what happens next.
    findViewById<Button>(R.id.boostCreditsTopButton).setOnClickListener { useBoostClicks.call(Unit) }
  }

  override fun showLoadingDialog(show: Boolean) {
    if(show) {
      loadingDialog.show()
    } else {
      loadingDialog.dismiss()
    }
  }

  override fun showErrorMessage() {
    toast(getString(R.string.generic_error_message_2))
  }

  override fun redirectToMeet() {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("her://meet")
    startActivity(intent)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Detaching stops the presenter from driving views that are being destroyed.
    presenter.onViewDetached(this)
  }

  companion object {
    /**
     * Starts this screen from any activity without extras.
     */
    fun start(activity: Activity) {
      val intent = Intent(activity, BoostCreditsActivity::class.java)
      activity.startActivity(intent)
    }
  }
}
