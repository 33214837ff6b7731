/*
 * Shows the profile filter panel: an age range bar, a distance bar, a location line and rows of
 * free and premium filters. It implements the presenter's View contract. The presenter is built
 * lazily, attached in onAttachedToWindow and detached in onDetachedFromWindow. It pushes state in
 * through setMinMaxAge, setDistanceFilter and the display methods. User moves on the age and
 * distance bars flow back out through relays exposed as Observables. Filter rows skip the
 * presenter and read and write their selections straight to FilterStorage, keyed by filter key.
 * Every change calls refreshOptionsMenu, which casts the context to an Activity.
 */
package com.minevex.her.settings

import android.app.Activity
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.afollestad.materialdialogs.list.uncheckAllItems
import com.appyvet.materialrangebar.RangeBar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.jakewharton.rxbinding.widget.RxCompoundButton
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.build
import com.minevex.coreui.extensions.toBold
import com.minevex.coreui.extensions.toColor
import com.minevex.coreui.extensions.toHyperLink
import com.minevex.coreui.extensions.toSpannable
import com.minevex.coreui.extensions.toStyle
import com.minevex.her.R
import com.minevex.her.changelocation.ChangeLocationActivity
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.extensions.isLocationGranted
import com.minevex.her.extensions.visible
import com.minevex.her.location.GoogleLocationProvider
import com.minevex.her.location.LocationDomainService
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.meet.ProfileFiltersPresenter
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.ProfileFilterCategoryV4
import com.minevex.her.models.profiles.ProfileFilterOption
import com.minevex.her.models.storedvariables.FilterStorage
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.storedvariables.AndroidMeetFilterStorage
import com.minevex.her.util.ActivityUtils
import com.minevex.her.util.HerApplication
import com.minevex.her.util.displayHeight
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.getString
import rx.Observable
import java.util.Locale

class ProfileFilterView : FrameLayout, ProfileFiltersPresenter.View {
    /**
     * Called from the "share your location" link built in displayEnableYourLocationText; while
     * null, tapping that link does nothing.
     */
    var onShareLocationClick: (() -> Unit)? = null

    /**
     * Age bar bounds; the bar value maxFilterAge + 1 (66) stands for "no upper limit" and is shown
     * as "65+" by the formatters and setDisplayAge.
     */
    private val minFilterAge = 18
    private val maxFilterAge = 65

    /**
     * A PublishRelay keeps no value, so only subscribers present when
     * checkIfLocationPermissionIsGranted runs see each result.
     */
    private val permissionPreviousGrantedRelay: PublishRelay<Boolean> by lazy { PublishRelay.create<Boolean>() }

    /**
     * One storage instance over the context's shared preferences, shared by the presenter and by
     * every filter row, so both sides see the same saved values.
     */
    private val androidFilterStorage: FilterStorage by lazy {
        AndroidMeetFilterStorage(
            context.getSharedPreferences()
        )
    }

    /**
     * First accessed in onAttachedToWindow; the !! on findActivity throws if no Activity can be
     * found from this view's context.
     */
    private val presenter: ProfileFiltersPresenter by lazy {
        val app = HerApplication.instance
        ProfileFiltersPresenter(
            androidFilterStorage,
            app.userLocalRepository,
            ProfileDomainService(app.retroCalls.profilesService, app),
            LocationDomainService(
                GoogleLocationProvider(
                    ActivityUtils.findActivity(
                        context
                    )!!
                )
            ),
            HerApplication.instance.selectedPlaceProvider,
            app.threadSpec
        )
    }

    /**
     * A BehaviorRelay replays the latest distance to a subscriber that arrives later; fed only by
     * the distance bar listener set in setDistanceFilter.
     */
    private val distanceSetRelay = BehaviorRelay.create<Int>()
    override fun onDistanceSet(): Observable<Int> = distanceSetRelay

    /**
     * Emits (min, max) from the age bar listener; max can be 66, meaning no upper limit.
     */
    private val ageSetRelay = BehaviorRelay.create<Pair<Int, Int>>()
    override fun onAgeSet(): Observable<Pair<Int, Int>> = ageSetRelay

