/*
 * Shows one SelfProfileItem.AboutMe in a RecyclerView row: bind copies the item's text into
 * textViewBody, replacing whatever text the reused view held before.
 */
package com.minevex.feature_profile.ui.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.minevex.feature_profile.data.SelfProfileItem
import com.minevex.feature_profile.databinding.ViewHolderAboutMeBinding

internal class ViewHolderAboutMe(
    private val binding: ViewHolderAboutMeBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(aboutMeItem: SelfProfileItem.AboutMe) {
        binding.textViewBody.text = aboutMeItem.text
    }
}
