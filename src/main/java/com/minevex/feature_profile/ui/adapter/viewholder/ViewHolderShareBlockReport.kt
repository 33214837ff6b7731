/*
 * Binds the share, block and report row: each button's visibility comes from its own flag on the
 * item, and each click forwards a fixed ProfileAdapterItemClick value to the callback the holder
 * was built with.
 */
package com.minevex.feature_profile.ui.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.minevex.feature_profile.data.SelfProfileItem
import com.minevex.feature_profile.databinding.ViewHolderShareBlockReportBinding
import com.minevex.feature_profile.ui.adapter.ProfileAdapterItemClick

internal class ViewHolderShareBlockReport(
    private val onShareBlockReportClick: (ProfileAdapterItemClick) -> Unit,
    private val binding: ViewHolderShareBlockReportBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SelfProfileItem.ShareBlockReport) {
        binding.apply {
            // isVisible false sets the button to gone, so a hidden button takes no taps even
            // though it still gets a listener below.
            buttonShare.isVisible = item.isShareVisible
            buttonBlock.isVisible = item.isBlockVisible
            buttonReport.isVisible = item.isReportVisible

            // Each bind sets the listeners again, replacing any from the item this holder showed
            // before.
            buttonShare.setOnClickListener {
                onShareBlockReportClick(ProfileAdapterItemClick.ShareButtonClick)
            }

            buttonBlock.setOnClickListener {
                onShareBlockReportClick(ProfileAdapterItemClick.BlockButtonClick)
            }

            buttonReport.setOnClickListener {
                onShareBlockReportClick(ProfileAdapterItemClick.ReportButtonClick)
            }
        }
    }
}
