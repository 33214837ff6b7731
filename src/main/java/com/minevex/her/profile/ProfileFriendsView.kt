/*
 * A custom Android view that shows a profile's friend relations as a sectioned list and serves as
 * the view side of ProfileFriendsPresenter. The presenter is handed this view when it attaches to
 * a window and dropped when it detaches. User intents leave the view only through the Rx relays
 * returned by the View interface methods. The presenter drives the screen back through the render,
 * loader, dialog and navigation methods. Init and refresh use BehaviorRelays, which replay their
 * latest value to a later subscriber; clicks, confirmations and load-more use PublishRelays, which
 * reach only current subscribers.
 */
package com.minevex.her.profile

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.R
import com.minevex.her.analytics.FBAppEvents
import com.minevex.her.extensions.loadLarge
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.EventBus
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.util.HerApplication
import com.minevex.her.util.alert
import com.minevex.her.util.drawable
import com.minevex.her.util.goToProfile
import com.minevex.her.util.text
import com.minevex.her.util.ui.DividerItemDecoration
import com.minevex.coreui.extensions.withGlide

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

import rx.Observable

class ProfileFriendsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ProfileFriendsPresenter.View {

    /**
     * Emitted only from the confirm button of the unfriend dialog, after that dialog is dismissed.
     */
    private val unFriendConfirmedRelay = PublishRelay.create<NewProfile>()
    /**
     * Fed from two places: the cancel-request dialog's confirm button and choice index 1 of the
     * add/remove dialog, so subscribers cannot tell the two paths apart.
     */
    private val cancelFriendConfirmedRelay = PublishRelay.create<NewProfile>()
    /**
     * Emitted only for choice index 0 of the add/remove dialog.
     */
    private val confirmFriendRelay = PublishRelay.create<NewProfile>()
    /**
     * The latest (profileId, isMyProfile) pair is kept, so calling initWithProfileId before the
     * view is attached still reaches a subscriber that subscribes afterwards.
     */
    private val initWithProfileIdRelay = BehaviorRelay.create<Pair<Long, Boolean>>()
    /**
     * Keeps the last refresh signal, which is replayed to a late subscriber just as the init pair
     * is.
     */
    private val requestRefreshRelay = BehaviorRelay.create<Unit>()
    /**
     * Shared by every section; each row's action container, icon and label emit that row's profile
     * here.
     */
    private val actionItemClickedRelay = PublishRelay.create<NewProfile>()
    private val loadMoreRelay = PublishRelay.create<Unit>()

    /**
     * A single adapter for the view's whole life; renderFriends empties and refills its sections
     * instead of replacing it.
     */
    private val sectionAdapter = SectionedRecyclerViewAdapter()
    private val llm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    /**
     * These views are looked up by id on every access rather than cached, so they depend on the
     * inflated layout containing these ids.
     */
    private val generalLoaderImageView : ImageView
        get() = findViewById(R.id.generalLoaderImageView)

    private val generalLoaderView : FrameLayout
        get() = findViewById(R.id.generalLoaderView)

    private val friendsRecyclerView : RecyclerView
        get() = findViewById(R.id.friendsRecyclerView)

    override fun initWithProfileId(): Observable<Pair<Long, Boolean>> = initWithProfileIdRelay
    override fun onFriendActionItemClicked() = actionItemClickedRelay
    override fun onUnfriendConfirmed() = unFriendConfirmedRelay
    override fun onCancelFriendConfirmed() = cancelFriendConfirmedRelay
    override fun onFriendConfirmed() = confirmFriendRelay
    override fun onRefreshCalled(): Observable<Unit> = requestRefreshRelay
    override fun loadMoreFriends() = loadMoreRelay

    /**
     * Built on first access, which is the first attach, from application-wide singletons.
     */
    private val presenter by lazy {
        ProfileFriendsPresenter(
                ProfileDomainService(HerApplication.instance.retroCalls.profilesService, HerApplication.instance),
                FBAppEvents,
                EventBus,
                HerApplication.instance.threadSpec
        )
    }

