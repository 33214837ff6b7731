/*
 * Shows a swipeable card stack of profiles and serves as the view half of NewOnlineNowPresenter.
 * Swipes and load requests are pushed into relays, which the presenter reads through the View
 * getters. The presenter answers by calling the update, show and hide methods back on this
 * fragment. In onStart the presenter is attached first, then the stack gets its layout manager and
 * adapter, then profiles are requested; onStop detaches it. The flag verticalSwipeAllowed and the
 * manager's vertical-scroll setting change together, driven by profile expand/collapse and by
 * swipes.
 */
package com.minevex.her.meet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.BaseFragment
import com.minevex.her.R
import com.minevex.her.analytics.FBAppEvents
import com.minevex.her.models.meet.MeetStackItem
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.profile.NewProfileView
import com.minevex.her.profile.NewSwipeToLikeAdapter
import com.minevex.her.util.HerApplication
import com.minevex.her.util.ui.displayCanNotLikeWithoutItemsDialog
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction

import rx.Observable

class NewOnlineNowFragment : BaseFragment(),
        NewOnlineNowPresenter.View, CardStackListener, NewProfileView.ExpandCollapseListener {

    /**
     * BehaviorRelay hands its most recent value to each new subscriber, so a presenter that
     * attaches again receives the last emitted item of each relay.
     */
    private val profileSwipedLeftRelay = BehaviorRelay.create<NewProfile>()
    private val profileSwipedRightRelay = BehaviorRelay.create<NewProfile>()
    private val requestProfilesRelay = BehaviorRelay.create<Boolean>()
    private val userDoesNotHaveProfilePicturesRelay = BehaviorRelay.create<Unit>()

    /**
     * Mirrors the manager's vertical-scroll setting; it is changed only through
     * verticalScrollingEnabled, so the two stay in step.
     */
    private var verticalSwipeAllowed = true

    /**
     * Built on first use, which is the onViewAttached call in onStart.
     */
    private val presenter by lazy {
        NewOnlineNowPresenter(FBAppEvents, ProfileDomainService(HerApplication.instance.retroCalls.profilesService, HerApplication.instance), HerApplication.instance.threadSpec)
    }

    /**
     * Vertical scrolling starts enabled, matching the initial value of verticalSwipeAllowed; 0.3f
     * is passed as the swipe threshold.
     */
    private val manager by lazy {
        MeetCardStackLayoutManager(context, this).apply {
            setSwipeThreshold(0.3f)
            setCanScrollVertical(true)
        }
    }
    /**
     * Falls back to the application context when the fragment has no context at the time of first
     * use.
     */
    private val swipeToLikeAdapter by lazy { NewSwipeToLikeAdapter(this, context ?: HerApplication.instance) }


    /**
     * The relays are returned as plain Observables, so the presenter can subscribe but cannot
     * emit.
     */
    override fun profileSwipedLeft(): Observable<NewProfile> = profileSwipedLeftRelay
    override fun profileSwipedRight(): Observable<NewProfile> = profileSwipedRightRelay

    override fun requestProfiles(): Observable<Boolean> = requestProfilesRelay
    override fun userDoesNotHaveProfilePictures(): Observable<Unit> = userDoesNotHaveProfilePicturesRelay


    //region Base Fragment Methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.fragment_new_meet, container, false)
        // Keeps the inflated left, top and right padding but forces the bottom padding to zero.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
        return view
    }


    override fun onStart() {
        super.onStart()

        // Attaching comes before the request below so the presenter is wired to the relays when
        // false is emitted.
        presenter.onViewAttached(this)
        setupViewPager()
        requestProfilesRelay.call(false)
    }


    /**
     * Runs on every onStart and reassigns the same lazy manager and adapter; the cast throws if
     * the view is null.
     */
    private fun setupViewPager() {
        (view?.findViewById<CardStackView>(R.id.swipeToLikeView) as CardStackView).layoutManager = manager
        (view?.findViewById<CardStackView>(R.id.swipeToLikeView) as CardStackView).adapter = swipeToLikeAdapter
    }

    override fun onStop() {
        presenter.onViewDetached(this)
        super.onStop()
    }

    //endregion


    //region View Implementation

    override fun updateAdapter(profiles: List<NewProfile>) {
       // Each profile is wrapped as a MeetProfileItem before being handed to the adapter.
       swipeToLikeAdapter.updateProfiles(profiles.map {
            MeetStackItem.MeetProfileItem(it)
        })
    }


    override fun removeProfileFromAdapter(profile: NewProfile) {
        swipeToLikeAdapter.remove(profile)
    }

    /**
     * A null item for the position emits nothing.
     */
    private fun swipeLeft(position: Int) {
        val profile = swipeToLikeAdapter.getItem(position)
        if (profile != null) {
            profileSwipedLeftRelay.call(profile)
        }
    }

    private fun swipeRight(position: Int) {
        val profile = swipeToLikeAdapter.getItem(position)
        if (profile != null) {
            profileSwipedRightRelay.call(profile)
        }
    }

    override fun onExpanded() {
        verticalScrollingEnabled(false)
    }

    override fun onCollapsed() {
        verticalScrollingEnabled(true)
    }

    override fun onCardDisappeared(view: View?, position: Int) {
    }

    override fun onCardAppeared(view: View?, position: Int) {
    }

    /**
     * The swiped card is looked up by previousTopPosition, not topPosition. A null or negative
     * position is skipped, and directions other than Left and Right emit nothing.
     */
    override fun onCardSwiped(direction: Direction?) {
        direction?.let {
            when (direction) {
                Direction.Left -> {
                    val swipePosition = manager.previousTopPosition
                    if (swipePosition != null && swipePosition >= 0) {
                        swipeLeft(swipePosition)
                    }
                }
                Direction.Right -> {
                    val swipePosition = manager.previousTopPosition
                    if (swipePosition != null && swipePosition >= 0) {
                        swipeRight(swipePosition)
                    }
                }
                else -> {}
            }
        }

        // More profiles are requested once the top position reaches lastItemIndex(). For example,
        // if lastItemIndex() returns 4, the swipe that moves the top to 4 emits false on
        // requestProfilesRelay.
        if (manager.topPosition >= swipeToLikeAdapter.lastItemIndex()) {
            requestProfilesRelay.call(false)
        }

        // A swipe while a profile was expanded turns vertical scrolling back on, so the next card
        // does not inherit the locked state.
        if (!verticalSwipeAllowed) {
            verticalScrollingEnabled(true) //making sure the bottom profile is always scrollable
        }
    }

    override fun onCardCanceled() {
    }

    override fun onCardRewound() {
    }

    override fun onCardDragging(direction: Direction?, ratio: Float) {
    }


    override fun displayErrorScreen() {
        view?.findViewById<LinearLayout>(R.id.errorDefaultView)?.visibility = View.VISIBLE
    }

    /**
     * A null message falls back to the default error text. The dialog is shown only when the
     * context is an AppCompatActivity that is not finishing; otherwise it is only created.
     */
    override fun displayError(errorMessage: String?) {
        context?.let {
            AlertDialog.Builder(it).apply {
                setMessage(errorMessage ?: getString(R.string.error_default_text))
                setPositiveButton(R.string.ok) { di, _ ->
                    di.dismiss()
                }
                val fragmentContext = this@NewOnlineNowFragment.context
                if (fragmentContext is AppCompatActivity && !fragmentContext.isFinishing) {
                    show()
                } else {
                    create()
                }
            }
        }
    }

    override fun displayUserNeedsToAddProfilePicturesDialog() {
        context?.displayCanNotLikeWithoutItemsDialog()
    }

    override fun displayMatchDialog(match: NewMatch) {
        // The cast throws if the context is null or is not an AppCompatActivity.
        MatchRainbowDialog.start(match, context as AppCompatActivity)
    }

    private fun verticalScrollingEnabled(enabled: Boolean) {
        manager.setCanScrollVertical(enabled)
        verticalSwipeAllowed = enabled
    }

    override fun hideEmptyProfiles() {
        view?.findViewById<LinearLayout>(R.id.emptyMeetView)?.visibility = View.GONE
    }

    override fun hideOnlineNowView() {
        view?.findViewById<CardStackView>(R.id.swipeToLikeView)?.visibility = View.GONE
    }

    /**
     * The loader image is loaded with the application context. The !! throws if
     * generalLoaderImageView is missing from the layout.
     */
    override fun showGeneralLoader() {
        view?.findViewById<FrameLayout>(R.id.generalLoaderView)?.let { loader ->
            loader.visibility = View.VISIBLE

            Glide.with(HerApplication.instance)
                    .load(R.drawable.general_loader_new)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate())
                    .into(view?.findViewById<ImageView>(R.id.generalLoaderImageView)!!)
        }
    }

    /**
     * True only when the adapter reports zero items; a missing adapter gives null, which is not
     * equal to 0, so the result is false.
     */
    override fun isOnlineNowViewEmpty(): Boolean {
        return (view?.findViewById<CardStackView>(R.id.swipeToLikeView) as CardStackView).adapter?.itemCount == 0
    }

    override fun hideGeneralLoader() {
        view?.findViewById<FrameLayout>(R.id.generalLoaderView)?.visibility = View.GONE
    }

    override fun hideErrorScreen() {
        view?.findViewById<LinearLayout>(R.id.errorDefaultView)?.visibility = View.GONE
    }

    override fun showOnlineNowView() {
        view?.findViewById<CardStackView>(R.id.swipeToLikeView)?.visibility = View.VISIBLE
    }


    /**
     * The shared empty view is reused and filled with the online-now title and text.
     */
    override fun displayEmptyProfiles() {
        view?.findViewById<LinearLayout>(R.id.emptyMeetView)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.emptyText)?.text = getString(R.string.empty_online_now_text)
        view?.findViewById<TextView>(R.id.emptyTitle)?.text = getString(R.string.empty_online_now_title)
    }

    //endregion
}
