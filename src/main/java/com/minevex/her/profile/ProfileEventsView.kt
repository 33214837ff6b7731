/*
 * A FrameLayout that shows a profile's events in a three-column grid, with an upcoming section and
 * a past section, and serves as the view side of ProfileEventsPresenter. User input reaches the
 * presenter through relays exposed as observables: profile id, item clicks, refresh and load-more.
 * The presenter subscribes when the view attaches to a window and is released on detach. It drives
 * the view back through renderEvents, the loader and list visibility calls, goToEvent and
 * isLoaded, which stops further load-more requests.
 */
package com.minevex.her.profile

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.R
import com.minevex.her.feed.FeedItemActivity
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.profiles.ProfileEvent
import com.minevex.her.util.HerApplication
import com.minevex.her.util.alert
import com.minevex.coreui.extensions.withGlide

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import rx.Observable

class ProfileEventsView : FrameLayout, ProfileEventsPresenter.View {
  /**
   * A BehaviorRelay replays its latest id to each new subscriber, so an id pushed before attach,
   * or before a re-attach, still reaches the presenter.
   */
  private val initWithProfileIdRelay: BehaviorRelay<Long> = BehaviorRelay.create()
  /**
   * A PublishRelay delivers only to current subscribers, so clicks made while the view is detached
   * are not delivered.
   */
  private val itemClickedRelay: PublishRelay<ProfileEvent> = PublishRelay.create()
  /**
   * Being BehaviorRelays, this one and the refresh relay replay their last signal to a new
   * subscriber once either has fired.
   */
  private val loadMoreRelay: BehaviorRelay<Unit> = BehaviorRelay.create()
  private val requestRefreshRelay: BehaviorRelay<Unit> = BehaviorRelay.create()
  private val sectionAdapter: SectionedRecyclerViewAdapter
  private val glm: GridLayoutManager
  /**
   * Set to true by isLoaded(). While it is true, the scroll listener sends no more load-more
   * signals.
   */
  private var isLoaded: Boolean = false
  /**
   * Item count at which load-more was last sent. The value -1 means none was sent, so any positive
   * count qualifies.
   */
  private var loadMoreRequestedAtCount: Int = -1

  /**
   * These three getters look up the child view on every access, so they only resolve once the
   * layout holding these ids is inside this view.
   */
  private val eventRecyclerView get() = findViewById<RecyclerView>(R.id.eventRecyclerView)
  private val generalLoaderView get() = findViewById<FrameLayout>(R.id.generalLoaderView)
  private val generalLoaderImageView get() = findViewById<ImageView>(R.id.generalLoaderImageView)

  override fun initWithProfileId(): Observable<Long> = initWithProfileIdRelay
  override fun onEventItemClicked(): Observable<ProfileEvent> = itemClickedRelay
  override fun onRefreshCalled(): Observable<Unit> = requestRefreshRelay
  override fun loadMoreEvents(): Observable<Unit> = loadMoreRelay

  /**
   * Created on first access, which happens in onAttachedToWindow. The same instance is then reused
   * across later attaches.
   */
  private val presenter: ProfileEventsPresenter by lazy {
    val app = HerApplication.instance

    return@lazy ProfileEventsPresenter(
      ProfileDomainService(app.retroCalls.profilesService, app),
      app.threadSpec
    )
  }

