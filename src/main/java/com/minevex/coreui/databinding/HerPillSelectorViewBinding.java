/*
 * Binds the her_pill_selector_view layout, which inflate adds into a caller's parent before
 * binding that parent as the root. bind finds a LinearLayout container and the gold and platinum
 * text views, and throws naming the first one absent.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class HerPillSelectorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout pillSelectorContainerLayout;

  @NonNull
  public final TextView textViewGold;

  @NonNull
  public final TextView textViewPlatinum;

  private HerPillSelectorViewBinding(@NonNull View rootView,
      @NonNull LinearLayout pillSelectorContainerLayout, @NonNull TextView textViewGold,
      @NonNull TextView textViewPlatinum) {
    this.rootView = rootView;
    this.pillSelectorContainerLayout = pillSelectorContainerLayout;
    this.textViewGold = textViewGold;
    this.textViewPlatinum = textViewPlatinum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HerPillSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent despite @NonNull, failing before inflation with a message
    // naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the layout to parent, which is why bind is handed parent.
    inflater.inflate(R.layout.her_pill_selector_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HerPillSelectorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pillSelectorContainerLayout;
      // The container is typed LinearLayout here; if the view with this ID has another class, the
      // assignment throws ClassCastException rather than the missing-view error.
      LinearLayout pillSelectorContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillSelectorContainerLayout == null) {
        break missingId;
      }

      id = R.id.textViewGold;
      TextView textViewGold = ViewBindings.findChildViewById(rootView, id);
      if (textViewGold == null) {
        break missingId;
      }

      id = R.id.textViewPlatinum;
      TextView textViewPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatinum == null) {
        break missingId;
      }

      return new HerPillSelectorViewBinding(rootView, pillSelectorContainerLayout, textViewGold,
          textViewPlatinum);
    }
    // Reached only after a break, with id naming the first of the three views not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