    /**
     * Emitted by resetAllFilters; being a PublishRelay, a reset sent before the presenter
     * subscribes is lost.
     */
    private val resetFilters = PublishRelay.create<Unit>()
    override fun onResetPremiumFilters(): Observable<Unit> = resetFilters

    /**
     * Does nothing when no AppCompatActivity can be found from the context; the source tag
     * "filters-row" and the feature are passed on to the purchase screen.
     */
    private fun openPremiumPurchaseScreen(initialFeature: KnownPremiumFeatures = KnownPremiumFeatures.FILTERS) {
        this@ProfileFilterView.context?.let { it.findAppCompatActivity() }?.run {
            startActivity(
                PremiumPurchaseActivity.getIntent(
                    this,
                    "filters-row",
                    initialFeature
                )
            )
        }
    }

    /**
     * Clears the container first, so each call rebuilds the premium rows instead of appending
     * duplicates; the permission check runs first so the presenter gets a fresh permission value.
     */
    override fun displayPremiumFiltersV4(
        filters: List<ProfileFilterCategoryV4>,
        isPremium: Boolean
    ) {
        checkIfLocationPermissionIsGranted()
        premiumFilterLayout.removeAllViews()

        profileFilterTitle.visible()

        addFiltersView(filters, isPremium, premiumFilterLayout)

        labelPremiumFilters.visibility = View.VISIBLE
    }

