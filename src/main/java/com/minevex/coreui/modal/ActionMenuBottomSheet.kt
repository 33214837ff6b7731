/*
 * Presents a bottom sheet listing string options, under an optional title, and hands the tapped
 * option's index to a caller-set listener before closing. newInstance packs the title and options
 * into the fragment arguments, and the lazy title and options properties read them back once,
 * falling back to an empty title and an empty list. onViewCreated fills in the title, builds the
 * inner ListAdapter with its click handler and submits the options. The caller registers a
 * listener with onOptionClickListener; if none is set, a tap only dismisses the sheet.
 */
package com.minevex.coreui.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.minevex.coreui.databinding.BottomSheetActionMenuBinding
import com.minevex.coreui.databinding.ViewHolderBottomSheetActionMenuBinding

class ActionMenuBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetActionMenuBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val title: String by lazy {
        // The title is stored with putString but read with getSerializable, which succeeds because
        // String is Serializable; a missing or non-String value gives an empty title.
        arguments?.getSerializable(ARG_TITLE) as? String ?: ""
    }

    @Suppress("UNCHECKED_CAST")
    private val options: List<String> by lazy {
        arguments?.getSerializable(ARG_OPTIONS) as? List<String> ?: emptyList()
    }

    private var adapter: ActionMenuAdapter? = null

    private var onOptionClick: ((Int) -> Unit)? = null

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_OPTIONS = "ARG_OPTIONS"

        fun newInstance(
            title: String = "",
            options: List<String>
        ): ActionMenuBottomSheet {
            return ActionMenuBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putStringArrayList(ARG_OPTIONS, ArrayList(options))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetActionMenuBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewTitle.text = title
        // An empty title, such as the newInstance default, hides the title view entirely.
        binding.textViewTitle.isVisible = title.isNotEmpty()
        // Each tap passes the item index to the registered listener first and only then dismisses
        // the sheet.
        adapter = ActionMenuAdapter {
            onOptionClick?.invoke(it)
            dismiss()
        }
        binding.recyclerView.adapter = adapter
        adapter?.submitList(options)
    }

    fun onOptionClickListener(action: (Int) -> Unit) {
        onOptionClick = action
    }

    inner class ActionMenuAdapter(
        private val onItemClick: (Int) -> Unit
    ) : ListAdapter<String, ActionMenuAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<String>() {
        /**
         * Items are compared by string value, so two identical option labels count as the same
         * item when the list is diffed.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ViewHolderBottomSheetActionMenuBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        inner class ViewHolder(private val binding: ViewHolderBottomSheetActionMenuBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: String) {
                binding.textView.text = item
                binding.root.setOnClickListener {
                    onItemClick(adapterPosition)
                }
            }
        }
    }
}
