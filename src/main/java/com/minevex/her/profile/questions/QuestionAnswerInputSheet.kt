/*
 * Bottom sheet with one text field and a save button for answering a single profile question.
 * getInstance puts the question text and any existing answer into the fragment arguments, and both
 * are read lazily once the view exists. onViewCreated fills the title and field, then wires a
 * watcher that enables save only for non-blank text. Save hands the raw field text to the callback
 * given through setOnSavedClickListener. The public setters need the view binding, so they must be
 * called only after onCreateView.
 */
package com.minevex.her.profile.questions

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.minevex.coreui.extensions.setVisible
import com.minevex.her.R
import com.minevex.her.databinding.QuestionsInputBinding
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.visible

class QuestionAnswerInputSheet : BottomSheetDialogFragment() {

    /**
     * Arguments are written with putString and read back with getSerializable; a missing title
     * becomes an empty string, while a missing answer stays null.
     */
    private val title by lazy { arguments?.getSerializable(ARG_TITLE) as? String ?: "" }
    private val answer by lazy { arguments?.getSerializable(ARG_ANSWER) as? String }
    private var _binding: QuestionsInputBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    private var onSaveCallback: ((String) -> Unit)? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = QuestionsInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContent()
        setListeners()

    }

    fun setTitle(title: String) {
        binding.profileQuestionInputTitle.text = title
    }

    fun preFillAnswer(answer: String?) {
        binding.profileQuestionInputField.setText(answer)
    }

    fun clearInput() {
        binding.profileQuestionInputField.text = null
    }

    /**
     * Blanks the button label while the spinner shows and restores the save text afterwards; with
     * no attached context the label becomes null.
     */
    fun showProgressIndicator(show: Boolean) {
        binding.profileQuestionInputSaveButton.text = if (show) "" else context?.getString(R.string.save)
        if (show) {
            binding.profileQuestionInputSaveProgress.visible()
        } else {
            binding.profileQuestionInputSaveProgress.gone()
        }
    }

    fun setOnSavedClickListener(callback: (String) -> Unit) {
        onSaveCallback = callback
    }

    private fun setContent() {
        setTitle(title)
        preFillAnswer(answer)
        // Save starts enabled only when a prefilled answer is non-blank, e.g. null or "  " leaves
        // it disabled until the user types.
        binding.profileQuestionInputSaveButton.isEnabled = !answer.isNullOrBlank()
        binding.profileQuestionInputSaveButton.setVisible()
        binding.profileQuestionInputField.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
    }

    private fun setListeners() {
        // Keeps save in step with every edit; typing only spaces disables it again.
        binding.profileQuestionInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                binding.profileQuestionInputSaveButton.isEnabled = !s.isNullOrBlank()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.profileQuestionInputSaveButton.setOnClickListener {
            // Sends the text untrimmed; with no callback set, the tap does nothing.
            onSaveCallback?.invoke(binding.profileQuestionInputField.text.toString())
        }
    }

    companion object {
        /**
         * Fragment tag used when the view shows this sheet.
         */
        val TAG: String = QuestionAnswerInputSheet::class.java.simpleName
        private const val ARG_TITLE = "title"
        private const val ARG_ANSWER = "answer"
        fun getInstance(title: String, answer: String? = null): QuestionAnswerInputSheet {
            return QuestionAnswerInputSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_ANSWER, answer)
                }
            }
        }
    }
}