    /**
     * The presenter is bound before the list is configured, and both steps repeat on every attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onViewAttached(this)
        setupRecyclerView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.onViewDetached(this)
    }

    /**
     * Without the flag the pair is sent as (profileId, false), so the "none" section is rendered.
     */
    fun initWithProfileId(profileId: Long, isMyProfile: Boolean = false) = initWithProfileIdRelay.call(profileId to isMyProfile)
    /**
     * The recorded count is cleared so load-more can fire again at the same item count after the
     * refresh.
     */
    fun requestRefresh() {
        loadMoreRequestedAtCount = -1
        requestRefreshRelay.call(Unit)
    }

    /**
     * A null message falls back to the default error string. If the returned dialog has no
     * positive button, getButton yields null and nothing is rebound; otherwise the button keeps
     * its label and only dismisses the dialog.
     */
    override fun displayError(errorMessage: String?) {
        val alert = this.alert(errorMessage ?: context.getString(R.string.error_default_text))
        val okButton: Button? = alert.getButton(DialogInterface.BUTTON_POSITIVE)
        okButton?.let {
            alert.setButton(DialogInterface.BUTTON_POSITIVE, okButton.text) { _, _ ->
                alert.dismiss()
            }
        }
    }

    /**
     * Sections are added in a fixed order: friends, requests, sent, none. Empty lists get no
     * section, and "none" is skipped on the user's own profile. Example: sizes 2, 0, 1 and 3 with
     * isMyProfile true give two sections, Friends with 2 rows and Requests sent with 1 row.
     */
    override fun renderFriends(friends: List<NewProfile>, friendRequests: List<NewProfile>, friendRequestsSent: List<NewProfile>, none: List<NewProfile>, isMyProfile: Boolean) {
        sectionAdapter.removeAllSections()
        if (friends.isNotEmpty()) {
            val sectionString = context.getString(R.string.friends)
            sectionAdapter.addSection(ProfileFriendSection(sectionString, friends, actionItemClickedRelay))
        }
        if (friendRequests.isNotEmpty()) {
            val sectionString = context.getString(R.string.friend_requests)
            sectionAdapter.addSection(ProfileFriendSection(sectionString, friendRequests, actionItemClickedRelay))
        }
        if (friendRequestsSent.isNotEmpty()) {
            val sectionString = context.getString(R.string.requests_sent)
            sectionAdapter.addSection(ProfileFriendSection(sectionString, friendRequestsSent, actionItemClickedRelay))
        }
        if (none.isNotEmpty() && !isMyProfile) {
            val sectionString = context.getString(R.string.none)
            sectionAdapter.addSection(ProfileFriendSection(sectionString, none, actionItemClickedRelay))
        }
        // A full data-set change is posted because the section layout can differ completely
        // between calls.
        sectionAdapter.notifyDataSetChanged()
    }

    override fun goToProfile(profileId: Long) {
        // Only the id is set; every other field is taken from NewProfile.EMPTY.
        context.goToProfile(NewProfile.EMPTY.copy(id = profileId))
    }

    /**
     * The whole view is also made visible. The loader drawable is loaded with Glide using
     * resource-level disk caching and no animation.
     */
    override fun showGeneralLoader() {
        generalLoaderView.visibility = VISIBLE
        visibility = VISIBLE
        Glide.with(HerApplication.instance)
                .load(R.drawable.general_loader_new).apply(RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate()
                )
                .into(generalLoaderImageView)
    }

    /**
     * Only the loader is hidden; the visibility that showGeneralLoader set on the whole view is
     * left as it is.
     */
    override fun hideGeneralLoader() {
        generalLoaderView.visibility = GONE
    }

    override fun showFriendsRecyclerView() {
        friendsRecyclerView.visibility = VISIBLE
    }

    override fun hideFriendsRecyclerView() {
        friendsRecyclerView.visibility = GONE
    }

