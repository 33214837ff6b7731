/*
 * Binds the ledger_item layout, rooted at a FrameLayout, to typed fields for two text views.
 * inflate builds the tree and hands it to bind, which looks up both ids in order and throws naming
 * the first missing one.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class LedgerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ledgerItemAction;

  @NonNull
  public final TextView ledgerItemDate;

  private LedgerItemBinding(@NonNull FrameLayout rootView, @NonNull TextView ledgerItemAction,
      @NonNull TextView ledgerItemDate) {
    this.rootView = rootView;
    this.ledgerItemAction = ledgerItemAction;
    this.ledgerItemDate = ledgerItemDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LedgerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LedgerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the result wraps the inflated item rather than the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ledger_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LedgerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ledgerItemAction;
      TextView ledgerItemAction = ViewBindings.findChildViewById(rootView, id);
      if (ledgerItemAction == null) {
        break missingId;
      }

      // Reached only when ledgerItemAction was found, so with both views missing the error names
      // ledgerItemAction alone.
      id = R.id.ledgerItemDate;
      TextView ledgerItemDate = ViewBindings.findChildViewById(rootView, id);
      if (ledgerItemDate == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed, so another root type
      // throws ClassCastException here.
      return new LedgerItemBinding((FrameLayout) rootView, ledgerItemAction, ledgerItemDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
