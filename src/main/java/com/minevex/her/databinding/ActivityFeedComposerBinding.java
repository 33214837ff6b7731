/*
 * Binds the activity_feed_composer layout, whose root is a ComposerView, to typed fields: the post
 * editor, the attachment image and its progress, the community picker row, the tagging list, the
 * post button and the toolbar. inflate builds the tree and hands it to bind. bind checks every
 * required ID under the root and either constructs the instance or throws, naming the first
 * missing ID. The root is exposed twice, through getRoot and through the composerView field, and
 * both are the same object.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.composer.ComposerView;
import com.minevex.her.feed.v3.composer.tagging.TaggableUsersRecyclerView;

public final class ActivityFeedComposerBinding implements ViewBinding {
  /**
   * Same object as composerView; getRoot returns it already typed as ComposerView.
   */
  @NonNull
  private final ComposerView rootView;

  @NonNull
  public final LinearLayout communityPickerView;

  /**
   * Not found by lookup: bind casts the root to fill this field, because the ComposerView is the
   * layout's root and the child search never matches the root itself.
   */
  @NonNull
  public final ComposerView composerView;

  @NonNull
  public final ProgressBar imageAttachmentLoadingProgress;

  @NonNull
  public final Button postButton;

  @NonNull
  public final ScrollView postContentScrollView;

  @NonNull
  public final ImageView postCurrentUserAvatar;

  @NonNull
  public final EditText postEditText;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final ImageView postingToCommunityIconImageView;

  @NonNull
  public final TextView postingToCommunityNameTextView;

  @NonNull
  public final ImageView removeAttachmentImageView;

  @NonNull
  public final ProgressBar submitPostProgressBar;

  @NonNull
  public final TaggableUsersRecyclerView taggableUsersRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Four ImageView parameters and two ProgressBar parameters share types, so their order must
   * match the call in bind, or views would be wired to the wrong fields with no compile error.
   */
  private ActivityFeedComposerBinding(@NonNull ComposerView rootView,
      @NonNull LinearLayout communityPickerView, @NonNull ComposerView composerView,
      @NonNull ProgressBar imageAttachmentLoadingProgress, @NonNull Button postButton,
      @NonNull ScrollView postContentScrollView, @NonNull ImageView postCurrentUserAvatar,
      @NonNull EditText postEditText, @NonNull ImageView postImage,
      @NonNull ImageView postingToCommunityIconImageView,
      @NonNull TextView postingToCommunityNameTextView,
      @NonNull ImageView removeAttachmentImageView, @NonNull ProgressBar submitPostProgressBar,
      @NonNull TaggableUsersRecyclerView taggableUsersRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.communityPickerView = communityPickerView;
    this.composerView = composerView;
    this.imageAttachmentLoadingProgress = imageAttachmentLoadingProgress;
    this.postButton = postButton;
    this.postContentScrollView = postContentScrollView;
    this.postCurrentUserAvatar = postCurrentUserAvatar;
    this.postEditText = postEditText;
    this.postImage = postImage;
    this.postingToCommunityIconImageView = postingToCommunityIconImageView;
    this.postingToCommunityNameTextView = postingToCommunityNameTextView;
    this.removeAttachmentImageView = removeAttachmentImageView;
    this.submitPostProgressBar = submitPostProgressBar;
    this.taggableUsersRecyclerView = taggableUsersRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ComposerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedComposerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the ComposerView itself, which bind casts.
    // Attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_feed_composer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a tree whose root is a ComposerView and whose descendants include every ID below with
   * the matching class. A wrong class throws ClassCastException; a missing ID throws
   * NullPointerException at the end.
   */
  @NonNull
  public static ActivityFeedComposerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // findChildViewById searches only below rootView and returns null on no match; the first null
    // ends the block with id set to that lookup.
    missingId: {
      id = R.id.communityPickerView;
      LinearLayout communityPickerView = ViewBindings.findChildViewById(rootView, id);
      if (communityPickerView == null) {
        break missingId;
      }

      // This cast runs after the first lookup. A wrong root type therefore surfaces as
      // ClassCastException only when communityPickerView was found; if that view was missing, the
      // NullPointerException for its ID is thrown instead.
      ComposerView composerView = (ComposerView) rootView;

      id = R.id.imageAttachmentLoadingProgress;
      ProgressBar imageAttachmentLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachmentLoadingProgress == null) {
        break missingId;
      }

      id = R.id.postButton;
      Button postButton = ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.postContentScrollView;
      ScrollView postContentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (postContentScrollView == null) {
        break missingId;
      }

      id = R.id.postCurrentUserAvatar;
      ImageView postCurrentUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (postCurrentUserAvatar == null) {
        break missingId;
      }

      id = R.id.postEditText;
      EditText postEditText = ViewBindings.findChildViewById(rootView, id);
      if (postEditText == null) {
        break missingId;
      }

      id = R.id.postImage;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.postingToCommunityIconImageView;
      ImageView postingToCommunityIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (postingToCommunityIconImageView == null) {
        break missingId;
      }

      id = R.id.postingToCommunityNameTextView;
      TextView postingToCommunityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (postingToCommunityNameTextView == null) {
        break missingId;
      }

      id = R.id.removeAttachmentImageView;
      ImageView removeAttachmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachmentImageView == null) {
        break missingId;
      }

      id = R.id.submitPostProgressBar;
      ProgressBar submitPostProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (submitPostProgressBar == null) {
        break missingId;
      }

      // The field is typed to the custom TaggableUsersRecyclerView, so a plain RecyclerView with
      // this ID would fail the cast at this assignment.
      id = R.id.taggableUsersRecyclerView;
      TaggableUsersRecyclerView taggableUsersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taggableUsersRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as composerView, so the instance holds
      // one ComposerView under two names.
      return new ActivityFeedComposerBinding((ComposerView) rootView, communityPickerView,
          composerView, imageAttachmentLoadingProgress, postButton, postContentScrollView,
          postCurrentUserAvatar, postEditText, postImage, postingToCommunityIconImageView,
          postingToCommunityNameTextView, removeAttachmentImageView, submitPostProgressBar,
          taggableUsersRecyclerView, toolbar);
    }
    // Builds the message from the resource name of the ID held when the block was left; every
    // lookup sets id before it runs, so this is always the failed one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
