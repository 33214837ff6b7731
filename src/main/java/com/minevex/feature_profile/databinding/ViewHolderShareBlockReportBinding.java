/*
 * Wraps the view_holder_share_block_report layout, a LinearLayout with block, report and share
 * buttons, as typed fields. inflate builds the views and passes the root to bind. bind resolves
 * the three buttons by ID in that order and throws on the first absent one, so a binding is
 * returned only when all three exist.
 */
package com.minevex.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.feature_profile.R;

public final class ViewHolderShareBlockReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBlock;

  @NonNull
  public final Button buttonReport;

  @NonNull
  public final Button buttonShare;

  /**
   * Private, so the only way to build an instance is bind, which checks every argument for null
   * first.
   */
  private ViewHolderShareBlockReportBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBlock, @NonNull Button buttonReport, @NonNull Button buttonShare) {
    this.rootView = rootView;
    this.buttonBlock = buttonBlock;
    this.buttonReport = buttonReport;
    this.buttonShare = buttonShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderShareBlockReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderShareBlockReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_share_block_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderShareBlockReportBinding bind(@NonNull View rootView) {
    int id;
    // Search order is block, report, share. If both report and share are missing, only report is
    // named, since the first failed lookup ends the block.
    missingId: {
      id = R.id.buttonBlock;
      Button buttonBlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlock == null) {
        break missingId;
      }

      id = R.id.buttonReport;
      Button buttonReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonReport == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      Button buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      return new ViewHolderShareBlockReportBinding((LinearLayout) rootView, buttonBlock,
          buttonReport, buttonShare);
    }
    // The message joins a fixed prefix with the resource name looked up from id, so it reads as
    // the prefix followed by the package-qualified ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
