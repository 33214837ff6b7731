/*
 * Binds the five views of the boost_progress_upsell layout, including a TimerBorderPill, without
 * giving the layout its own root. inflate adds the layout's views to a required parent and passes
 * that parent to bind, so getRoot returns the parent. bind looks up each view by ID in a fixed
 * order and either builds the binding from all five or throws on the first one it cannot find.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.minevex.coreui.R;
import com.minevex.coreui.TimerBorderPill;

public final class BoostProgressUpsellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TimerBorderPill timerPill;

  private BoostProgressUpsellBinding(@NonNull View rootView, @NonNull FrameLayout frameLayout,
      @NonNull MaterialCardView materialCardView, @NonNull TextView textViewBody,
      @NonNull TextView textViewTitle, @NonNull TimerBorderPill timerPill) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.materialCardView = materialCardView;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
    this.timerPill = timerPill;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostProgressUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused by name because the layout has no root of its own to return and
    // must be added to a container; the annotation alone does not stop null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent when parent is non-null, so the views are
    // already parent's descendants when bind searches it.
    inflater.inflate(R.layout.boost_progress_upsell, parent);
    return bind(parent);
  }

  @NonNull
  public static BoostProgressUpsellBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.timerPill;
      TimerBorderPill timerPill = ViewBindings.findChildViewById(rootView, id);
      if (timerPill == null) {
        break missingId;
      }

      return new BoostProgressUpsellBinding(rootView, frameLayout, materialCardView, textViewBody,
          textViewTitle, timerPill);
    }
    // getResourceName turns the numeric ID left in id into its resource name; for example, if
    // frameLayout and materialCardView are found but textViewBody is not, id still holds
    // R.id.textViewBody and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
