/*
 * Shows a social action button whose label comes from a string resource, with a count appended
 * when it is positive; a click reports the item's SocialButtonType.
 */
package com.minevex.feature_memberhub.selfprofile.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.minevex.feature_memberhub.databinding.ViewHolderSocialButtonBinding
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileItem
import com.minevex.feature_memberhub.selfprofile.data.SocialButtonType

class ViewHolderSocialButton(
    private val onSocialClickListener: (SocialButtonType) -> Unit,
    private val binding: ViewHolderSocialButtonBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SelfProfileItem.SocialButton) {
        // For example, a count of 3 gives the label followed by " (3)", while a count of 0 or a
        // negative count shows the bare label.
        val title = if (item.count > 0) {
            binding.root.context.getString(item.text) + " (${item.count})"
        } else {
            binding.root.context.getString(item.text)
        }
        binding.buttonSocial.text = title
        binding.buttonSocial.setOnClickListener {
            onSocialClickListener.invoke(item.type)
        }
    }
}
