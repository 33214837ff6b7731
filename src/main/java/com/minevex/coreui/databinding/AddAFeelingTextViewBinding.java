/*
 * Wraps the add_a_feeling_text_view layout, whose root is itself a TextView with no child views to
 * look up. inflate() builds the view and hands it to bind(), which only checks for null and casts.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.minevex.coreui.R;

public final class AddAFeelingTextViewBinding implements ViewBinding {
  private final TextView rootView;

  private AddAFeelingTextViewBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static AddAFeelingTextViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddAFeelingTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params; addView does the attaching,
    // so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.add_a_feeling_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddAFeelingTextViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new AddAFeelingTextViewBinding((TextView) rootView);
  }
}
