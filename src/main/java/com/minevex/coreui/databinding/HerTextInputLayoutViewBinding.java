/*
 * Binds the her_text_input_layout_view layout after inflating it directly into a required parent,
 * which then serves as the binding's root. bind looks up the edit text first and the text input
 * layout second, and throws with the resource name of whichever one is absent.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minevex.coreui.R;

public final class HerTextInputLayoutViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private HerTextInputLayoutViewBinding(@NonNull View rootView, @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HerTextInputLayoutViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Without a parent the inflated views would have nowhere to go and bind would have no root to
    // search, so null is refused before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.her_text_input_layout_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HerTextInputLayoutViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // This point is reached only when both lookups returned a view, which is what lets every
      // field be @NonNull.
      return new HerTextInputLayoutViewBinding(rootView, textInputEditText, textInputLayout);
    }
    // id still holds the last id assigned, which is the one whose lookup failed:
    // R.id.textInputEditText if the first search failed, otherwise R.id.textInputLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
