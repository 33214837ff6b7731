/*
 * Shows one question item by copying its title and body into two text views; the holder keeps no
 * other state, so rebinding simply overwrites both.
 */
package com.minevex.feature_memberhub.selfprofile.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.minevex.feature_memberhub.databinding.ViewHolderQuestionBinding
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileItem

class ViewHolderQuestion(
    private val binding: ViewHolderQuestionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SelfProfileItem.Question) {
        binding.textViewTitle.text = item.title
        binding.textViewBody.text = item.body
    }
}