    /**
     * Passes isPremium = true, so free rows are always editable and never show the purchase
     * overlay; both dividers are hidden when the list is empty.
     */
    override fun displayFreeFilters(filters: List<ProfileFilterCategoryV4>) {
        checkIfLocationPermissionIsGranted()
        freeFilterLayout.removeAllViews()
        addFiltersView(filters, true, freeFilterLayout)
        freeFilterTopDivider.visibility =
            if (filters.isNotEmpty()) View.VISIBLE else View.GONE
        freeFilterBottomDivider.visibility =
            if (filters.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Only signals the presenter; stored values and rows change when the presenter calls back into
     * this view.
     */
    override fun resetAllFilters() {
        resetFilters.call(Unit)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)


    /**
     * Each of these getters calls findViewById on every access, so they return the current
     * children of whatever layout has been inflated into this frame.
     */
    private val premiumFilterLayout: LinearLayout
        get() = findViewById(R.id.premiumFilterLayout)

    private val profileFilterTitle: TextView
        get() = findViewById(R.id.profileFilterTitle)

    private val labelPremiumFilters: TextView
        get() = findViewById(R.id.labelPremiumFilters)

    private val freeFilterLayout: LinearLayout
        get() = findViewById(R.id.freeFilterLayout)

    private val freeFilterTopDivider: View
        get() = findViewById(R.id.freeFilterTopDivider)

    private val freeFilterBottomDivider: View
        get() = findViewById(R.id.freeFilterBottomDivider)

    private val ageRange: RangeBar
        get() = findViewById(R.id.ageRange)

    private val distanceSeekBar: RangeBar
        get() = findViewById(R.id.distanceSeekBar)

    private val displayAge: TextView
        get() = findViewById(R.id.displayAge)

    private val displayDistance: TextView
        get() = findViewById(R.id.displayDistance)

    private val textViewLocation: TextView
        get() = findViewById(R.id.textViewLocation)

    /**
     * Read from storage on each access; the distance bar uses maxFilterDistance + 1 as its last
     * tick, which means "more than the maximum".
     */
    private val maxFilterDistance: Int
        get() = androidFilterStorage.getDefaultMaxFilterDistance()

    /**
     * Inflates one row per filter and picks its behaviour by filter.key: "verified" becomes a
     * switch, "height" opens a range dialog, and any other key opens a single or multiple choice
     * list dialog. Every branch saves into androidFilterStorage under filter.key as soon as the
     * user changes something.
     */
    private fun addFiltersView(
        filters: List<ProfileFilterCategoryV4>,
        isPremium: Boolean,
        viewContainer: LinearLayout
    ) {
        filters.forEach { filter ->
            var filterView = LayoutInflater.from(context)
                .inflate(R.layout.premium_filter_item, null)
            val premiumFilterItemTitle = filterView.findViewById<TextView>(R.id.premiumFilterItemTitle)
            val premiumFilterItemDivider = filterView.findViewById<View>(R.id.premiumFilterItemDivider)
            val premiumFilterItemValue = filterView.findViewById<TextView>(R.id.premiumFilterItemValue)
            val premiumFilterItemToggle = filterView.findViewById<SwitchMaterial>(R.id.premiumFilterItemToggle)

            premiumFilterItemTitle.text = filter.title

            // Hides the divider under the last row; the check uses equality, so a row equal to the
            // last element also loses its divider.
            if (filters.last() == filter) premiumFilterItemDivider.visibility = View.GONE

            when (filter.key) {
                "verified" -> {
                    // The verified filter uses its own toggle layout, and the title, value and
                    // switch are looked up again in it.
                    filterView =
                        LayoutInflater.from(context).inflate(R.layout.premium_filter_toggle_item, null)
                    filterView.findViewById<TextView>(R.id.premiumFilterItemTitle).text = filter.title
                    filterView.findViewById<TextView>(R.id.premiumFilterItemValue).text = filter.description
                    // The value is stored as the text "true" or "false"; a missing or other value
                    // leaves the switch off.
                    val savedFilterValue =
                        androidFilterStorage.retrievePremiumFilters(filter.key) == "true"
                    filterView.findViewById<SwitchMaterial>(R.id.premiumFilterItemToggle).isChecked = savedFilterValue
                    val viewToggleOverlay = filterView.findViewById<View>(R.id.viewToggleOverlay)
                    // For non-premium users an overlay covers the switch and takes the tap, so the
                    // switch cannot change and the purchase screen opens instead.
                    viewToggleOverlay.visibility = if (!isPremium) View.VISIBLE else View.GONE
                    if (!isPremium) {
                        viewToggleOverlay.setOnClickListener {
                            openPremiumPurchaseScreen()
                        }
                    } else {
                        // checkedChanges emits the current state on subscribe; skip(1) drops it so
                        // only real user toggles are saved.
                        RxCompoundButton.checkedChanges(
                            filterView.findViewById<SwitchMaterial>(R.id.premiumFilterItemToggle)
                        ).skip(1).subscribe {
                            androidFilterStorage.savePremiumFilters(filter.key, it.toString())
                        }
                    }
                }
                "height" -> {
                    // Fallback bounds for when the server sends no min or max.
                    val minValue = filter.min ?: 48
                    val maxValue = filter.max ?: 84
                    // Parses the stored "min,max" text. With bounds 48..84: "60.0,70.0" gives (60,
                    // 70); "40,90" gives (48, 84) because each side must lie strictly inside the
                    // bounds; "0.0,0.0" (written by the listener for pins at the ends) also gives
                    // (48, 84); "" or a single number falls back to (48, 84).
                    var minMaxSelected: Pair<Float, Float> =
                        androidFilterStorage.retrievePremiumFilters(filter.key)?.split(",")
                            ?.filter { it != "" }?.mapNotNull { it.toFloatOrNull() }?.let {
                                if (it.size == 2) {
                                    val min =
                                        it[0].takeIf { min -> min > minValue } ?: minValue.toFloat()
                                    val max =
                                        it[1].takeIf { max -> max > minValue && max < maxValue }
                                            ?: maxValue.toFloat()
                                    return@let Pair(min, max)
                                }
                                return@let null
                            } ?: Pair(minValue.toFloat(), maxValue.toFloat())
                    // A side is described only when it lies strictly inside the bounds, so a full
                    // range gives an empty string and the row shows the "any height" hint.
                    val minString = if (minMaxSelected.first > minValue) {
                        context.getString(R.string.taller_than, minMaxSelected.first.displayHeight())
                    } else null
                    val maxString = if (minMaxSelected.second < maxValue) {
                        context.getString(R.string.shorter_than, minMaxSelected.second.displayHeight())
                    } else null

                    var rangeString = listOfNotNull(minString, maxString).joinToString()
                    setCategorySummaryV4(
                        premiumFilterItemValue,
                        rangeString.takeIf { it.isNotBlank() } ?: "",
                        listOf(),
                        context.getString(R.string.any_height)
                    )
                    // minMaxSelected and rangeString are captured vars updated by the range
                    // listener, so reopening the dialog starts from the last pin positions.
                    filterView.setOnClickListener {
                        val dialogView =
                            LayoutInflater.from(context)
                                .inflate(R.layout.premium_filter_height, null) as LinearLayout
                        val textView = dialogView.findViewById<TextView>(R.id.heightRangeText)
                        textView.text = rangeString.takeIf { it.isNotBlank() }
                            ?: textView.context.getString(R.string.any_height)
                        // Out-of-range or zero values snap back to the bounds before the pins are
                        // placed, so 0f from the listener puts a pin at its end.
                        dialogView.findViewById<RangeBar?>(R.id.heightRangeBar)?.let { bar ->
                            bar.setRangePinsByValue(
                                minMaxSelected.first.takeIf { it >= minValue && it <= maxValue } ?: minValue.toFloat(),
                                minMaxSelected.second.takeIf { it > minValue && it <= maxValue }
                                    ?: maxValue.toFloat()
                            )
                            // Pin labels are blank at the two ends, which read as "no limit", and
                            // show a height only for values strictly between the bounds.
                            bar.setFormatter { value ->
                                value.toFloatOrNull()
                                    ?.takeIf { it > minValue && it < maxValue }
                                    ?.let { it.displayHeight() } ?: ""
                            }
                            bar.setOnRangeBarChangeListener(
                                object : RangeBar.OnRangeBarChangeListener {
                                    // Saves on every pin move, before OK is pressed. A pin at an
                                    // end is stored as 0f: left at 48 and right at 70 save
                                    // "0.0,70.0", which the parser above reads back as (48, 70).
                                    override fun onRangeChangeListener(
                                        rangeBar: RangeBar,
                                        leftPinIndex: Int,
                                        rightPinIndex: Int,
                                        leftPinValue: String?,
                                        rightPinValue: String?
                                    ) {
                                        minMaxSelected = Pair(
                                            leftPinValue?.toFloatOrNull()?.takeIf { it > minValue }
                                                ?: 0f,
                                            rightPinValue?.toFloatOrNull()?.takeIf { it < maxValue }
                                                ?: 0f
                                        ).toList().let { Pair(it[0], it[1]) }
                                        androidFilterStorage.savePremiumFilters(
                                            filter.key,
                                            listOf(minMaxSelected.first, minMaxSelected.second).joinToString(
                                                ","
                                            )
                                        )
                                        // Rebuilds the summary with the same rule as the initial
                                        // one: only sides strictly inside the bounds appear.
                                        rangeString = listOfNotNull(
                                            leftPinValue?.toFloatOrNull()?.takeIf { it > minValue }
                                                ?.let {
                                                    dialogView.context.getString(
                                                        R.string.taller_than,
                                                        it.displayHeight()
                                                    )
                                                },
                                            rightPinValue?.toFloatOrNull()
                                                ?.takeIf { it < maxValue }?.let {
                                                    dialogView.context.getString(
                                                        R.string.shorter_than,
                                                        it.displayHeight()
                                                    )
                                                }
                                        ).joinToString()

                                        // This call passes filter.options, so an empty range shows
                                        // the first option names as the hint when the filter has
                                        // options; the initial call and reset pass an empty list
                                        // and show "any height".
                                        setCategorySummaryV4(
                                            premiumFilterItemValue,
                                            rangeString,
                                            filter.options,
                                            dialogView.context.getString(R.string.any_height)
                                        )

                                        textView.text = rangeString.takeIf { it.isNotBlank() }
                                            ?: dialogView.context.getString(R.string.any_height)
                                        refreshOptionsMenu()
                                    }

                                    override fun onTouchStarted(rangeBar: RangeBar) {
                                    }

                                    override fun onTouchEnded(rangeBar: RangeBar) {
                                    }
                                }
                            )
                        }

                        // The positive button only opens the purchase screen for non-premium
                        // users; the range has already been saved by the listener.
                        val dialog = MaterialDialog(context)
                            .customView(
                                view = dialogView,
                                scrollable = true
                            )
                            .title(text = filter.title)
                            .positiveButton(R.string.ok) {
                                if (!isPremium) {
                                    openPremiumPurchaseScreen()
                                }
                            }
                            .negativeButton(R.string.cancel) {
                                it.dismiss()
                            }.neutralButton(R.string.reset) {
                                // Saving an empty string makes the parser fall back to the full
                                // bounds the next time the rows are built.
                                minMaxSelected = Pair(minValue.toFloat(), maxValue.toFloat())
                                rangeString = ""
                                setCategorySummaryV4(
                                    premiumFilterItemValue,
                                    rangeString,
                                    listOf(),
                                    it.context.getString(R.string.any_height)
                                )
                                androidFilterStorage.savePremiumFilters(
                                    filter.key,
                                    rangeString
                                )

                                refreshOptionsMenu()
                            }

                        dialog.show()
                    }
                }
                else -> {
                    // List filters store option ids as comma-separated text; blank and non-numeric
                    // parts are dropped before getValuesForOptions builds the summary text.
                    val preferredSelectedIndexes = androidFilterStorage.retrievePremiumFilters(filter.key)?.split(",")?.filter { it != "" }
                        ?.mapNotNull { it.toIntOrNull() }
                    val value = filter.getValuesForOptions(preferredSelectedIndexes)
                    setCategorySummaryV4(
                        premiumFilterItemValue,
                        value?.joinToString(", ").orDefault(),
                        filter.options
                    )
                    filterView.setOnClickListener {
                        // Re-read on each click so the dialog reflects the latest saved ids; each
                        // id is turned into its position in filter.options by comparing it as text
                        // with option.id.
                        val selectedIndexes = androidFilterStorage.retrievePremiumFilters(filter.key)?.split(",")?.filter { it != "" }
                            ?.map {
                                (filter.options.withIndex()
                                    .find { option -> option.value.id.toString() == it }
                                )?.index.orDefault()
                            } ?: listOf()

                        // The three button labels are styled as bold spans in the primary colour
                        // instead of using the dialog's default button text.
                        val dialog = MaterialDialog(context)
                            .title(text = filter.title)
                            .positiveButton(
                                text = context.getString(R.string.ok)
                                    .toSpannable()
                                    .toColor(
                                        context,
                                        R.color.colorPrimary
                                    ).toBold()
                            )
                            .negativeButton(
                                text = context.getString(R.string.cancel)
                                    .toSpannable()
                                    .toColor(
                                        context,
                                        R.color.colorPrimary
                                    ).toBold()
                            )
                            .neutralButton(
                                text = context.getString(R.string.reset)
                                    .toSpannable()
                                    .toColor(
                                        context,
                                        R.color.colorPrimary
                                    ).toBold()
                            ) {
                                // Clears the checks in the open dialog and the stored value; the
                                // empty summary then falls back to the option-name hint.
                                it.uncheckAllItems()
                                androidFilterStorage.savePremiumFilters(filter.key, "")
                                setCategorySummaryV4(
                                    premiumFilterItemValue,
                                    "",
                                    filter.options
                                )
                                refreshOptionsMenu()
                            }
                        // In MaterialDialogs the third callback argument is the list of chosen
                        // item texts, so selections holds option names, which getIdsForOptions
                        // turns back into ids for storage and which are shown directly as the
                        // summary.
                        if (filter.isMultipleSelection()) {
                            dialog.listItemsMultiChoice(
                                items = filter.options.map { it.name },
                                initialSelection = selectedIndexes.toIntArray()
                            ) { _, _, selections ->
                                if (!isPremium) {
                                    openPremiumPurchaseScreen()
                                    return@listItemsMultiChoice
                                }
                                androidFilterStorage.savePremiumFilters(
                                    filter.key,
                                    filter.getIdsForOptions(selections.map { it.toString() }.toList())?.joinToString(
                                        ","
                                    ) ?: ""
                                )
                                setCategorySummaryV4(
                                    premiumFilterItemValue,
                                    selections.joinToString(", ") { it.toString() },
                                    filter.options
                                )
                                refreshOptionsMenu()
                            }
                        } else {
                            // An initial selection of -1 tells MaterialDialogs that no item is
                            // pre-selected; selected is the chosen item's text, mapped back to one
                            // id before saving.
                            dialog.listItemsSingleChoice(
                                items = filter.options.map { it.name },
                                initialSelection = selectedIndexes.firstOrNull() ?: -1
                            ) { _, _, selected ->
                                if (!isPremium) {
                                    openPremiumPurchaseScreen()
                                    return@listItemsSingleChoice
                                }
                                androidFilterStorage.savePremiumFilters(
                                    filter.key,
                                    filter.getIdsForOptions(listOf(selected.toString().orDefault()))?.firstOrNull()?.toString() ?: ""
                                )
                                setCategorySummaryV4(
                                    premiumFilterItemValue,
                                    selected.toString(),
                                    filter.options
                                )
                                refreshOptionsMenu()
                            }
                        }
                        dialog.show()
                    }
                }
            }
            // Appends after the branch so the "verified" case adds its replacement toggle layout.
            viewContainer.addView(filterView)
        }

    }

    /**
     * Also called directly from onResume, so the presenter attach and all bar setup here can run
     * more than once for one view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        presenter.onViewAttached(this)

        // Compares strings, not numbers; this works because every age from 18 to 66 has two
        // digits, so "66" and above become "65+".
        ageRange.setFormatter {
            if (it >= "${maxFilterAge + 1}") "$maxFilterAge+" else it
        }
        ageRange.setPinTextFormatter {
            if (it >= "${maxFilterAge + 1}") "$maxFilterAge+" else it
        }
        // One extra tick past the maximum means "more than max": with a maximum of N, the last
        // tick is N + 1 and the formatter shows it as "N+".
        distanceSeekBar.tickEnd = maxFilterDistance + 1f
        distanceSeekBar.setFormatter {
            val defaultDistance =
                String.format(Locale.US, "%d", maxFilterDistance + 1)
            if (it == defaultDistance) String.format(
                Locale.US,
                "%d+",
                maxFilterDistance
            ) else it
        }

        // Listens to the age bar for the whole time the view is attached, since
        // onDetachedFromWindow removes only the distance listener.
        this.ageRange.setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
            override fun onRangeChangeListener(
                rangeBar: RangeBar,
                leftPinIndex: Int,
                rightPinIndex: Int,
                leftPinValue: String?,
                rightPinValue: String?
            ) {
                // The right value may arrive either as 66 or already formatted as "65+", so "65+"
                // is mapped back to 66; values that cannot be parsed fall back to the bounds.
                val max = rightPinValue
                    ?.replace("$maxFilterAge+", "${maxFilterAge + 1}")
                    ?.toIntOrNull() ?: maxFilterAge
                val min = leftPinValue?.toIntOrNull() ?: minFilterAge
                setDisplayAge(min, max)
                ageSetRelay.call(Pair(min, max))
            }

            override fun onTouchStarted(rangeBar: RangeBar) {
            }

            override fun onTouchEnded(rangeBar: RangeBar) {
            }
        })
    }

    /**
     * Removes the distance listener before the presenter detaches, so no more distances are
     * emitted to it.
     */
    override fun onDetachedFromWindow() {
        distanceSeekBar.setOnRangeBarChangeListener(null)
        presenter.onViewDetached(this)
        super.onDetachedFromWindow()
    }

    /**
     * Any max above 65 reads as "65+", so both 66 and the raw pin value show the same label.
     */
    private fun setDisplayAge(minAge: Int, maxAge: Int) {
        val maxText = if (maxAge > maxFilterAge) "$maxFilterAge+" else "$maxAge"
        displayAge.text =
            context.getString(R.string.two_words_template_hyphen, "$minAge", maxText)
        refreshOptionsMenu()
    }

    /**
     * Clamps to 18..66 and resets to 18–65 when the range is empty or inverted: (16, 70) becomes
     * (18, 66), (40, 30) becomes (18, 65).
     */
    private fun setAgeFilter(minAge: Int, maxAge: Int) {
        var finalMinAge = minAge.coerceAtLeast(minFilterAge)
        var finalMaxAge = maxAge.coerceAtMost(maxFilterAge + 1)
        if (finalMinAge >= finalMaxAge) {
            finalMinAge = minFilterAge
            finalMaxAge = maxFilterAge
        }
        setDisplayAge(finalMinAge, finalMaxAge)
        ageRange.setRangePinsByValue(finalMinAge.toFloat(), finalMaxAge.toFloat())
    }

    /**
     * Uses the storage fallback ages when a reset is asked for or either stored age lies outside
     * 18..66; otherwise the stored pair goes on to setAgeFilter, which clamps it again.
     */
    override fun setMinMaxAge(storedMinAge: Int, storedMaxAge: Int, reset: Boolean) {
        val ageSet = if (reset
            || storedMinAge < minFilterAge || storedMaxAge < minFilterAge
            || storedMinAge > maxFilterAge + 1 || storedMaxAge > maxFilterAge + 1
        ) Pair(androidFilterStorage.getFallBackMinAge(), androidFilterStorage.getFallBackMaxAge())
        else Pair(storedMinAge, storedMaxAge)
        setAgeFilter(ageSet.first, ageSet.second)
    }

    /**
     * The listener is removed while the pins are moved from code, so placing the saved distance
     * does not echo back through distanceSetRelay; it is attached again afterwards.
     */
    override fun setDistanceFilter(distance: Int, alsoSave: Boolean) {
        distanceSeekBar.setOnRangeBarChangeListener(null)
        distanceSeekBar.setRangePinsByValue(1f, maxFilterDistance.toFloat())
        distanceSeekBar.setSeekPinByValue(distance.toFloat())
        setDisplayDistance(distance)
        distanceSeekBar.setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
            override fun onRangeChangeListener(
                rangeBar: RangeBar,
                leftPinIndex: Int,
                rightPinIndex: Int,
                leftPinValue: String?,
                rightPinValue: String?
            ) {
                // Only the right pin value is read, which carries the seek pin position;
                // unparsable values are ignored.
                rightPinValue?.toIntOrNull()?.let {
                    setDisplayDistance(it)
                    distanceSetRelay.call(it)
                }
            }

            override fun onTouchStarted(rangeBar: RangeBar) {
            }

            override fun onTouchEnded(rangeBar: RangeBar) {
            }
        })
    }

