/*
 * Renders the first-run community chooser and forwards its buttons to
 * InitialCommunityChooserPresenter, which drives each state change through the View callbacks
 * below. Loading, error and list visibility are toggled separately, so the presenter decides which
 * of them appear together.
 */
package com.minevex.her.feed.v3.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.view.clicks
import com.minevex.her.R
import com.minevex.her.feed.onboarding.InitialCommunityChooserPresenter
import com.minevex.her.models.EventBus
import com.minevex.her.models.communities.Community
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import rx.Observable

class InitialCommunityChooserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), InitialCommunityChooserPresenter.View {

    /**
     * Built lazily, so the application services are first looked up when onAttachedToWindow
     * attaches the presenter.
     */
    private val presenter by lazy {InitialCommunityChooserPresenter(
            EventBus,
            HerApplication.instance.createCommunitiesService(),
            SharedPreferencesStoredVariables(),
            HerApplication.instance.threadSpec
    )  }

    /**
     * Each call returns a new click stream bound to the button, and nothing is emitted until it is
     * subscribed.
     */
    override fun retryLoadingTheCommunities(): Observable<Unit> = findViewById<Button>(R.id.retryLoadCommunitiesButton)
            .clicks()

    override fun takeMeToMyFeed(): Observable<Unit> = findViewById<Button>(R.id.takeMeToMyFeedButton)
            .clicks()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout manager is set before the presenter attaches, so communities it displays
        // right away land in a configured RecyclerView.
        notInEditMode {
            setupRecyclerView()
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        // Detaching the presenter before super lets it stop while the view is still in the window.
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun displayCommunities(communities: List<Community>) {
        // Every call replaces any previous adapter, and the safe call skips the update when the
        // list view is absent.
        findViewById<RecyclerView>(R.id.onBoardingCommunitiesRecyclerView)?.adapter = OnBoardingCommunitiesAdapter(communities)
    }

    override fun showCommunitiesList() {
        findViewById<RecyclerView>(R.id.onBoardingCommunitiesRecyclerView).visibility = View.VISIBLE
    }

    override fun hideCommunitiesList() {
        findViewById<RecyclerView>(R.id.onBoardingCommunitiesRecyclerView).visibility = View.GONE
    }

    override fun showLoading() {
        findViewById<ProgressBar>(R.id.communitiesLoadingProgress).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<ProgressBar>(R.id.communitiesLoadingProgress).visibility = View.GONE
    }

    override fun showLoadingCommunitiesError() {
        findViewById<LinearLayout>(R.id.communitiesLoadError).visibility = View.VISIBLE
    }

    override fun hideLoadingCommunitiesError() {
        findViewById<LinearLayout>(R.id.communitiesLoadError).visibility = View.GONE
    }

    override fun showCanContinueToFeed() {
        // Swaps the pick-three placeholder for the continue button, and nothing here shows the
        // placeholder again.
        findViewById<FrameLayout>(R.id.chooseThreeCommunitiesButton).visibility = View.GONE
        findViewById<Button>(R.id.takeMeToMyFeedButton).visibility = View.VISIBLE
    }

    override fun finishAndGoToFeed() {
        // Only finishes the hosting activity; no screen is started from here.
        context.findAppCompatActivity().finish()
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.onBoardingCommunitiesRecyclerView)?.let {
            it.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.setHasFixedSize(true)
        }
    }
}
