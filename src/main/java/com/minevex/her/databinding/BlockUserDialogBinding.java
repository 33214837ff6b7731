/*
 * Binds the block-user dialog layout, whose root is the custom ReportingDialogView, to its title,
 * its list of reporting reasons and its loading indicator. inflate loads
 * R.layout.block_user_dialog and defers to bind, which resolves the three views in order before
 * building the binding.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.reports.ReportingDialogView;

/**
 * getRoot returns the ReportingDialogView type, so callers can use that view's own methods without
 * casting.
 */
public final class BlockUserDialogBinding implements ViewBinding {
  @NonNull
  private final ReportingDialogView rootView;

  @NonNull
  public final TextView blockUserTitle;

  @NonNull
  public final ListView reportingReasonsList;

  @NonNull
  public final ProgressBar reportingReasonsLoadingIndicator;

  private BlockUserDialogBinding(@NonNull ReportingDialogView rootView,
      @NonNull TextView blockUserTitle, @NonNull ListView reportingReasonsList,
      @NonNull ProgressBar reportingReasonsLoadingIndicator) {
    this.rootView = rootView;
    this.blockUserTitle = blockUserTitle;
    this.reportingReasonsList = reportingReasonsList;
    this.reportingReasonsLoadingIndicator = reportingReasonsLoadingIndicator;
  }

  @Override
  @NonNull
  public ReportingDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value the dialog root. Passing parent still
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.block_user_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockUserDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.blockUserTitle;
      TextView blockUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockUserTitle == null) {
        break missingId;
      }

      id = R.id.reportingReasonsList;
      ListView reportingReasonsList = ViewBindings.findChildViewById(rootView, id);
      if (reportingReasonsList == null) {
        break missingId;
      }

      id = R.id.reportingReasonsLoadingIndicator;
      ProgressBar reportingReasonsLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (reportingReasonsLoadingIndicator == null) {
        break missingId;
      }

      // The root must be a ReportingDialogView. If the layout's top element is any other class,
      // the cast throws ClassCastException even when all three children exist.
      return new BlockUserDialogBinding((ReportingDialogView) rootView, blockUserTitle,
          reportingReasonsList, reportingReasonsLoadingIndicator);
    }
    // If both the list and the loading indicator are missing, only reportingReasonsList is named,
    // because the break happens at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
