/*
 * Layout holding three premium option buttons, inflated from premium_buttons_layout at
 * construction. Callers address buttons by position 0 to 2 to set texts, show, hide or select
 * them, and to register one click callback per position. Listeners are wired on attach. A click
 * then selects that button, unselects the other two and runs the callback stored for its index.
 */
package com.minevex.her.premium

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.her.R
import com.minevex.her.extensions.invisible
import com.minevex.her.extensions.visible
import com.minevex.her.util.dpsToPixels

open class PremiumButtonsView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    /**
     * Both shorter constructors lead into the three-argument one, so inflateView runs once
     * whichever constructor is used.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        /* attrs = */ attrs,
        /* defStyleAttr = */
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateView()
    }

    open fun inflateView() {
        inflate(context, R.layout.premium_buttons_layout, this)
    }

    /**
     * These getters call findViewById on every access, while the buttons list keeps the views
     * found on first use.
     */
    private val premiumButtonsFirst: PremiumItemButtonView
        get() = findViewById(R.id.premiumButtonsFirst)

    private val premiumButtonsSecond: PremiumItemButtonView
        get() = findViewById(R.id.premiumButtonsSecond)

    private val premiumButtonsThird: PremiumItemButtonView
        get() = findViewById(R.id.premiumButtonsThird)

    /**
     * The list is built lazily, so it must not be read before inflateView has added the children.
     * Every position argument below indexes it, and a position outside its range throws.
     */
    open val buttons: List<PremiumItemButtonView> by lazy {
        listOf(premiumButtonsFirst, premiumButtonsSecond, premiumButtonsThird)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        clipToPadding = false

        if (!isInEditMode) {
            setPadding(16.dpsToPixels(), 16.dpsToPixels(), 16.dpsToPixels(), 26.dpsToPixels())
        }

        // Listeners are set again on every attach; setOnClickListener replaces the previous
        // listener, so repeated attaches do not stack them.
        setUpButtonListeners()
    }

    fun select(position: Int) {
        buttons[position].markSelected()
    }

    fun hide(position: Int) {
        buttons[position].invisible()
    }

    fun setButtonBubble(text: String, index: Int) {
        buttons[index].setBubbleText(text)
    }

    fun setButtonPrice(price: String, position: Int) {
        buttons[position].setBottomText(price)
    }

    fun setButtonMainNumber(duration: String, position: Int) {
        buttons[position].visible()
        buttons[position].setMainText(duration)
    }

    fun setTimeUnitLabel(label: String, position: Int) {
        buttons[position].setTimeUnitLabel(label)
    }

    fun setButtonMonthlyPrice(subtitle: String, position: Int) {
        buttons[position].setMonthlyPrice(subtitle)
    }

    /**
     * This array has exactly three slots, so storing at position 3 or more throws. A slot left
     * null means a click only changes the selection.
     */
    private val buttonClickListeners = arrayOfNulls<() -> Unit>(3)

    fun setButtonClickListener(position: Int, clickCallback: () -> Unit) {
        buttonClickListeners[position] = clickCallback
    }

    protected open fun setUpButtonListeners() {
        buttons.forEach { button ->
            button.setOnClickListener {
                button.markSelected()
                buttons
                    .filter { it != button }
                    .forEach { it.markUnselected() }

                // The callback is looked up when the click happens, so a listener registered after
                // attach still fires.
                buttonClickListeners[buttons.indexOf(button)]?.invoke()
            }
        }
    }
}
