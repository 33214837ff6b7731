/*
 * Converts between a stored height in inches and two number pickers that show either centimetres
 * or feet plus inches. The view's streams drive the work: the min/max init configures the pickers,
 * the initial value fills them, user edits are turned back into inches and sent to the listener,
 * and a unit switch saves the choice and redraws both the range and the value. The min, max,
 * height and isMetric fields carry state between these streams, so a unit switch before init
 * rebuilds the pickers with null bounds.
 */
package com.minevex.her

import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import kotlin.math.roundToInt
import rx.Observable

class HeightPickerPresenter(
        private val storedVariables: StoredVariables,
        private var isMetric: Boolean,
        threadSpec: ThreadSpec = SameThreadSpec())
    : Presenter<HeightPickerPresenter.View>(threadSpec) {

    companion object {
        const val CM_IN_INCHES = 2.54f
        const val INCHES_IN_FEET = 12f
    }

    /**
     * Last known height in inches, null until an initial value or an edit arrives; metric values
     * are divided by 2.54, so 180 cm is kept as about 70.87.
     */
    private var height: Float? = null

    /**
     * Bounds in inches as received from onInitWithMinAndMax, kept so a later unit switch can
     * rebuild the picker ranges.
     */
    var max: Int? = null
    var min: Int? = null

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        subscribeUntilDetached(view.onInitWithMinAndMax()) { (min, max) ->
            this@HeightPickerPresenter.min = min
            this@HeightPickerPresenter.max = max

            if (isMetric) {
                displayMetricSelector(view, min, max)
            } else {
                displayImperialSelector(view, min, max)
            }
        }

        subscribeUntilDetached(view.onInitialValueSet()) {
            height = it
            setHeight(view, it, isMetric)
        }

        subscribeUntilDetached(view.onValueChanged()) {
            // Metric reads only the second picker, as centimetres; imperial combines both pickers,
            // so 5 ft 11 in gives 5 * 12 + 11 = 71 inches.
            height = when {
                isMetric -> it.second / CM_IN_INCHES
                else -> it.first * INCHES_IN_FEET + it.second
            }

            ui { height?.let { ui { view.notifyListener(it) } } }
        }

        subscribeUntilDetached(view.onMetricSelected()) {
            storedVariables.setIsMeasurementSystemMetric(it)

            isMetric = it

            if (it) {
                displayMetricSelector(view, min, max)
            } else {
                displayImperialSelector(view, min, max)
            }

            // Re-shows the stored inches in the newly selected unit, so the value survives the
            // switch; here height is the lambda parameter shadowing the field, and it is the new
            // unit flag.
            height?.let { height -> setHeight(view, height, it) }
        }
    }

    private fun setHeight(view: View, height: Float, isMetric: Boolean) {
        ui {
            if (isMetric) {
                view.setNumberPicker2Value((height * CM_IN_INCHES).roundToInt())
            } else {
                // Rounds first, then splits: 70.87 in rounds to 71, 71 / 12 = 5.92 truncates to 5
                // ft, and 71 rem 12 leaves 11 in.
                view.setNumberPicker1Value(height.roundToInt().div(INCHES_IN_FEET).toInt())
                view.setNumberPicker2Value(height.roundToInt().rem(INCHES_IN_FEET).toInt())
            }
        }
    }

    private fun displayMetricSelector(view: View, min: Int?, max: Int?) {
        ui {
            view.hideFirstPicker()
            // Null bounds stay null through the safe call; otherwise inches become centimetres,
            // e.g. 48 in becomes 121.92.
            view.configureSecondPicker(min?.times(CM_IN_INCHES), max?.times(CM_IN_INCHES), true)
        }
    }

    private fun displayImperialSelector(view: View, min: Int?, max: Int?) {
        ui {
            view.configureFirstPicker(min?.div(INCHES_IN_FEET), max?.div(INCHES_IN_FEET))
            // The inch picker always ranges from 0 to 11, since twelve would roll over into the
            // next foot.
            view.configureSecondPicker(0f, INCHES_IN_FEET.minus(1), false)
        }
    }

    interface View : Presenter.View {
        fun notifyListener(height: Float)
        fun onMetricSelected(): Observable<Boolean>
        fun onInitWithMinAndMax(): Observable<Pair<Int?, Int?>>
        fun onInitialValueSet(): Observable<Float>
        fun onValueChanged(): Observable<Pair<Int, Int>>

        fun configureSecondPicker(min: Float?, max: Float?, isMetric: Boolean)
        fun hideFirstPicker()
        fun setNumberPicker2Value(value: Int)
        fun configureFirstPicker(min: Float?, max: Float?)
        fun setNumberPicker1Value(value: Int)
    }
}
