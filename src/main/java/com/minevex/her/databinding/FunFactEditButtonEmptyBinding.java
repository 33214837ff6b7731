/*
 * Binds a small layout whose LinearLayout root holds one required Button, funFactButton. inflate
 * builds the layout and passes the root to bind. bind returns a binding with both views, or throws
 * a NullPointerException that names the missing id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class FunFactEditButtonEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button funFactButton;

  private FunFactEditButtonEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull Button funFactButton) {
    this.rootView = rootView;
    this.funFactButton = funFactButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunFactEditButtonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunFactEditButtonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout's own root is returned. A true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.fun_fact_edit_button_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunFactEditButtonEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a missing button to the shared error path after it, where id still
    // names that button.
    missingId: {
      id = R.id.funFactButton;
      Button funFactButton = ViewBindings.findChildViewById(rootView, id);
      if (funFactButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FunFactEditButtonEmptyBinding((LinearLayout) rootView, funFactButton);
    }
    // Turns the numeric id into its resource name for the message, which then ends in
    // id/funFactButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
