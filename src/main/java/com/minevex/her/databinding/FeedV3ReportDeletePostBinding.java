/*
 * Binds the feed_v3_report_delete_post layout, a ReportPostButton root with a delete-item image
 * and a report-menu image. Both inflate overloads inflate the layout and delegate to bind. bind
 * casts the root, looks up the two images in order, and either constructs the binding or throws a
 * NullPointerException naming the missing id. postReportButton and getRoot return the same view.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.posts.ReportPostButton;

public final class FeedV3ReportDeletePostBinding implements ViewBinding {
  @NonNull
  private final ReportPostButton rootView;

  /**
   * Alias of the root, obtained by casting the view given to bind.
   */
  @NonNull
  public final ReportPostButton postReportButton;

  @NonNull
  public final ImageView postReportButtonDeleteItemImageView;

  @NonNull
  public final ImageView postReportButtonReportMenuImageView;

  private FeedV3ReportDeletePostBinding(@NonNull ReportPostButton rootView,
      @NonNull ReportPostButton postReportButton,
      @NonNull ImageView postReportButtonDeleteItemImageView,
      @NonNull ImageView postReportButtonReportMenuImageView) {
    this.rootView = rootView;
    this.postReportButton = postReportButton;
    this.postReportButtonDeleteItemImageView = postReportButtonDeleteItemImageView;
    this.postReportButtonReportMenuImageView = postReportButtonReportMenuImageView;
  }

  @Override
  @NonNull
  public ReportPostButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3ReportDeletePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the view is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3ReportDeletePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the layout root itself comes back for the cast in
    // bind. An optional parent only provides layout params here.
    View root = inflater.inflate(R.layout.feed_v3_report_delete_post, parent, false);
    // Calling this with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3ReportDeletePostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookups. A root that is not a ReportPostButton fails here with
      // ClassCastException, ahead of any missing-id check.
      ReportPostButton postReportButton = (ReportPostButton) rootView;

      id = R.id.postReportButtonDeleteItemImageView;
      ImageView postReportButtonDeleteItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (postReportButtonDeleteItemImageView == null) {
        break missingId;
      }

      id = R.id.postReportButtonReportMenuImageView;
      ImageView postReportButtonReportMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (postReportButtonReportMenuImageView == null) {
        break missingId;
      }

      return new FeedV3ReportDeletePostBinding((ReportPostButton) rootView, postReportButton,
          postReportButtonDeleteItemImageView, postReportButtonReportMenuImageView);
    }
    // Example: when only the report-menu image is absent, id is
    // R.id.postReportButtonReportMenuImageView at this point, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
