/*
 * Shows the user's Facebook events in a paged two-column grid and lets them pick one and publish
 * it, acting as the passive view of FacebookEventPickerPresenter. Input reaches the presenter only
 * through the BehaviorRelays and button click streams returned by the observable methods. The
 * presenter drives the screen back through the show/hide/display calls and through
 * requestFacebookEvents and initiateFacebookLogin. On attach the current access token is sorted
 * into a TokenStatus and pushed, and each Graph API page comes back as an Empty, Error,
 * SuccessFirstPage or Success response. Login results and the publish menu depend on
 * onActivityResult, onCreateOptionsMenu and onOptionsItemSelected being called from outside, since
 * a View receives none of them itself.
 */
package com.minevex.her.events

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.R
import com.minevex.her.models.events.FacebookEvent
import com.minevex.her.models.events.FacebookEventItem
import com.minevex.her.models.events.FacebookEventItemsLoading
import com.minevex.her.models.events.FacebookEventsResponse
import com.minevex.her.models.events.PublishFacebookEventRequest
import com.minevex.her.models.facebook.FacebookLoginResult
import com.minevex.her.models.facebook.FacebookRequestEventsResponse
import com.minevex.her.models.facebook.TokenStatus
import com.minevex.her.util.HerApplication
import com.minevex.her.util.alert
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.ui.RecyclerViewGridSpaceItemDecoration
import rx.Observable
import rx.Subscription

class FacebookEventPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), FacebookEventPickerPresenter.View {

    companion object {
        /**
         * Requested at login and checked against the current token's granted permissions on
         * attach.
         */
        private const val USER_EVENTS_PERMISSION = "user_events"
        private const val EVENTS_QUERY_FIELDS = "cover,id,name,start_time"
        /**
         * TYPE_EVENT and TYPE_LOADING are the adapter's two view types: a real event cell, or the
         * trailing placeholder that marks more pages.
         */
        private const val TYPE_EVENT = 0
        private const val TYPE_LOADING = 1
    }

    /**
     * BehaviorRelays keep their latest value and replay it to each new subscriber, so a subscriber
     * that arrives after a value was pushed still receives it.
     */
    private val facebookTokenRelay = BehaviorRelay.create<TokenStatus>()
    private val facebookLoginResultRelay = BehaviorRelay.create<FacebookLoginResult>()
    private val facebookRequestEventsResponseRelay = BehaviorRelay.create<FacebookRequestEventsResponse>()
    private val onEventSelectedRelay = BehaviorRelay.create<FacebookEvent>()
    private val onEventPublishRelay = BehaviorRelay.create<PublishFacebookEventRequest>()
    private val onRequestNextEventsPageRelay = BehaviorRelay.create<Unit>()
    /**
     * Null means the next requestFacebookEvents call builds a fresh first-page request. Otherwise
     * it holds the Graph API's next-page request, already wired to the same callback. It is reset
     * to null on every error.
     */
    private var nextPageRequest: GraphRequest? = null
    /**
     * onAttachedToWindow runs on every attach, and this guard keeps the decoration and scroll
     * listener from being added twice.
     */
    private var recyclerViewConfigured = false
    /**
     * Held so that each onCreateOptionsMenu call replaces the previous selection subscription
     * instead of stacking another one.
     */
    private var menuSelectionSubscription: Subscription? = null

    /**
     * These getters call findViewById on every access rather than caching, so they only resolve
     * once the child layout is inflated into this view.
     */
    private val eventsRecyclerView: RecyclerView
        get() = findViewById(R.id.eventsRecyclerView)

    private val retrieveEventsRetryButton: Button
        get() = findViewById(R.id.retrieveEventsRetryButton)

    private val facebookLoginRetryButton: Button
        get() = findViewById(R.id.facebookLoginRetryButton)

    private val loadEventsProgresBar: ProgressBar
        get() = findViewById(R.id.loadEventsProgresBar)

    private val emptyEventsTextView: TextView
        get() = findViewById(R.id.emptyEventsTextView)