  /**
   * Headers span all 3 columns and events span 1. With 4 upcoming events, position 0 is the header
   * row, positions 1 to 3 fill one row, and position 4 starts the next row.
   */
  constructor(context: Context) : super(context) {
    sectionAdapter = SectionedRecyclerViewAdapter()
    glm = GridLayoutManager(context, 3)
    glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int =
        if (sectionAdapter.getSectionItemViewType(position) == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) 3 else 1
    }
  }

  constructor(context: Context, attrs: AttributeSet?) : super(
    context,
    attrs
  ) {
    sectionAdapter = SectionedRecyclerViewAdapter()
    glm = GridLayoutManager(context, 3)
    glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int =
        if (sectionAdapter.getSectionItemViewType(position) == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) 3 else 1
    }
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
      super(context, attrs, defStyleAttr) {

    sectionAdapter = SectionedRecyclerViewAdapter()
    glm = GridLayoutManager(context, 3)
    glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int =
        if (sectionAdapter.getSectionItemViewType(position) == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) 3 else 1
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // The presenter attaches before the list is wired up, so it subscribes to the relays first.
    presenter.onViewAttached(this)

    setupRecyclerView()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    presenter.onViewDetached(this)
  }

  fun initWithProfileId(profileId: Long) {
    initWithProfileIdRelay.call(profileId)
  }

  fun requestRefresh() {
    // Clearing the threshold lets the first load-more after a refresh fire even at the old count.
    // For example, if load-more last fired at 12 and the refresh returns 12 items, the scroll
    // check would otherwise skip it.
    loadMoreRequestedAtCount = -1
    requestRefreshRelay.call(Unit)
  }

  /**
   * A null message falls back to the default error text.
   */
  override fun displayError(errorMessage: String?) {
    alert(
      errorMessage ?: context.getString(R.string.error_default_text)
    ).apply {
      // If the dialog has a positive button, its listener is replaced with one that only
      // dismisses, keeping the button's text. If getButton returns null, nothing changes.
      getButton(DialogInterface.BUTTON_POSITIVE)?.let {
        setButton(DialogInterface.BUTTON_POSITIVE, it.text) { _, _ ->
          dismiss()
        }
      }
    }
  }

  override fun renderEvents(pastEvents: List<ProfileEvent>?, upcomingEvents: List<ProfileEvent>?) {
    // Each call rebuilds the sections from scratch, upcoming first and then past. A null list
    // leaves out its section, while an empty list still adds one.
    sectionAdapter.removeAllSections()

    upcomingEvents?.let {
      val upcomingEventSection =
        ProfileEventSection(context.getString(R.string.upcoming_events), it, itemClickedRelay)
      sectionAdapter.addSection(upcomingEventSection)
    }

    pastEvents?.let {
      val pastEventSection =
        ProfileEventSection(context.getString(R.string.past_events), it, itemClickedRelay)
      sectionAdapter.addSection(pastEventSection)
    }

    // A full data-set notification is used because every section was replaced.
    sectionAdapter.notifyDataSetChanged()
  }

  /**
   * One section of the grid, with a header showing sectionName and one item per entry in events,
   * in list order.
   */
  inner class ProfileEventSection(
    private val sectionName: String,
    private val events: List<ProfileEvent>,
    private val itemClickedRelay: PublishRelay<ProfileEvent>
  ) :
    Section(
      SectionParameters.builder()
        .itemResourceId(R.layout.profile_event_item)
        .headerResourceId(R.layout.profile_event_header)
        .build()
    ) {

    override fun getContentItemsTotal(): Int {
      return events.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
      return ProfileEventItemViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      // This is a hard cast. Holders for item rows come from getItemViewHolder below.
      val itemHolder = holder as ProfileEventItemViewHolder
      val event = events[position]

      itemHolder.eventTitle.text = event.title

      // The Glide request runs with this view as its context. The logo shows until the event image
      // loads.
      this@ProfileEventsView.withGlide {
        load(event.image)
          .placeholder(R.drawable.her_logo)
          .centerCrop()
          .into(itemHolder.eventImage)
      }

      // The click listener captures the position at bind time and is replaced each time the holder
      // is rebound.
      itemHolder.eventContainer.setOnClickListener {
        itemClickedRelay.call(events[position])
      }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
      return ProfileEventHeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
      // This is a safe cast, so a holder of another type leaves the header untouched.
      val headerHolder = holder as? ProfileEventHeaderViewHolder
      headerHolder?.let {
        headerHolder.eventHeaderTitle.text = sectionName
      }
    }
  }

  inner class ProfileEventItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val eventTitle = itemView.findViewById<TextView>(R.id.eventTitle)
    val eventImage = itemView.findViewById<ImageView>(R.id.eventImage)
    val eventContainer = itemView.findViewById<LinearLayout>(R.id.eventContainer)
  }

  inner class ProfileEventHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal val eventHeaderTitle: TextView = itemView.findViewById(R.id.eventHeaderTitle)
  }

  /**
   * Opens FeedItemActivity for the event. The type extra is fixed to "event".
   */
  override fun goToEvent(event: ProfileEvent) {
    val intent = Intent(context, FeedItemActivity::class.java)
    intent.putExtra("feed_item_id", event.id)
    intent.putExtra("feed_item_type", "event")
    intent.putExtra("feed_item_title", event.title)
    context.startActivity(intent)
  }

  override fun showEventsRecyclerView() {
    eventRecyclerView.visibility = View.VISIBLE
  }

  override fun hideEventsRecyclerView() {
    eventRecyclerView.visibility = View.GONE
  }

  /**
   * Also makes this whole view visible. The loader animation loads through the application
   * context, caches the decoded resource on disk and skips Glide's crossfade.
   */
  override fun showGeneralLoader() {
    generalLoaderView.visibility = View.VISIBLE
    visibility = View.VISIBLE

    Glide.with(HerApplication.instance)
      .load(R.drawable.general_loader_new)
      .apply(
        RequestOptions()
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
          .dontAnimate()
      )
      .into(generalLoaderImageView)
  }

  /**
   * Marks all events as loaded, so scrolling to the end no longer asks for more.
   */
  override fun isLoaded() {
    isLoaded = true
  }

  override fun hideGeneralLoader() {
    generalLoaderView.visibility = View.GONE
  }

  /**
   * Runs on every attach, which reassigns the layout manager and adapter and replaces the scroll
   * listener.
   */
  private fun setupRecyclerView() {
    eventRecyclerView.layoutManager = glm
    eventRecyclerView.adapter = sectionAdapter

    eventRecyclerView.clearOnScrollListeners()
    eventRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Asks for more once per item count when the last item is fully visible, and only until
        // the presenter calls isLoaded().
        val itemCount = sectionAdapter.itemCount
        // For example, with 15 items and position 14 fully visible, the check fires and records
        // 15. Further scrolls at 15 items do nothing until the count grows, say to 30.
        if (itemCount > 0 && glm.findLastCompletelyVisibleItemPosition() == itemCount - 1 &&
          itemCount != loadMoreRequestedAtCount && !isLoaded) {
          loadMoreRequestedAtCount = itemCount
          loadMoreRelay.call(Unit)
        }
      }
    })
  }
}
