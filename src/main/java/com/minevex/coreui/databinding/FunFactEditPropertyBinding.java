/*
 * Binds the fun_fact_edit_property layout: a LinearLayout root with one required TextView,
 * funFactButton, beneath it. inflate creates the root without attaching it, optionally adds it to
 * a parent, and binds it. bind throws a NullPointerException naming funFactButton when that view
 * is absent.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class FunFactEditPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView funFactButton;

  private FunFactEditPropertyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView funFactButton) {
    this.rootView = rootView;
    this.funFactButton = funFactButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunFactEditPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunFactEditPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params. Attaching is done once, by addView.
    View root = inflater.inflate(R.layout.fun_fact_edit_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunFactEditPropertyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.funFactButton;
      TextView funFactButton = ViewBindings.findChildViewById(rootView, id);
      if (funFactButton == null) {
        break missingId;
      }

      // funFactButton is the only lookup, so the exception path can only ever name that id. The
      // cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown even
      // though the lookup succeeded.
      return new FunFactEditPropertyBinding((LinearLayout) rootView, funFactButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
