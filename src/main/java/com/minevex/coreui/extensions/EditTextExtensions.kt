package com.minevex.coreui.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Extension method to [EditText] that allows to easily observe text changes on them.
 *
 * @param onTextChanged Function invoked on text change. param s : Current text value.
 * @param onAfterTextChanged Lambda invoked after a text change. param s : Current text value.
 */
fun EditText.onTextChanged(
    onTextChanged: ((String) -> Unit)? = null,
    onAfterTextChanged: (String) -> Unit
): TextWatcher {
    val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is passed on as the text "null".
            onAfterTextChanged(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onTextChanged?.invoke(s.toString())
        }
    }

    addTextChangedListener(watcher)
    // Never removed here. Callers keep this handle to pass to removeTextChangedListener.
    return watcher
}
