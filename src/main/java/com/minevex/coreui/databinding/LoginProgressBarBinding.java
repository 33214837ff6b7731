/*
 * Wraps the login_progress_bar layout: four child views looked up by ID, plus the LinearLayout
 * root, which is also exposed as signupProgressBarLayout. inflate creates the tree, optionally
 * adds it to a parent, and then calls bind. bind stops at the first ID it cannot find and throws
 * an exception naming that ID.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class LoginProgressBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class that carries this ID.
   */
  public final View profileProgressBar1;

  public final View profileProgressBar2;

  public final View profileProgressBar3;

  public final View profileProgressBar4;

  public final LinearLayout signupProgressBarLayout;

  private LoginProgressBarBinding(LinearLayout rootView, View profileProgressBar1,
      View profileProgressBar2, View profileProgressBar3, View profileProgressBar4,
      LinearLayout signupProgressBarLayout) {
    this.rootView = rootView;
    this.profileProgressBar1 = profileProgressBar1;
    this.profileProgressBar2 = profileProgressBar2;
    this.profileProgressBar3 = profileProgressBar3;
    this.profileProgressBar4 = profileProgressBar4;
    this.signupProgressBarLayout = signupProgressBarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoginProgressBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginProgressBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // explicit addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.login_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from profileProgressBar1 to profileProgressBar4. For example, if only bars 3 and 4
   * are absent, the message names profileProgressBar3, because the block exits at the first miss.
   */
  public static LoginProgressBarBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.profileProgressBar1;
      View profileProgressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (profileProgressBar1 == null) {
        break missingId;
      }
      id = R.id.profileProgressBar2;
      View profileProgressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (profileProgressBar2 == null) {
        break missingId;
      }
      id = R.id.profileProgressBar3;
      View profileProgressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (profileProgressBar3 == null) {
        break missingId;
      }
      id = R.id.profileProgressBar4;
      View profileProgressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (profileProgressBar4 == null) {
        break missingId;
      }
      // Not found by lookup: the root itself is cast, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout signupProgressBarLayout = (LinearLayout) rootView;

      return new LoginProgressBarBinding((LinearLayout) rootView, profileProgressBar1, profileProgressBar2, profileProgressBar3, profileProgressBar4, signupProgressBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