    /**
     * The unit label follows the locale repository's metric setting; the value itself is shown as
     * given.
     */
    private fun setDisplayDistance(distance: Int) {
        val unitResId = if (HerApplication.instance.localeRepository.isMetric()) {
            R.string.distance_unit_km
        } else {
            R.string.distance_unit_mi
        }

        // The extra tick maxFilterDistance + 1 is shown as "max+", matching the bar formatter.
        val distanceFormatted =
            if (distance == maxFilterDistance + 1) "$maxFilterDistance+" else "$distance"
        displayDistance.text =
            context.getString(R.string.two_words_template, distanceFormatted, context.getString(unitResId))
        refreshOptionsMenu()
    }

    /**
     * Sets the text and stops if it is non-empty. Otherwise the hint lists up to two option names
     * plus the etc string, lowercased and then capitalized: options "Dog", "Cat", "Bird" with etc
     * "etc." give "Dog, cat, etc.". With no options the hint is anyString.
     */
    fun setCategorySummaryV4(
        textView: TextView,
        displayText: String,
        options: List<ProfileFilterOption>,
        anyString: String = context.getString(R.string.any)
    ) {
        textView.text = displayText
        if (textView.text.isNotEmpty()) {
            return
        }
        val names = options.take(2).map { it.name }
        if (names.isNotEmpty()) {
            textView.hint =
                (names + textView.context.getString(R.string.etc)).joinToString(", ").toLowerCase()
                    .capitalize()
        } else {
            textView.hint = anyString
        }
    }

