/*
 * Custom layout that shows pride pins either read-only in a grid or editable as a vertical list of
 * subgroup sections. Edit mode pushes a property id and selected ids into behavior relays, which
 * the presenter reads on each attach; results come back through showPins or showError. A tap in
 * edit mode flips a pin's selection within maxPins and updates the adapter. It then reports the
 * new count to the onPinSelected callback and publishes the pin on the selected or unselected
 * stream.
 */
package com.minevex.her.profile.pridepins

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.R
import com.minevex.her.databinding.ViewPridePinsBinding
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.visible
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.profiles.ProfilePropertyOption
import com.minevex.her.models.profiles.ProfileValue
import com.minevex.her.models.updated
import com.minevex.her.profile.EditProfileActivity
import com.minevex.her.profile.pridepins.adapters.EditPridePinsAdapter
import com.minevex.her.profile.pridepins.adapters.ReadPridePinsAdapter
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findActivity
import rx.Observable

class PridePinsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle), PridePinsPresenter.View {

    private val binding = ViewPridePinsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Behavior relays replay their latest value, so a presenter re-attached after either init
     * still receives both the id and the ids.
     */
    private val initWithPropertyIdRelay = BehaviorRelay.create<Int>()
    private val initWithSelectedIdsRelay = BehaviorRelay.create<List<Int>>()

    /**
     * Emits true after pins are shown and false after an error.
     */
    private val pinsLoadedRelay = PublishRelay.create<Boolean>()
    private val pinSelectedPublishRelay = PublishRelay.create<ProfilePropertyOption>()
    val pinSelectedRelay: Observable<ProfilePropertyOption> = pinSelectedPublishRelay

    private val pinUnselectedPublishRelay = PublishRelay.create<ProfilePropertyOption>()
    val pinUnselectedRelay: Observable<ProfilePropertyOption> = pinUnselectedPublishRelay
    val pinsFinishedLoading: Observable<Boolean> = pinsLoadedRelay

    /**
     * Set from the presenter's limit in showPins; while it is 0, taps can only deselect.
     */
    var maxPins: Int = 0

    private var readPridePinsAdapter: ReadPridePinsAdapter? = null
    private var editPridePinsAdapter: EditPridePinsAdapter? = null

    /**
     * Built on first use with the application's profile service and thread spec.
     */
    private val presenter: PridePinsPresenter by lazy {
        val application = HerApplication.instance
        return@lazy PridePinsPresenter(
                ProfileDomainService(application.retroCalls.profilesService, application),
                application.threadSpec
            )
    }

    // Receives the number of selected pins whenever the selection changes
    private var pinsSelectedCounter: ((Int) -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.onViewDetached(this)
    }

    fun initWithPropertyId(propertyId: Int) {
        initRecyclerViewAdapter(readOnly = false)
        initWithPropertyIdRelay.call(propertyId)
        // The picker calls both inits: one load, not one per init, so a pin tapped after the first
        // load is not undone by a second.
        presenter.onViewDetached(this)
        presenter.onViewAttached(this)
    }

    fun initWithReadOnlyProfileValues(values: List<ProfileValue>) {
        initRecyclerViewAdapter(readOnly = true)
        // Read-only mode never goes through the presenter; values are converted directly and the
        // loading indicator is hidden at once.
        readPridePinsAdapter?.pinList = values.map { ProfilePropertyOption.fromProfileValue(it) }
        showLoadingIndicator(false)
    }

    fun initWithSelectedPinIds(ids: List<Int>) {
        initRecyclerViewAdapter(readOnly = false)
        initWithSelectedIdsRelay.call(ids)
        // One load for both inits (see initWithPropertyId).
        presenter.onViewDetached(this)
        presenter.onViewAttached(this)
    }

    fun clearSelection() {
        // Every pin is copied unselected, so the counter receives 0; no unselected events are
        // published for the cleared pins.
        val clearedItems = editPridePinsAdapter?.items?.map {
            it.first to it.second.map { item -> item.copy(isSelected = false) }
        } ?: emptyList()

        editPridePinsAdapter?.items = clearedItems
        pinsSelectedCounter?.invoke(sumOfSelectedPins(clearedItems))
    }

    override fun onInitWithPropertyId(): Observable<Int> = initWithPropertyIdRelay

    override fun onInitWithSelectedIds(): Observable<List<Int>> = initWithSelectedIdsRelay