    private val retrieveEventsErrorWrapper: LinearLayout
        get() = findViewById(R.id.retrieveEventsErrorWrapper)

    private val facebookLoginErrorWrapper: LinearLayout
        get() = findViewById(R.id.facebookLoginErrorWrapper)

    /**
     * Built on first use, and every use sits inside notInEditMode, so a layout-editor preview
     * never touches the application services.
     */
    private val presenter by lazy {
        val eventsDomainService = HerApplication.instance.buildEventsDomainService()
        val threadSpec = HerApplication.instance.threadSpec
        FacebookEventPickerPresenter(eventsDomainService, threadSpec)
    }

    /**
     * A single instance has to be shared by registerCallback and onActivityResult, or the login
     * result never reaches the registered callback.
     */
    private val callbackManager by lazy {
        CallbackManager.Factory.create()
    }

    /**
     * Sorts the current token into one of three statuses. A live, non-empty token with user_events
     * gives Valid, and one without that permission gives MissingEventsPermission. A null token
     * gives Invalid(""), while an expired or empty one gives Invalid carrying that token string.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            configureRecyclerView()
            presenter.onViewAttached(this)

            val accessToken = AccessToken.getCurrentAccessToken()
            // Both inner paths return out of the lambda, so only the else value reaches the
            // Invalid push below.
            val currentToken = if (accessToken != null && !accessToken.isExpired && !accessToken.token.isNullOrEmpty()) {
                if (!accessToken.permissions.contains(USER_EVENTS_PERMISSION)) {
                    facebookTokenRelay.call(TokenStatus.MissingEventsPermission(accessToken.token))
                    return@notInEditMode
                }
                facebookTokenRelay.call(TokenStatus.Valid(accessToken.token))
                return@notInEditMode
            } else {
                accessToken?.token ?: ""
            }

            facebookTokenRelay.call(TokenStatus.Invalid(currentToken))
        }
    }

    private fun configureRecyclerView() {
        if (recyclerViewConfigured) return
        recyclerViewConfigured = true
        eventsRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 2)
            // The same pixel spacing is applied by the decoration around the two-column cells.
            val space = resources.getDimensionPixelSize(R.dimen.dimen_8_dp)
            addItemDecoration(RecyclerViewGridSpaceItemDecoration(space))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val adapter = recyclerView.adapter as? EventsAdapter

                    // Fetches more only while the adapter holds the loading placeholder and the
                    // grid cannot scroll further down (direction 1). It can emit again on each
                    // later scroll event while both stay true.
                    if (adapter?.shouldLoadMore() == true && !recyclerView.canScrollVertically(1)) {
                        onRequestNextEventsPageRelay.call(Unit)
                    }
                }
            })
        }
    }

    override fun onDetachedFromWindow() {
        notInEditMode {
            // The presenter is detached before super, while the view is still attached.
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun tokenStatus(): Observable<TokenStatus> = facebookTokenRelay

    override fun loginResult(): Observable<FacebookLoginResult> = facebookLoginResultRelay

    override fun facebookEventsResponses(): Observable<FacebookRequestEventsResponse> = facebookRequestEventsResponseRelay

    /**
     * Each tap on the retry buttons emits one Unit to the presenter.
     */
    override fun retryRetrieveFacebookEvents(): Observable<Unit> = retrieveEventsRetryButton.clicks()

    override fun retryFacebookLogin(): Observable<Unit> = facebookLoginRetryButton.clicks()

    override fun eventSelect(): Observable<FacebookEvent> = onEventSelectedRelay

    override fun eventPublish(): Observable<PublishFacebookEventRequest> = onEventPublishRelay

    override fun requestNextEventsPage(): Observable<Unit> = onRequestNextEventsPageRelay