    /**
     * The cast throws ClassCastException when the view's context is not itself an Activity, for
     * example a wrapping context.
     */
    fun refreshOptionsMenu() {
        (context as Activity).invalidateOptionsMenu()
    }

    /**
     * Values arrive only through checkIfLocationPermissionIsGranted.
     */
    override fun isPermissionPreviousGranted(): Observable<Boolean> = permissionPreviousGrantedRelay

    /**
     * Shows the current location line plus a "change location" link. The link opens the
     * change-location screen when the feature is owned and the purchase screen for that feature
     * otherwise.
     */
    override fun displayShowingProfilesNearText(
        currentLocation: String,
        hasChangeLocationFeature: Boolean
    ) {
        val finalText = context.getString(R.string.show_near_profiles, currentLocation)
        textViewLocation.text = listOf(
            finalText.toSpannable()
                .toStyle(context, R.style.SubBody)
                .toColor(context, R.color.colorTextGray),
            this@ProfileFilterView.getString(R.string.change_location)
                .toSpannable()
                .toStyle(context, R.style.LinkSubBody)
                .toHyperLink {
                    if (hasChangeLocationFeature) {
                        openChangeLocationActivity()
                    } else {
                        openPremiumPurchaseScreen(KnownPremiumFeatures.CHANGE_LOCATION)
                    }
                }
        ).build()
        // LinkMovementMethod is needed for the clickable span to receive taps; without it the link
        // text renders but does nothing.
        textViewLocation.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Replaces the location line with a red prompt and a link that calls onShareLocationClick.
     */
    override fun displayEnableYourLocationText() {
        textViewLocation.text = listOf(
            this.getString(R.string.enable_location_to_see_profiles)
                .toSpannable()
                .toStyle(context, R.style.SubBody)
                .toColor(context, R.color.herRed),
            this.getString(R.string.share_your_location)
                .toSpannable()
                .toStyle(context, R.style.LinkSubBody)
                .toHyperLink { onShareLocationClick?.invoke() }
        ).build()
        textViewLocation.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows only the "change location" link, gated on the feature the same way as in
     * displayShowingProfilesNearText.
     */
    override fun displayChangeYourLocation(hasChangeLocationFeature: Boolean) {
        textViewLocation.text = listOf(
            this.getString(R.string.change_location)
                .toSpannable()
                .toStyle(context, R.style.LinkSubBody)
                .toHyperLink {
                    if (hasChangeLocationFeature) {
                        openChangeLocationActivity()
                    } else {
                        openPremiumPurchaseScreen(KnownPremiumFeatures.CHANGE_LOCATION)
                    }
                }
        ).build()
        textViewLocation.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Reads the permission at call time and emits it, so each call pushes a fresh value to whoever
     * subscribes to isPermissionPreviousGranted.
     */
    fun checkIfLocationPermissionIsGranted() {
        context.isLocationGranted().apply {
            permissionPreviousGrantedRelay.call(this)
        }
    }

    private fun openChangeLocationActivity() {
        context.startActivity(ChangeLocationActivity.newIntent(context))
    }

    /**
     * The host must call this from its own resume. It runs onAttachedToWindow again, which
     * attaches the presenter and resets the bar formatters and age listener, then re-emits the
     * permission state.
     */
    fun onResume() {
        this.onAttachedToWindow()
        checkIfLocationPermissionIsGranted()
    }
}
