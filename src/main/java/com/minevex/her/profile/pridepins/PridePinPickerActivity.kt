/*
 * Lets the user pick pins for one profile property and save them, backed by
 * PridePinPickerPresenter. onCreate reads the property id and the already selected ids from the
 * launch intent, seeds the picker view, and pushes both values into relays before attaching the
 * presenter. The presenter reads the view's selection and loading streams through the View
 * interface and calls back into the show methods to switch buttons and spinners. A successful save
 * returns RESULT_OK to the caller and closes the screen. The start method in the companion object
 * is the matching way to launch it for a result.
 */
package com.minevex.her.profile.pridepins

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.navigator.RequestCode
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.databinding.ActivityPridePinPickerBinding
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.models.profiles.ProfilePropertyOption
import com.minevex.her.storedvariables.AndroidMeetFilterStorage
import com.minevex.her.util.HerApplication
import rx.Observable
import java.util.Locale

class PridePinPickerActivity : BaseActivity(), PridePinPickerPresenter.View {

    private lateinit var binding: ActivityPridePinPickerBinding

    /**
     * BehaviorRelay replays its latest value to new subscribers, so ids pushed in onCreate still
     * reach the presenter, which subscribes only later in onViewAttached.
     */
    private val initWithProfilePropertyRelay = BehaviorRelay.create<Int>()
    private val initWithSelectedIdsRelay =
        BehaviorRelay.create<List<Int>>()

    /**
     * Built lazily on first access, which is the onViewAttached call in onCreate, after the relays
     * already hold their values.
     */
    private val presenter: PridePinPickerPresenter by lazy {
        PridePinPickerPresenter(
            HerApplication.instance.retroCalls.profilesService,
            AndroidMeetFilterStorage(HerApplication.instance.getSharedPreferences()),
            HerApplication.instance.userStorage,
            HerApplication.instance.threadSpec
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPridePinPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applySystemBarInsets()

        // A missing extra reads as 0 and is treated as no property, so neither the view nor the
        // relay is seeded and the presenter keeps its default id.
        val propertyId = intent.getIntExtra(PROPERTY_ID, 0).takeIf { it != 0 }
        propertyId?.let {
            binding.pridePinPickerView.initWithPropertyId(it)
            initWithProfilePropertyRelay.call(it)
        }

        // No extra gives null, which becomes an empty list for both the view and the presenter.
        val selectedIds = intent.getIntArrayExtra(SELECTED_IDS)
        binding.pridePinPickerView.initWithSelectedPinIds(selectedIds?.asList() ?: emptyList())
        initWithSelectedIdsRelay.call(selectedIds?.asList() ?: emptyList())

        binding.pridePinPickerCloseButton.setOnClickListener { finish() }
        // Must follow the relay calls above only as far as replay allows; the relays keep the
        // values, so the presenter still receives them.
        presenter.onViewAttached(this)
        binding.pridePinPickerSaveButton.setOnClickListener {
            presenter.onSaveClicked(this)
        }
        binding.pridePinPickerReset.setOnClickListener {
            presenter.onResetClicked(this)
        }

        // The callback passes the current selection count, which drives the count shown in the
        // title and save labels.
        binding.pridePinPickerView.onPinSelected {
            updateLabels(it)
        }
    }

    override fun onPinSelected(): Observable<ProfilePropertyOption> {
        return binding.pridePinPickerView.pinSelectedRelay
    }

    override fun onPinUnelected(): Observable<ProfilePropertyOption> {
        return binding.pridePinPickerView.pinUnselectedRelay
    }

    override fun onPinsFinishedLoading(): Observable<Boolean> {
        return binding.pridePinPickerView.pinsFinishedLoading
    }

    override fun onInitWithProfileProperty(): Observable<Int> {
        return initWithProfilePropertyRelay
    }

    override fun onInitWithSelectedIds(): Observable<List<Int>> {
        return initWithSelectedIdsRelay
    }

    override fun onSavedSuccessful() {
        // Hands back the same intent the screen was started with, so the caller gets the launch
        // extras rather than the new selection.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun clearSelectedPins() {
        binding.pridePinPickerView.clearSelection()
    }

    override fun showSaveButtonLoading(show: Boolean) {
        if (show) {
            binding.pridePinPickerSaveProgress.setVisible()
            // While a save is loading, the text is blanked and the click listener is swapped for a
            // no-op, so repeated taps send no extra requests; the else branch restores both.
            binding.pridePinPickerSaveButton.text = ""
            binding.pridePinPickerSaveButton.setOnClickListener { }
        } else {
            binding.pridePinPickerSaveProgress.setGone()
            binding.pridePinPickerSaveButton.setText(R.string.save)
            binding.pridePinPickerSaveButton.setOnClickListener {
                presenter.onSaveClicked(this)
            }
        }
    }

    override fun showResetButton(show: Boolean) {
        binding.pridePinPickerReset.apply {
            if (show) setVisible() else setGone()
        }
    }

    override fun showSaveButton(show: Boolean) {
        binding.pridePinPickerSaveButton.apply {
            if (show) setVisible() else setGone()
        }
    }

    override fun showErrorSaving() {
        toast(getString(R.string.generic_error_message_2))
    }

    companion object {

        private const val PROPERTY_ID = "property_id"
        private const val SELECTED_IDS = "selected_pin_ids"

        /**
         * The list is turned into an IntArray to match the getIntArrayExtra read in onCreate.
         */
        fun start(activity: Activity,
            propertyId: Int,
            selectedPins: List<Int>) {
            val intent = Intent(activity, PridePinPickerActivity::class.java)
            intent.putExtra(PROPERTY_ID, propertyId)
            intent.putExtra(SELECTED_IDS, selectedPins.toIntArray())
            // Started for a result under EDIT_PROPERTY, and onSavedSuccessful answers with
            // RESULT_OK.
            activity.startActivityForResult(intent, RequestCode.EDIT_PROPERTY.id)
        }
    }

    /**
     * With count 2 and maxPins 5, the title becomes the pride pins string followed by " (2/5)",
     * and the save label follows the same pattern; if maxPins is 0 or less, both labels are left
     * unchanged.
     */
    private fun updateLabels(count: Int) {
        binding.pridePinPickerView.maxPins.takeIf { it > 0 }?.let {
            val title =
                String.format(Locale.getDefault(), "%s (%d/%d)", getString(R.string.pride_pins), count, it)
            val saveLabel =
                String.format(Locale.getDefault(), "%s (%d/%d)", getString(R.string.save), count, it)
            binding.pridePinPickerTitle.text = title
            binding.pridePinPickerSaveButton.text = saveLabel
        }
    }
}
