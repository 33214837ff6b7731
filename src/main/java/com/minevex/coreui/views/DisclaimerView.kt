/*
 * A ConstraintLayout with no behaviour of its own: it inflates its disclaimer layout and attaches
 * it to itself, so the layout can be placed as a single view.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.databinding.DisclamerViewBinding

class DisclaimerView
@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleRes) {

    private val binding = DisclamerViewBinding.inflate(LayoutInflater.from(context), this, true)
}
