/*
 * Binds a ConstraintLayout Group and three buttons of the share_block_profile_view layout under a
 * ConstraintLayout root. inflate creates the layout detached, attaches it if asked, then calls
 * bind. bind resolves the group before the buttons and throws naming the first ID not found.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ShareBlockProfileViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
   * references, so changing it affects several views at once.
   */
  @NonNull
  public final Group blockReportContainer;

  @NonNull
  public final Button btnBlock;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final Button btnShare;

  private ShareBlockProfileViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group blockReportContainer, @NonNull Button btnBlock, @NonNull Button btnReport,
      @NonNull Button btnShare) {
    this.rootView = rootView;
    this.blockReportContainer = blockReportContainer;
    this.btnBlock = btnBlock;
    this.btnReport = btnReport;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBlockProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBlockProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.share_block_profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBlockProfileViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Group is looked up like any child view; if it is absent, bind fails before any button
      // is checked.
      id = R.id.blockReportContainer;
      Group blockReportContainer = ViewBindings.findChildViewById(rootView, id);
      if (blockReportContainer == null) {
        break missingId;
      }

      id = R.id.btnBlock;
      Button btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btnReport;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point; rootView must be a ConstraintLayout or this
      // cast throws.
      return new ShareBlockProfileViewBinding((ConstraintLayout) rootView, blockReportContainer,
          btnBlock, btnReport, btnShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
