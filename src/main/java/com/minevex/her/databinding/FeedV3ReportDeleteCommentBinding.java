/*
 * Binds the feed_v3_report_delete_comment layout, whose root is a ReportCommentButton holding two
 * image views. bind first casts the root, then resolves the delete-item and report-menu images by
 * id. If either image is missing, bind throws naming that id. Otherwise it returns a binding whose
 * commentReportButton and getRoot refer to the same view.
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
import com.minevex.her.feed.v3.posts.comments.ReportCommentButton;

public final class FeedV3ReportDeleteCommentBinding implements ViewBinding {
  @NonNull
  private final ReportCommentButton rootView;

  /**
   * Same instance as rootView; it is set from the cast root, not found by id.
   */
  @NonNull
  public final ReportCommentButton commentReportButton;

  @NonNull
  public final ImageView postReportButtonDeleteItemImageView;

  @NonNull
  public final ImageView postReportButtonReportMenuImageView;

  private FeedV3ReportDeleteCommentBinding(@NonNull ReportCommentButton rootView,
      @NonNull ReportCommentButton commentReportButton,
      @NonNull ImageView postReportButtonDeleteItemImageView,
      @NonNull ImageView postReportButtonReportMenuImageView) {
    this.rootView = rootView;
    this.commentReportButton = commentReportButton;
    this.postReportButtonDeleteItemImageView = postReportButtonDeleteItemImageView;
    this.postReportButtonReportMenuImageView = postReportButtonReportMenuImageView;
  }

  @Override
  @NonNull
  public ReportCommentButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3ReportDeleteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3ReportDeleteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the button root that bind casts.
    // Attachment, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.feed_v3_report_delete_comment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3ReportDeleteCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before a missing child could be reported. id is still unassigned here, and every break
      // below follows an assignment to id, as the language's definite-assignment rule requires.
      ReportCommentButton commentReportButton = (ReportCommentButton) rootView;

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

      return new FeedV3ReportDeleteCommentBinding((ReportCommentButton) rootView,
          commentReportButton, postReportButtonDeleteItemImageView,
          postReportButtonReportMenuImageView);
    }
    // id holds whichever of the two image ids was being looked up when its view turned out to be
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
