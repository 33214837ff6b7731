/*
 * A FrameLayout that connects a nested CommunityPickerView to ComposerCommunityPickerPresenter.
 * The availability and selection streams exposed here come straight from the nested picker. The
 * presenter binds on attach and unbinds on detach, except in the layout editor preview.
 * openComposerForCommunity is the View-interface callback that leaves the picker for the composer.
 */
package com.minevex.her.feed.v3.composer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.minevex.her.R
import com.minevex.her.feed.ComposerCommunityPickerPresenter
import com.minevex.her.feed.v3.communities.CommunityPickerView
import com.minevex.her.models.communities.Community
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.startComposer
import rx.Observable

class ComposerCommunityPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ComposerCommunityPickerPresenter.View {

    override fun communitiesAvailable(): Observable<Unit> = communityPickerView.communitiesAvailable()

    override fun communitySelected(): Observable<Community> = communityPickerView.communitySelected()

    /**
     * Looked up on every access rather than cached, so the child with this id must already be in
     * this view's hierarchy when the streams are requested.
     */
    private val communityPickerView get() = findViewById<CommunityPickerView>(R.id.communityPickerView)

    /**
     * Created on the first attach and then reused across later detach and reattach cycles of the
     * same view.
     */
    private val presenter by lazy {
        ComposerCommunityPickerPresenter(HerApplication.instance.threadSpec)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    /**
     * The presenter unbinds before super runs, while the view is still attached.
     */
    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun openComposerForCommunity(community: Community) {
        // If the context is not backed by an AppCompatActivity, nothing happens; otherwise the
        // picker finishes and the same activity is used to start the composer.
        context?.findAppCompatActivity()?.let { activity ->
            activity.finish()
            startComposer(activity, "", community)
        }
    }
}
