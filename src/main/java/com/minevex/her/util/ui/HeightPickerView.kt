/*
 * A compound view for picking a height with two number pickers. It feeds the picker values,
 * unit-button clicks and setup values to a presenter as Rx streams, and the presenter calls back
 * to set up pickers, set values and report a final height. The view passes itself to the presenter
 * on attach and withdraws it on detach. Setup values go into BehaviorRelays, which replay their
 * latest value to any later subscriber, so setup may happen before or after attach.
 */
package com.minevex.her.util.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxrelay.BehaviorRelay
import com.shawnlin.numberpicker.NumberPicker
import com.minevex.coreui.extensions.setVisible
import com.minevex.her.HeightPickerPresenter
import com.minevex.her.R
import com.minevex.her.databinding.HeightPickerViewBinding
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.HerApplication
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import rx.Observable

class HeightPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), HeightPickerPresenter.View {

    /**
     * Built on first access, usually in onAttachedToWindow. The metric flag is read from the
     * locale at that moment and is not read again.
     */
    val presenter: HeightPickerPresenter by lazy {
        HeightPickerPresenter(
            SharedPreferencesStoredVariables(), isMetric(),
            HerApplication.instance.threadSpec
        )
    }

    private val binding: HeightPickerViewBinding

    var onHeightSetListener: OnHeightSetListener? = null

    private fun isMetric(): Boolean = HerApplication.instance.localeRepository.isMetric()

    override fun onInitWithMinAndMax(): Observable<Pair<Int?, Int?>> = initWithMinAndMax
    private val initWithMinAndMax = BehaviorRelay.create<Pair<Int?, Int?>>()

    interface OnHeightSetListener {
        fun onHeightSet(inches: Float)
    }

    override fun onInitialValueSet(): Observable<Float> = setInitialValueRelay
    private val setInitialValueRelay = BehaviorRelay.create<Float>()

    /**
     * throttleLast emits only the newest pair at the end of each one-second window. Scrolling from
     * (5, 8) to (5, 11) within a second delivers just (5, 11).
     */
    override fun onValueChanged(): Observable<Pair<Int, Int>> = onValueChangedRelay.throttleLast(
        1, TimeUnit.SECONDS
    )
    private val onValueChangedRelay = BehaviorRelay.create<Pair<Int, Int>>()

    /**
     * An imperial click maps to false and a metric click to true, merged into one stream. It reads
     * binding, so it must be called only after init.
     */
    override fun onMetricSelected(): Observable<Boolean> = RxView.clicks(
        binding.heightViewImperialButton
    ).map(VoidToUnit).map { false }
        .mergeWith(
            RxView.clicks(binding.heightViewMetricButton).map(VoidToUnit).map { true })

    init {
        val inflater = LayoutInflater.from(context)
        // With attachToParent set to true, the inflated layout becomes the children of this
        // LinearLayout.
        binding = HeightPickerViewBinding.inflate(inflater, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor's preview the presenter is never touched, because building it needs
        // HerApplication.instance.
        if (!isInEditMode) {
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener is cleared on detach, so an owner must set it again after reattaching to
        // keep receiving heights.
        onHeightSetListener = null
        if (!isInEditMode) {
            presenter.onViewDetached(this)
        }
    }

    fun initWithMinMaxAndDefaultValue(
        min: Int,
        max: Int,
        startingValue: Float? = null
    ) {
        initWithMinAndMax.call(min to max)
        // The starting value is pushed only when it is non-null. Otherwise the initial-value relay
        // emits nothing.
        startingValue?.let { initialValueToSet ->
            setInitialValueRelay.call(initialValueToSet)
        }
        binding.heightViewMetricButton.setVisible()
        binding.heightViewImperialButton.setVisible()
    }

    override fun setNumberPicker1Value(value: Int) {
        binding.numberPicker1.value = value
    }

    override fun setNumberPicker2Value(value: Int) {
        binding.numberPicker2.value = value
    }

    override fun notifyListener(height: Float) {
        onHeightSetListener?.onHeightSet(height)
    }

    /**
     * This is the reverse of configureFirstPicker's colours: the imperial button is greyed and the
     * metric button darkened.
     */
    override fun hideFirstPicker() {
        binding.numberPicker1?.visibility = View.GONE
        binding.heightViewImperialButton.setTextColor(context.getColor(R.color.colorTextGrayDisabled))
        binding.heightViewMetricButton.setTextColor(context.getColor(R.color.herBlack))
    }

    override fun configureFirstPicker(min: Float?, max: Float?) {
        binding.numberPicker1?.apply {
            visibility = View.VISIBLE
            setFormatter(R.string.number_picker_formatter_foot)
            // The minimum is rounded but the maximum is truncated. For example, 4.5 gives a
            // minimum of 5 and 6.7 gives a maximum of 6.
            min?.let { minValue = it.roundToInt() }
            max?.let { maxValue = it.toInt() }
            setOnValueChangedListener { _, _, _ ->
                setValues()
            }
        }
        binding.heightViewImperialButton.setTextColor(context.getColor(R.color.herBlack))
        binding.heightViewMetricButton.setTextColor(context.getColor(R.color.colorTextGrayDisabled))
    }

    override fun configureSecondPicker(min: Float?, max: Float?, isMetric: Boolean) {
        binding.numberPicker2?.apply {
            visibility = View.VISIBLE
            setFormatter(if (isMetric) R.string.number_picker_formatter_cm else R.string.number_picker_formatter_inch)
            min?.let { minValue = it.roundToInt() }
            max?.let { maxValue = it.roundToInt() }
            setOnValueChangedListener { picker: NumberPicker?, oldVal: Int, newVal: Int ->
                setValues()
            }
        }
    }

    /**
     * Both pickers are always read, even when the first is hidden. In that case the first
     * component is whatever value it last held.
     */
    private fun setValues() {
        onValueChangedRelay.call(
            binding.numberPicker1.value to
                    binding.numberPicker2.value
        )
    }
}
