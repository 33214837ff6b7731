/*
 * A LinearLayout that acts as the transition screen's presenter view. Attaching it to a window
 * attaches a presenter with a 3-second timeout, and detaching it detaches that presenter; both
 * steps are skipped in the layout editor. When the timer fires, the view calls finish and then
 * starts FillNewProfileActivity from its own context.
 */
package com.minevex.her.login.phonenumber

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.minevex.her.login.profile.FillNewProfileActivity
import com.minevex.her.util.HerApplication
import com.minevex.her.util.finish
import com.minevex.her.util.notInEditMode

class TransitionScreenView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TransitionScreenPresenter.View {

    /**
     * Created lazily on the first attach; later re-attachments reuse this same instance.
     */
    private val presenter: TransitionScreenPresenter by lazy {
        TransitionScreenPresenter(3, HerApplication.instance.threadSpec)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode { presenter.onViewAttached(this) }
    }

    override fun onDetachedFromWindow() {
        // Detaches before super.onDetachedFromWindow, mirroring the attach order.
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun terminate() {
        finish()
    }

    override fun moveToCreateNewProfile() {
        context?.let { ctx ->
            FillNewProfileActivity.start(ctx)
        }

    }
}
