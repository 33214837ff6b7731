/*
 * Binds the share row by wiring its button to a callback supplied by whoever creates the holder;
 * bind reads nothing from the item, so every bind installs the same listener.
 */
package com.minevex.feature_memberhub.selfprofile.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.minevex.feature_memberhub.databinding.ViewHolderShareBinding
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileItem

class ViewHolderShare(
    private val onShareClickListener: () -> Unit,
    private val binding: ViewHolderShareBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SelfProfileItem.Share) {
        binding.buttonShare.setOnClickListener {
            onShareClickListener.invoke()
        }
    }
}