    /**
     * Registers the callback and starts login on every call; the cast needs the view's context to
     * be an Activity.
     */
    override fun initiateFacebookLogin() {
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {

                override fun onSuccess(loginResult: LoginResult) {
                    // A successful login feeds the token relay as Valid rather than the login
                    // result relay, so a fresh login follows the same path as an existing valid
                    // token. A success without a token emits nothing.
                    loginResult.accessToken?.token?.let {
                        facebookTokenRelay.call(TokenStatus.Valid(it))
                    }
                }

                override fun onCancel() {
                    facebookLoginResultRelay.call(FacebookLoginResult.LoginCancelled())
                }

                override fun onError(exception: FacebookException) {
                    // Both the cause and the message of the exception may be null.
                    facebookLoginResultRelay.call(FacebookLoginResult.LoginError(exception.cause, exception.message))
                }
            })

        LoginManager.getInstance().logInWithReadPermissions(context as Activity, listOf(USER_EVENTS_PERMISSION))
    }

    override fun requestFacebookEvents() {
        val accessToken = AccessToken.getCurrentAccessToken()

        // Reuses the stored next-page request when there is one. Otherwise it builds a first-page
        // "me/events" request for the current token.
        val request = nextPageRequest ?: GraphRequest.newGraphPathRequest(accessToken, "me/events",
            object : GraphRequest.Callback {
                override fun onCompleted(response: GraphResponse) {
                    // Clearing the stored request makes the next retry start again from the first
                    // page.
                    if (response.error != null) {
                        facebookRequestEventsResponseRelay.call(FacebookRequestEventsResponse.Error)
                        nextPageRequest = null
                        return
                    }

                    try {
                        val facebookEvents = Gson().fromJson(response.jsonObject.toString(), FacebookEventsResponse::class.java)

                        // An empty page emits Empty and leaves nextPageRequest as it was.
                        if (facebookEvents.data.isEmpty()) {
                            facebookRequestEventsResponseRelay.call(FacebookRequestEventsResponse.Empty)
                        } else {
                            // getRequestForPagedResults returns null when the response has no next
                            // paging link. Reattaching this callback sends the next page through
                            // this same handler.
                            nextPageRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT)
                            nextPageRequest?.callback = this
                            val hasMoreData = nextPageRequest != null
                            val previousPageRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.PREVIOUS)

                            // A page with no previous link is the first page. For example, the
                            // first 10 events with a next link give SuccessFirstPage(events,
                            // true), and later pages give Success so the presenter can append
                            // them.
                            if (previousPageRequest == null) {
                                facebookRequestEventsResponseRelay.call(FacebookRequestEventsResponse.SuccessFirstPage(facebookEvents.data, hasMoreData))
                            } else {
                                facebookRequestEventsResponseRelay.call(FacebookRequestEventsResponse.Success(facebookEvents.data, hasMoreData))
                            }
                        }
                    } catch (ex: JsonSyntaxException) {
                        // Malformed JSON is handled like a Graph error: the paging state is reset
                        // and Error is emitted.
                        nextPageRequest = null
                        facebookRequestEventsResponseRelay.call(FacebookRequestEventsResponse.Error)
                    }
                }
            }).apply {
                // Only the initial request gets the query parameters; paged requests carry their own
                val parameters = Bundle()
                parameters.putString("fields", EVENTS_QUERY_FIELDS)
                // Page size; later pages keep it because their requests come from the API's own
                // paging links.
                parameters.putString("limit", "10")
                this.parameters = parameters
            }

        // Returns at once; the result arrives later through the callback above.
        request.executeAsync()
    }

    override fun showLoading() {
        loadEventsProgresBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadEventsProgresBar.visibility = View.GONE
    }

    override fun showEventsGrid() {
        eventsRecyclerView.visibility = View.VISIBLE
    }

    override fun hideEventsGrid() {
        eventsRecyclerView.visibility = View.GONE
    }

    /**
     * The login error wrapper is left as it is; only the events-empty and events-error messages
     * are hidden.
     */
    override fun hideAllErrorMessages() {
        emptyEventsTextView.visibility = View.GONE
        retrieveEventsErrorWrapper.visibility = View.GONE
    }

    /**
     * Cancellation and login error both show the same retry wrapper.
     */
    override fun displayLoginCancelled() {
        facebookLoginErrorWrapper.visibility = View.VISIBLE
    }

    override fun displayLoginError() {
        facebookLoginErrorWrapper.visibility = View.VISIBLE
    }

    override fun displayRequestEventsError() {
        retrieveEventsErrorWrapper.visibility = View.VISIBLE
    }

    override fun displayRequestEventsEmpty() {
        emptyEventsTextView.visibility = View.VISIBLE
    }

    /**
     * Replaces the adapter, which drops earlier items and any selection. Selections are forwarded
     * into the view's own relay, and this subscription is not stored.
     */
    override fun displayEventsFirstPage(events: List<FacebookEvent>) {
        val adapter = EventsAdapter(events)
        eventsRecyclerView.adapter = adapter

        adapter.eventSelect().subscribe {
            onEventSelectedRelay.call(it)
        }
    }

    override fun appendEvents(events: List<FacebookEvent>) {
        // Needs displayEventsFirstPage to have installed an EventsAdapter first, otherwise the
        // cast throws.
        with (eventsRecyclerView.adapter as EventsAdapter) {
            appendEvents(events)
        }
    }

    override fun appendMoreEventsAvailable() {
        with (eventsRecyclerView.adapter as EventsAdapter) {
            showMoreItemsAvailable()
        }
    }

    override fun removeMoreEventsAvailable() {
        with (eventsRecyclerView.adapter as EventsAdapter) {
            hideMoreItemsAvailable()
        }
    }

    override fun displaySelectedEventName(name: String) {
        updateTitleAndInvalidateMenus(name)
    }

    override fun eventPublished() {
        // Ends the host Activity with RESULT_OK; does nothing if the context is not an Activity.
        if (context is Activity) {
            (context as Activity).apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun eventPublishError(errorMessage: String) {
        // An empty server message falls back to the generic publish error string.
        alert(errorMessage.takeIf { it.isNotEmpty() } ?: context.getString(R.string.event_publish_error),
            title = context.getString(R.string.error_dialog_title))
    }

    override fun clearTitleAndMenus() {
        updateTitleAndInvalidateMenus(context.getString(R.string.select_event))
    }

    private fun updateTitleAndInvalidateMenus(screenTitle: String) {
        if (context is Activity) {
            with (context as Activity) {
                title = screenTitle
                // Makes the Activity rebuild its options menu, which reaches onCreateOptionsMenu
                // here when the Activity forwards it.
                invalidateOptionsMenu()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns false, and so shows no menu, until the first page has installed an adapter. Because
     * the adapter's selection relay replays, an existing selection inflates the publish menu at
     * once, and each later selection clears and re-inflates it.
     */
    fun onCreateOptionsMenu(menu: Menu?, activity: Activity): Boolean {
        val adapter = eventsRecyclerView.adapter as? EventsAdapter

        if (adapter == null) {
            return false
        }

        menuSelectionSubscription?.unsubscribe()
        menuSelectionSubscription = adapter.eventSelect().subscribe {
            it?.let {
                menu?.clear()
                activity.menuInflater.inflate(R.menu.publish_event, menu)
            }
        }

        return true
    }

    fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_publish -> {
                val adapter = eventsRecyclerView.adapter as? EventsAdapter
                // selectedEvent never emits while nothing is selected, so publishing is silently
                // skipped; the item is still reported as handled. The !! throws if there is no
                // current token.
                adapter?.selectedEvent()?.subscribe() {
                    it?.let {
                        val token = AccessToken.getCurrentAccessToken()!!.token
                        onEventPublishRelay.call(PublishFacebookEventRequest(token, it))
                    }
                }
                true
            }
            else -> false
        }
    }

    /**
     * Holds FacebookEvent cells plus, at the end, an optional FacebookEventItemsLoading
     * placeholder that marks more pages.
     */
    inner class EventsAdapter(private val initialEvents: List<FacebookEventItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * A mutable copy of the initial list, so appending never touches the list the presenter
         * passed in.
         */
        private val events: MutableList<FacebookEventItem> by lazy {
            val items = mutableListOf<FacebookEventItem>()
            items.addAll(initialEvents)
            items
        }

        val eventSelectRelay = BehaviorRelay.create<FacebookEvent>()

        /**
         * Stays NO_POSITION until the first click.
         */
        var selectedPosition = RecyclerView.NO_POSITION

        fun eventSelect(): Observable<FacebookEvent> = eventSelectRelay

        /**
         * defer reads selectedPosition when a subscriber arrives, not when this method is called.
         */
        fun selectedEvent(): Observable<FacebookEvent> = Observable.defer {
            if (selectedPosition == RecyclerView.NO_POSITION) {
                Observable.never<FacebookEvent>()
            } else {
                val selectedEvent = events[selectedPosition] as? FacebookEvent

                if (selectedEvent != null) {
                    Observable.just(selectedEvent)
                } else {
                    Observable.never<FacebookEvent>()
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            // This when has no else, so it compiles only because these two cases cover every
            // FacebookEventItem.
            return when (events[position]) {
                is FacebookEvent -> TYPE_EVENT
                is FacebookEventItemsLoading -> TYPE_LOADING
            }
        }

        override fun getItemCount() = events.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any view type other than TYPE_EVENT gets the loading holder.
            return if (viewType == TYPE_EVENT) EventViewHolder.inflate(parent) else EventsLoadingViewHolder.inflate(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The loading holder has nothing to bind.
            if (holder is EventViewHolder) {
                bindEvent(holder, events[position] as FacebookEvent, position == selectedPosition, position)
            }
        }

        private fun bindEvent(eventViewHolder: EventViewHolder, event: FacebookEvent, selected: Boolean, position: Int) {
            eventViewHolder.displayEvent(event, selected)

            // position is captured when the holder is bound. Selecting item 3 after item 1 rebinds
            // 1 without the highlight and 3 with it, then emits the event.
            eventViewHolder.itemView.setOnClickListener {
                val previousSelectedPosition = selectedPosition
                selectedPosition = position

                notifyItemChanged(previousSelectedPosition)
                notifyItemChanged(position)

                eventSelectRelay.call(event)
            }
        }

        fun appendEvents(newEvents: List<FacebookEvent>) {
            // New events go after whatever is last, so a placeholder still in the list would end
            // up between two pages.
            events.addAll(newEvents)
            notifyDataSetChanged()
        }

        fun showMoreItemsAvailable() {
            // Adding the placeholder makes shouldLoadMore true, which arms the scroll listener.
            events.add(FacebookEventItemsLoading())
            notifyItemInserted(events.size - 1)
        }

        fun hideMoreItemsAvailable() {
            // filterIsInstance builds a separate list, so removing from events while looping over
            // it does not modify the list being iterated.
            events.filterIsInstance<FacebookEventItemsLoading>()
                .forEach { events.remove(it) }
            notifyDataSetChanged()
        }

        /**
         * True while any placeholder is present; this is the only signal the scroll listener
         * checks.
         */
        fun shouldLoadMore() = this.events.any { it is FacebookEventItemsLoading }
    }

    class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun displayEvent(event: FacebookEvent, selected: Boolean) {
            // If the inflated view is not an ItemFacebookEventView, nothing is displayed.
            with(itemView as? ItemFacebookEventView) {
                this?.displayEvent(event, selected)
            }
        }

        companion object {
            fun inflate(parent: ViewGroup): EventViewHolder {
                // attachToRoot is false because RecyclerView adds the holder's view to the parent
                // itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_facebook_event, parent, false)
                return EventViewHolder(view)
            }
        }
    }

    class EventsLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {

            fun inflate(parent: ViewGroup): EventsLoadingViewHolder {
                // The placeholder cell has no data, so this holder only inflates its layout.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_facebook_events_loading, parent, false)
                return EventsLoadingViewHolder(view)
            }
        }
    }
}
