/*
 * Shows a fixed sequence of tutorial pages in a horizontal ViewPager2. Callers build the launch
 * intent with getIntent, which packs three TutorialScreen entries into a serializable extra.
 * onCreate reads that list back when the lazy adapter is first used, and the adapter creates one
 * TutorialFragment per page. Every fragment shares the activity's ctaClickListener, so a button
 * tap either moves the pager forward one page or finishes the activity on the last page.
 */
package com.minevex.coreui.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.minevex.coreui.R
import com.minevex.coreui.databinding.ActivityTutorialBinding
import com.minevex.coreui.extensions.setTranslucency

class TutorialActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTutorialBinding

    /**
     * Lazy so that getScreens reads the intent only when loadViewPager first touches the adapter
     * during onCreate.
     */
    private val adapter by lazy {
        TutorialPagerAdapter(
            getScreens(),
            this,
        )
    }

    /**
     * The cast is unchecked because the extra comes back as a plain Serializable. It relies on
     * getIntent having stored an ArrayList of TutorialScreen under EXTRA_SCREENS.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getScreens() =
        intent.getSerializableExtra(EXTRA_SCREENS) as ArrayList<TutorialScreen>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadViewPager()

        setTranslucency()
    }

    private fun loadViewPager() {
        binding.tutorialViewPager.apply {
            // Leaves the pager out of the parent's saved view state, so its page position is not
            // restored from the saved hierarchy.
            isSaveFromParentEnabled = false
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = this@TutorialActivity.adapter
        }
    }

    companion object {
        private const val EXTRA_SCREENS = "EXTRA_SCREENS"

        fun getIntent(
            context: Context,
            daysToArchive: Long,
        ): Intent = Intent(context, TutorialActivity::class.java).apply {
            // daysToArchive feeds both the third page's subtitle text and its archive view
            // setting.
            putExtra(EXTRA_SCREENS, getTutorialScreens(context, daysToArchive = daysToArchive))
        }

        /**
         * Title and subtitle strings are resolved here with the given context. buttonText stays a
         * resource id, which the fragment resolves later. The second page holds its button back
         * for 5000 ms.
         */
        private fun getTutorialScreens(
            context: Context,
            daysToArchive: Long,
        ) = arrayListOf(
            TutorialScreen(
                icon = R.drawable.paper_plane_rainbow,
                title = context.getString(R.string.welcome_to_your_new_inbox),
                subtitle = context.getString(R.string.we_ve_made_some_changes),
                buttonText = R.string.tell_me_about_it,
            ),
            TutorialScreen(
                icon = R.drawable.message_bubble_heart,
                title = context.getString(R.string.message_or_move_on),
                subtitle = context.getString(R.string.matches_with_no_conversation_from_either),
                buttonText = R.string.got_it,
                mainImageResource = R.drawable.convo_closeouts_tutorial,
                delayCtaVisibilityMillis = 5000,
            ),
            TutorialScreen(
                icon = R.drawable.box_uhaul_rainbow,
                title = context.getString(R.string.keep_your_inbox_focused),
                subtitle = context.getString(
                    R.string.conversations_get_sent_to_your_archive,
                    daysToArchive,
                ),
                buttonText = R.string.go_to_my_inbox,
                enableEmbeddedArchiveView = true,
                archiveDays = daysToArchive,
            ),
        )
    }

    // Advances to the next page, or closes the tutorial on the last one
    private val ctaClickListener: () -> Unit = {
        if (binding.tutorialViewPager.currentItem == adapter.indexOfLast) {
            finish()
        } else {
            binding.tutorialViewPager.currentItem = binding.tutorialViewPager.currentItem + 1
        }
    }

    /**
     * Declared inner so that createFragment can reach the activity's ctaClickListener.
     */
    inner class TutorialPagerAdapter(
        private val screens: List<TutorialScreen>,
        activity: FragmentActivity,
    ) : FragmentStateAdapter(activity) {

        /**
         * With the three screens from getIntent, this is 2.
         */
        val indexOfLast = screens.size - 1

        override fun getItemCount(): Int = screens.size

        /**
         * Ids come from each screen's data-class hashCode, and containsItem checks the same
         * values. This lets the adapter match existing fragments to the current screens.
         */
        override fun getItemId(position: Int): Long = screens[position].hashCode().toLong()

        override fun containsItem(itemId: Long): Boolean =
            screens.any { it.hashCode().toLong() == itemId }

        override fun createFragment(position: Int): Fragment {
            val fragment = TutorialFragment.newInstance(screens[position])
            // Attached after creation. The fragment reads it only when its button is tapped.
            fragment.ctaClickListener = ctaClickListener
            return fragment
        }
    }
}
