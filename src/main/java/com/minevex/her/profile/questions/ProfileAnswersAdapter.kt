/*
 * Shows a profile's answered questions as cards and turns taps into relay events instead of
 * changing the data itself. A card tap records that row's title and answer views in the
 * adapter-wide fields, then emits the question on editQuestionRelay. The close button emits it on
 * removeButtonRelay. Whoever owns the relays reacts and calls remove or setAnswers to update the
 * rows.
 */
package com.minevex.her.profile.questions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.databinding.ItemProfileQuestionBinding
import com.minevex.her.extensions.visible
import com.minevex.her.models.profiles.ProfileQuestion

class ProfileAnswersAdapter(
    val removeButtonRelay: PublishRelay<ProfileQuestion>,
    val editQuestionRelay: PublishRelay<ProfileQuestion>
) : RecyclerView.Adapter<ProfileAnswersAdapter.ProfileQuestionsViewHolder>() {

    /**
     * These are set only when a card is tapped and are overwritten on every tap, so they point at
     * the last tapped row. Because they are lateinit, reading them before any tap throws.
     */
    lateinit var lastClickedTitle: View
    lateinit var lastClickedAnswer: View

    private var answers: MutableList<ProfileQuestion> = mutableListOf()

    fun setAnswers(answers: MutableList<ProfileQuestion>) {
        // Keeps the caller's list object itself rather than a copy, so remove also changes that
        // list.
        this.answers = answers
        notifyDataSetChanged()
    }

    fun remove(answer: ProfileQuestion) {
        // The index is taken before removal because notifyItemRemoved needs the position the row
        // had.
        val index = answers.indexOf(answer)
        answers.remove(answer)
        notifyItemRemoved(index)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileQuestionsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemProfileQuestionBinding.inflate(layoutInflater, parent, false)
        return ProfileQuestionsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return answers.size
    }

    override fun onBindViewHolder(holder: ProfileQuestionsViewHolder, position: Int) {
        holder.bindTo(answers[position])
    }

    inner class ProfileQuestionsViewHolder(
        private val binding: ItemProfileQuestionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(question: ProfileQuestion) {
            with(binding) {
                questionItemTitle.transitionName = question.id.toString()
                questionItemTitle.text = question.question
                questionItemAnswer.text = question.answer
                questionItemAnswer.visible()
                questionItemCardView.setOnClickListener {
                    lastClickedTitle = questionItemTitle
                    lastClickedAnswer = questionItemAnswer
                    editQuestionRelay.call(question)
                }
                questionItemCloseButton.setOnClickListener {
                    removeButtonRelay.call(question)
                }
            }
        }
    }
}
