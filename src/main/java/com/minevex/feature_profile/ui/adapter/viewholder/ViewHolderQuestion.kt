/*
 * Binds a profile question card: title and body text, plus an add-yours link whose visibility
 * comes from showAddYours and whose tap sends AddYourQuestionsClick.
 */
package com.minevex.feature_profile.ui.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.minevex.feature_profile.data.SelfProfileItem
import com.minevex.feature_profile.databinding.ViewHolderQuestionBinding
import com.minevex.feature_profile.ui.adapter.ProfileAdapterItemClick

internal class ViewHolderQuestion(
    private val onAddYoursQuestionClick: (ProfileAdapterItemClick) -> Unit,
    private val binding: ViewHolderQuestionBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click listener is set on every bind even when the link is hidden, and the event carries
     * no position.
     */
    fun bind(questionItem: SelfProfileItem.Question) = binding.run {
        textViewAddYours.setOnClickListener {
            onAddYoursQuestionClick(ProfileAdapterItemClick.AddYourQuestionsClick)
        }

        textViewAddYours.isVisible = questionItem.showAddYours

        textViewTitle.text = questionItem.title
        textViewBody.text = questionItem.body
    }

}
