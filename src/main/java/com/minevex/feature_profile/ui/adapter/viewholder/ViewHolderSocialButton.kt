/*
 * Binds a social button whose label is a string resource with an optional count suffix, and whose
 * click reports the item's type through the callback.
 */
package com.minevex.feature_profile.ui.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.minevex.feature_profile.data.SelfProfileItem
import com.minevex.feature_profile.databinding.ViewHolderSocialButtonBinding
import com.minevex.feature_profile.ui.adapter.ProfileAdapterItemClick

internal class ViewHolderSocialButton(
    private val onSocialClickListener: (ProfileAdapterItemClick.SocialButtonClick) -> Unit,
    private val binding: ViewHolderSocialButtonBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SelfProfileItem.SocialButton) {
        with(binding) {
            // Only a positive count is appended: a resolved label "Friends" with count 12 shows
            // "Friends (12)", while count 0 shows just "Friends".
            if (item.count > 0) {
                buttonSocial.text = root.context.getString(item.text) + " (${item.count})"
            } else {
                buttonSocial.text = root.context.getString(item.text)
            }

            // The lambda captures this item, so rebinding a recycled holder replaces it and clicks
            // report the current item's type.
            buttonSocial.setOnClickListener {
                onSocialClickListener(ProfileAdapterItemClick.SocialButtonClick(item.type))
            }
        }
    }
}