    /**
     * Builds a custom-layout dialog with its own buttons. Confirm dismisses and then emits the
     * profile; cancel, back or an outside tap only dismiss it.
     */
    override fun displayUnfriendConfirmationDialog(profile: NewProfile) {
        val alertTitle = context.getString(R.string.unfriend)
        val alertText = context.getString(R.string.unfriend_text)
        val cancel = context.getString(R.string.cancel)
        val ok = context.getString(R.string.ok)

        val factory: LayoutInflater = LayoutInflater.from(context)
        val dialogView: View = factory.inflate(com.minevex.coreui.R.layout.cancel_confirm_dialog, null)
        val alertDialog: AlertDialog = MaterialAlertDialogBuilder(context).create()

        val dialogTitle = dialogView.findViewById<TextView>(com.minevex.coreui.R.id.dialogTitle)
        val dialogDescription = dialogView.findViewById<TextView>(com.minevex.coreui.R.id.dialogDescription)
        val dialogCancelButton = dialogView.findViewById<Button>(com.minevex.coreui.R.id.dialogCancelButton)
        val dialogConfirmButton = dialogView.findViewById<Button>(com.minevex.coreui.R.id.dialogConfirmButton)

        dialogTitle.text = alertTitle
        dialogDescription.text = alertText
        dialogCancelButton.text = cancel
        dialogCancelButton.setOnClickListener {
            alertDialog.dismiss()
        }
        dialogConfirmButton.text = ok
        dialogConfirmButton.setOnClickListener {
            alertDialog.dismiss()
            unFriendConfirmedRelay.call(profile)
        }
        alertDialog.setCancelable(true)
        alertDialog.setView(dialogView)
        // The cast assumes the view's context is an Activity. Showing is skipped while that
        // activity is finishing.
        if (!(context as Activity).isFinishing) {
            alertDialog.show()
        }
    }

    /**
     * Uses the same layout and unfriend title as displayUnfriendConfirmationDialog, but with the
     * cancel-request text, and its confirm button emits on cancelFriendConfirmedRelay.
     */
    override fun displayCancelFriendConfirmationDialog(profile: NewProfile) {
        val alertTitle = context.getString(R.string.unfriend)
        val alertText = context.getString(R.string.cancel_friend_text)
        val cancel = context.getString(R.string.cancel)
        val ok = context.getString(R.string.ok)

        val factory: LayoutInflater = LayoutInflater.from(context)
        val dialogView: View = factory.inflate(com.minevex.coreui.R.layout.cancel_confirm_dialog, null)
        val alertDialog: AlertDialog = MaterialAlertDialogBuilder(context).create()

        val dialogTitle = dialogView.findViewById<TextView>(com.minevex.coreui.R.id.dialogTitle)
        val dialogDescription = dialogView.findViewById<TextView>(com.minevex.coreui.R.id.dialogDescription)
        val dialogCancelButton = dialogView.findViewById<Button>(com.minevex.coreui.R.id.dialogCancelButton)
        val dialogConfirmButton = dialogView.findViewById<Button>(com.minevex.coreui.R.id.dialogConfirmButton)

        dialogTitle.text = alertTitle
        dialogDescription.text = alertText
        dialogCancelButton.text = cancel
        dialogCancelButton.setOnClickListener {
            alertDialog.dismiss()
        }
        dialogConfirmButton.text = ok
        dialogConfirmButton.setOnClickListener {
            alertDialog.dismiss()
            cancelFriendConfirmedRelay.call(profile)
        }
        alertDialog.setCancelable(true)
        alertDialog.setView(dialogView)
        if (!(context as Activity).isFinishing) {
            alertDialog.show()
        }
    }

    /**
     * Offers a single-choice list from a string array. Index 0 emits a confirm and index 1 emits a
     * cancel; any other index only dismisses. The OK and cancel buttons are given no handlers of
     * their own here.
     */
    override fun displayAddRemoveDialog(profile: NewProfile) {
        MaterialDialog(context).show {
            title(res = R.string.respond)
            listItemsSingleChoice(res = R.array.confirm_delete_friend) { dialog, index, text ->
                when (index) {
                    0 -> {
                        confirmFriendRelay.call(profile)
                    }

                    1 -> {
                        cancelFriendConfirmedRelay.call(profile)
                    }
                }
                dialog.dismiss()
            }
            positiveButton(res = R.string.ok)
            negativeButton(res = R.string.cancel)
        }
    }

