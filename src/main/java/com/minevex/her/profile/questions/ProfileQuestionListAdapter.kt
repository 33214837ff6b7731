/*
 * Lists profile questions as cards, styling answered ones differently and routing taps to either a
 * callback or a relay. Callers fill it with setQuestions, then keep it in step with remove and
 * updateAnswer, which both find a row by list equality. A card tap goes to
 * onQuestionClickedListener when one is set, otherwise to questionClickedRelay together with the
 * tapped card view. The remove button, shown only for answered questions, calls
 * onQuestionDeleteListener.
 */
package com.minevex.her.profile.questions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible
import com.minevex.her.R
import com.minevex.her.databinding.ItemProfileQuestionAndPromptBinding
import com.minevex.her.models.profiles.ProfileQuestion

class ProfileQuestionListAdapter(
    val questionClickedRelay: PublishRelay<Pair<ProfileQuestion, View?>>,
    var onQuestionClickedListener: ((ProfileQuestion) -> Unit)?,
) : RecyclerView.Adapter<ProfileQuestionListAdapter.ProfileQuestionItem>() {

    private var questions: MutableList<ProfileQuestion> = mutableListOf()

    var onQuestionDeleteListener: ((ProfileQuestion) -> Unit)? = null

    /**
     * Returns the live backing list, not a copy, so any edits the caller makes skip the change
     * notifications.
     */
    fun getQuestions(): MutableList<ProfileQuestion> = questions

    fun setQuestions(newQuestions: MutableList<ProfileQuestion>) {
        questions = newQuestions
        notifyDataSetChanged()
    }

    fun remove(question: ProfileQuestion) {
        val index = questions.indexOf(question)
        questions.remove(question)
        notifyItemRemoved(index)
    }

    fun updateAnswer(question: ProfileQuestion) {
        // Finds the row by equality with the passed question and replaces that entry, so an
        // updated question must still compare equal to the one already listed.
        val index = questions.indexOf(question)
        questions[index] = question
        notifyItemChanged(index)
    }

    override fun getItemCount() = questions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileQuestionItem {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemProfileQuestionBinding = ItemProfileQuestionAndPromptBinding.inflate(layoutInflater, parent, false)
        return ProfileQuestionItem(itemProfileQuestionBinding)
    }

    override fun onBindViewHolder(holder: ProfileQuestionItem, position: Int) {
        holder.bindTo(questions[position])
    }

    inner class ProfileQuestionItem(
        private val binding: ItemProfileQuestionAndPromptBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(question: ProfileQuestion) {
            with(binding) {
                root.transitionName = question.id.toString()
                profileQuestionItemTitle.text = question.question
                profileQuestionItemCard.setOnClickListener {
                    // The listener is read at tap time, so setting or clearing it later changes
                    // where taps go without rebinding. The relay fires only while the listener is
                    // null.
                    when (onQuestionClickedListener) {
                        null -> questionClickedRelay.call(question to it)
                        else -> onQuestionClickedListener?.invoke(question)
                    }
                }
                highlightAnsweredQuestion(question)
            }
        }

        /**
         * Each branch sets the same button, prompt color, background and tint, so a recycled
         * holder never keeps the previous row's styling.
         */
        private fun highlightAnsweredQuestion(question: ProfileQuestion) {
            // The fallback runs only when answer is null. The let block ends in an assignment and
            // yields Unit, which is never null.
            question.answer?.let {
                binding.profileQuestionRemoveButton.setVisible()
                binding.profileQuestionRemoveButton.setOnClickListener {
                    onQuestionDeleteListener?.invoke(question)
                }
                binding.profileQuestionItemPrompt.text = it
                binding.profileQuestionItemPrompt.setVisible()
                binding.profileQuestionItemPrompt.setTextColor(binding.root.context.getColor(R.color.herBlack))
                binding.root.background =
                    binding.root.context.getDrawable(R.drawable.button_background_pill_disabled)
                binding.root.backgroundTintList = AppCompatResources.getColorStateList(
                    binding.root.context,
                    R.color.colorPrimaryLight
                )
            } ?: run {
                binding.profileQuestionRemoveButton.setGone()
                binding.profileQuestionItemPrompt.setGone()
                binding.profileQuestionItemPrompt.setTextColor(
                    binding.root.context.getColor(R.color.colorTextGrayDisabled)
                )
                binding.root.background = binding.root.context.getDrawable(R.drawable.property_rounded_corner)
                binding.root.backgroundTintList = null
            }
        }
    }
}
