/*
 * A dialog fragment that shows a date picker for a date of birth, working in whole seconds at UTC
 * midnight. newInstance stores the caller's callback in the companion and can put an initial date
 * in the arguments. onCreateDialog inflates the binding, onCreateView returns that same root, and
 * onViewCreated sets up the picker and the buttons. When OK is tapped, the picked day is turned
 * back into UTC-midnight seconds and passed to the shared callback, and the dialog is dismissed.
 */
package com.minevex.coreui.views

import android.app.Dialog
import android.icu.util.Calendar
import android.icu.util.TimeZone
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.minevex.coreui.databinding.DialogDateOfBirthBinding
import java.util.Date

class DatePickerDialog : DialogFragment() {

    /**
     * If no initial date was passed, this falls back to the current time in seconds. The value is
     * computed once, on first use in setupDatePicker.
     */
    private val initialDateInSeconds by lazy {
        arguments?.getSerializable(ARG_INITIAL_DATE_IN_SECONDS) as? Long
            ?: Date().time / 1000
    }

    private var _binding: DialogDateOfBirthBinding? = null
    /**
     * This getter throws if it is read before onCreateDialog inflates the binding or after
     * onDestroyView clears it.
     */
    private val binding: DialogDateOfBirthBinding
        get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogDateOfBirthBinding.inflate(LayoutInflater.from(context))

        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This returns the root inflated in onCreateDialog, which must have run first, or the
        // binding getter throws.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDatePicker()
        setupListeners()
    }

    private fun setupDatePicker() {

        val calendar = Calendar.getInstance()
        // The date is read in UTC so that a UTC-midnight value shows its own day whatever the
        // device zone is. For example, 0 seconds gives 1970, month 0, day 1.
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        calendar.timeInMillis = initialDateInSeconds * 1000

        // Setting the maximum to the current time keeps future dates from being chosen.
        binding.dobDatePicker.maxDate = Date().time
        // The change listener is empty because the picked date is only read when OK is tapped.
        binding.dobDatePicker.init(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH],
        ) { _, _, _, _ -> }
    }

    private fun setupListeners() {
        binding.cancelTextView.setOnClickListener {
            dismiss()
        }

        binding.okTextView.setOnClickListener {
            val dateOfBirth = getSelectedDateInSeconds()
            onNewDateInSecondsSelected(dateOfBirth)
            dismiss()
        }

    }

    private fun getSelectedDateInSeconds(): Long {
        val year = binding.dobDatePicker.year
        val month = binding.dobDatePicker.month
        val dayOfMonth = binding.dobDatePicker.dayOfMonth

        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        // Calendar.set leaves the milliseconds unchanged, so they are zeroed on the next line.
        // Choosing 1970, month 0, day 1 returns 0.
        calendar.set(year, month, dayOfMonth, 0, 0, 0)
        calendar[Calendar.MILLISECOND] = 0

        return calendar.timeInMillis / 1000
    }

    companion object {

        val DATE_PICKER_DIALOG_TAG = "DatePickerDialog"

        private const val ARG_INITIAL_DATE_IN_SECONDS = "ARG_INITIAL_DATE_IN_SECONDS"

        /**
         * This single callback is shared by all instances, and each call to newInstance replaces
         * it. It throws if OK is tapped before newInstance has ever set it.
         */
        private lateinit var onNewDateInSecondsSelected: (Long) -> Unit

        fun newInstance(
            initialDateInSeconds: Long? = null,
            onNewDateInSecondsSelected: (Long) -> Unit,
        ): DatePickerDialog {
            val args = Bundle()
            // A null initial date leaves the argument out, so the lazy default of the current time
            // applies.
            initialDateInSeconds?.let {
                args.putLong(ARG_INITIAL_DATE_IN_SECONDS, it)
            }
            this.onNewDateInSecondsSelected = onNewDateInSecondsSelected

            return DatePickerDialog().apply { arguments = args }
        }
    }
}