    private fun setupRecyclerView() {
        // The same layout manager and adapter instances are reassigned on each attach.
        friendsRecyclerView.layoutManager = llm
        friendsRecyclerView.adapter = sectionAdapter
        // Each attach runs this again, replacing the scroll listener; the divider decoration is
        // added only once.
        friendsRecyclerView.clearOnScrollListeners()
        friendsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Load-more fires once per item count while the last item is fully visible, i.e. at
                // the bottom of the list. It stops for good once the presenter calls isLoaded(),
                // since nothing here resets the flag.
                val itemCount = sectionAdapter.itemCount
                // Counts include section header rows. Example: with 21 rows, once position 20 is
                // fully visible the view records 21 and emits. More scrolling at 21 rows emits
                // nothing; after growth to 41 rows, reaching position 40 emits again.
                if (itemCount > 0 && llm.findLastCompletelyVisibleItemPosition() == itemCount - 1 &&
                    itemCount != loadMoreRequestedAtCount && isLoaded.not()) {
                    loadMoreRequestedAtCount = itemCount
                    loadMoreRelay.call(Unit)
                }
            }
        })
        if (friendsRecyclerView.itemDecorationCount == 0) {
            friendsRecyclerView.addItemDecoration(DividerItemDecoration(context, null))
        }
    }

    /**
     * A property and a function may share the name isLoaded in Kotlin; the override below only
     * ever sets this to true.
     */
    private var isLoaded = false
    /**
     * -1 means no request has been recorded; it never matches a real count because the check also
     * requires itemCount > 0.
     */
    private var loadMoreRequestedAtCount = -1
    override fun isLoaded() {
        isLoaded = true
    }

    /**
     * One header row followed by one row per profile. It is an inner class so its rows can call
     * the outer goToProfile and use the view's context.
     */
    inner class ProfileFriendSection(private val sectionName: String, private val profiles: List<NewProfile>, private val actionItemClickedRelay: PublishRelay<NewProfile>)
        : StatelessSection(SectionParameters.builder()
            .itemResourceId(R.layout.profile_friend_item)
            .headerResourceId(R.layout.profile_friend_header)
            .build()) {

        override fun getContentItemsTotal() = profiles.size
        override fun getItemViewHolder(view: View) = ProfileFriendItemViewHolder(view)
        /**
         * The position is the index within this section's own list. Click listeners capture it and
         * read profiles[position] when clicked, which holds because a section's list never changes
         * after renderFriends creates it.
         */
        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ProfileFriendItemViewHolder
            viewHolder.friendName.text = profiles[position].name
            viewHolder.friendName.setOnClickListener {
                goToProfile(profileId = profiles[position].id)
            }
            viewHolder.friendImage.setOnClickListener {
                goToProfile(profileId = profiles[position].id)
            }
            viewHolder.friendAction.setOnClickListener {
                actionItemClickedRelay.call(profiles[position])
            }
            // The icon and label both come from the profile's friendStatus through the imported
            // drawable() and text() extensions.
            viewHolder.friendActionImage.setImageResource(profiles[position].friendStatus.drawable())
            viewHolder.friendActionImage.setOnClickListener {
                actionItemClickedRelay.call(profiles[position])
            }
            viewHolder.friendActionText.text = profiles[position].friendStatus.text(context)
            viewHolder.friendActionText.setOnClickListener {
                actionItemClickedRelay.call(profiles[position])
            }
            // The profile image loads through loadLarge with the app logo as placeholder,
            // center-cropped into the row image.
            withGlide {
                loadLarge(profiles[position].profileImage.url).placeholder(R.drawable.her_logo).centerCrop().into(viewHolder.friendImage)
            }
        }

        override fun getHeaderViewHolder(view: View) = ProfileFriendHeaderViewHolder(view)
        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
            // A holder of another type is ignored silently rather than causing a crash.
            val viewHolder = holder as? ProfileFriendHeaderViewHolder ?: return
            viewHolder.friendHeaderTitle.text = sectionName
        }
    }

    /**
     * Row child views are looked up once, when the holder is created, and reused on every bind.
     */
    inner class ProfileFriendItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val friendName = itemView.findViewById<TextView>(R.id.friendName)
        val friendImage = itemView.findViewById<ImageView>(R.id.friendImage)
        val friendAction = itemView.findViewById<LinearLayout>(R.id.friendAction)
        val friendActionImage = itemView.findViewById<ImageButton>(R.id.friendActionImage)
        val friendActionText = itemView.findViewById<TextView>(R.id.friendActionText)
    }

    inner class ProfileFriendHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val friendHeaderTitle : TextView = view.findViewById(R.id.friendHeaderTitle)
    }

}
