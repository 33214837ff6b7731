/*
 * Typed view references for the feeling_match_dialog layout, a ConstraintLayout holding a close
 * button, a FeelingsBubble, a text input with a send button, title and subtitle text, and a
 * profile image. inflate creates the tree and passes it to bind. bind resolves all seven children
 * by id in the order of its fields and throws a NullPointerException naming the first it cannot
 * find. No child field aliases the root, so the root is reachable only through getRoot.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.feelings.FeelingsBubble;
import com.minevex.her.R;

/**
 * Created only by bind once all seven children are found, so callers can use the fields without
 * null checks.
 */
public final class FeelingMatchDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * The lookup is typed to FeelingsBubble. A view of an unrelated class under this id fails with
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final FeelingsBubble feelingBubble;

  @NonNull
  public final EditText feelingMatchEditText;

  @NonNull
  public final ImageView feelingMatchSendButton;

  @NonNull
  public final TextView feelingMatchSubtitle;

  @NonNull
  public final TextView feelingMatchTitle;

  @NonNull
  public final ImageView profileImage;

  private FeelingMatchDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull FeelingsBubble feelingBubble,
      @NonNull EditText feelingMatchEditText, @NonNull ImageView feelingMatchSendButton,
      @NonNull TextView feelingMatchSubtitle, @NonNull TextView feelingMatchTitle,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.feelingBubble = feelingBubble;
    this.feelingMatchEditText = feelingMatchEditText;
    this.feelingMatchSendButton = feelingMatchSendButton;
    this.feelingMatchSubtitle = feelingMatchSubtitle;
    this.feelingMatchTitle = feelingMatchTitle;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeelingMatchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the dialog root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeelingMatchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the ConstraintLayout root is returned for bind. The
    // parent, if given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.feeling_match_dialog, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeelingMatchDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. The code after the block uses it to name the missing
    // view.
    int id;
    // Any failed lookup breaks to the throw. Only a run where all seven lookups succeed reaches
    // the return.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.feelingBubble;
      FeelingsBubble feelingBubble = ViewBindings.findChildViewById(rootView, id);
      if (feelingBubble == null) {
        break missingId;
      }

      id = R.id.feelingMatchEditText;
      EditText feelingMatchEditText = ViewBindings.findChildViewById(rootView, id);
      if (feelingMatchEditText == null) {
        break missingId;
      }

      id = R.id.feelingMatchSendButton;
      ImageView feelingMatchSendButton = ViewBindings.findChildViewById(rootView, id);
      if (feelingMatchSendButton == null) {
        break missingId;
      }

      id = R.id.feelingMatchSubtitle;
      TextView feelingMatchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (feelingMatchSubtitle == null) {
        break missingId;
      }

      id = R.id.feelingMatchTitle;
      TextView feelingMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (feelingMatchTitle == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A missing child is therefore
      // reported ahead of a root that is not a ConstraintLayout.
      return new FeelingMatchDialogBinding((ConstraintLayout) rootView, closeButton, feelingBubble,
          feelingMatchEditText, feelingMatchSendButton, feelingMatchSubtitle, feelingMatchTitle,
          profileImage);
    }
    // Example: with feelingMatchEditText absent, the lookups stop at that id, and the message
    // names it even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
