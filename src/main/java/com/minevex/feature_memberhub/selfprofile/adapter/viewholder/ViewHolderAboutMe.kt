/*
 * RecyclerView row for an about-me profile item; bind writes the item's text into the body text
 * view each time a row is reused.
 */
package com.minevex.feature_memberhub.selfprofile.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.minevex.feature_memberhub.databinding.ViewHolderAboutMeBinding
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileItem

class ViewHolderAboutMe(
    private val binding: ViewHolderAboutMeBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SelfProfileItem.AboutMe) {
        binding.textViewBody.text = item.text
    }
}