    override fun showPins(pins: List<ProfilePropertyOption>, limit: Int) {
        pinsLoadedRelay.call(true)
        showLoadingIndicator(false)

        // groupBy keeps first-appearance order and null subgroups get an empty title; pins in A,
        // none, A become [("A", [p1, p3]), ("", [p2])].
        val groups = pins
            .groupBy { it.subGroup }
            .map { (subGroup, sublist) -> (subGroup ?: "") to sublist }

        // Only adapters created by an earlier init are non-null; edit mode receives the grouped
        // sections.
        readPridePinsAdapter?.pinList = pins
        editPridePinsAdapter?.items = groups
        binding.pridePinsErrorMessage.gone()
        maxPins = limit

        pinsSelectedCounter?.invoke(sumOfSelectedPins(groups))
    }

    override fun showError() {
        pinsLoadedRelay.call(false)
        binding.pridePinsErrorMessage.visible()
        // Retrying re-attaches without detaching; the behavior relays replay the id and ids, so
        // the load runs again.
        binding.pridePinsErrorMessage.setOnClickListener {
            it.gone()
            presenter.onViewAttached(this)
        }
    }

    override fun showLoadingIndicator(show: Boolean) {
        binding.pridePinsProgressBar.run { if (show) visible() else gone() }
    }

    /**
     * Each call builds a new layout manager and adapter and replaces the recycler's adapter, so
     * the later of the two edit inits leaves the adapter that is kept.
     */
    private fun initRecyclerViewAdapter(readOnly: Boolean) {
        when(readOnly) {
            true -> {
                val gridLayoutManager = GridLayoutManager(context, getGridSpan())
                binding.pridePinsRecyclerView.layoutManager = gridLayoutManager
                readPridePinsAdapter = ReadPridePinsAdapter()
                binding.pridePinsRecyclerView.adapter = readPridePinsAdapter
            }
            false -> {
                val linearLayoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                binding.pridePinsRecyclerView.layoutManager = linearLayoutManager
                editPridePinsAdapter = EditPridePinsAdapter { (linearPosition, gridPosition) ->
                    val items = editPridePinsAdapter?.items ?: emptyList()
                    val selectedPins = sumOfSelectedPins(items)
                    // linearPosition picks the subgroup section and gridPosition picks the pin
                    // inside it.
                    val pin = items[linearPosition].second[gridPosition]

                    // Check if we are still under the maximum number of options allowed
                    // OR if we are deselecting an already selected option
                    if (maxPins > 0 && selectedPins < maxPins || pin.isSelected ) {
                        val list = updateAdapter(linearPosition, gridPosition)
                        editPridePinsAdapter?.notifyItemChanged(linearPosition, pin)
                        pinsSelectedCounter?.invoke(sumOfSelectedPins(list))
                        // pin is the same object that updateAdapter toggled, so isSelected already
                        // holds the new state here.
                        notifySubscribers(pin)
                    } else {
                        Toast.makeText(context, context.getString(R.string.max_pride_pins, maxPins), Toast.LENGTH_SHORT).show()
                    }
                }
                binding.pridePinsRecyclerView.adapter = editPridePinsAdapter
            }
        }
    }

    private fun sumOfSelectedPins(items: List<Pair<String, List<ProfilePropertyOption>>>) =
        items.sumOf { it.second.count { item -> item.isSelected } }

    fun onPinSelected(action: (Int) -> Unit) {
        pinsSelectedCounter = action
    }

    private fun updateAdapter(
        linearPosition: Int,
        gridPosition: Int
    ): List<Pair<String, List<ProfilePropertyOption>>> {
        val items = editPridePinsAdapter?.items ?: emptyList()
        val pin = items[linearPosition].second[gridPosition]
        // The pin is changed in place, and the adapter's items hold this same object, so the
        // adapter sees the new state.
        pin.isSelected = !pin.isSelected

        val updatedList =
            (items[linearPosition]
                .let { (title, list) -> title to list.updated(gridPosition, pin) })
        // The caller uses the returned list only to count selections.
        return items.updated(linearPosition, updatedList)
    }

    private fun notifySubscribers(pin: ProfilePropertyOption) {
        if (pin.isSelected) {
            pinSelectedPublishRelay.call(pin)
        } else {
            pinUnselectedPublishRelay.call(pin)
        }
    }

    // Depending on whether we are in View Mode or Edit Mode the grid should be different.
    private fun getGridSpan(): Int {
        // Three columns inside the edit profile activity, two anywhere else.
        return if (context.findActivity() is EditProfileActivity) {
            3
        } else {
            2
        }
    }

}
