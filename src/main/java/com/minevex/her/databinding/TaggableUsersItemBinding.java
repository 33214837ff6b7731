/*
 * Binds R.layout.taggable_users_item, whose root is a TaggableUserItemView, to four typed child
 * fields: a RoundAvatarImageView, two TextViews and a TaggableUserItemRelationshipView. The
 * inflate overloads build the tree and pass it to bind. bind resolves the children by id in a
 * fixed order and returns a binding only when all four are present. The fields are final and set
 * once in the private constructor, so each binding stays tied to the one view tree it was built
 * from.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.composer.tagging.TaggableUserItemRelationshipView;
import com.minevex.her.feed.v3.composer.tagging.TaggableUserItemView;
import com.minevex.her.util.ui.RoundAvatarImageView;

public final class TaggableUsersItemBinding implements ViewBinding {
  /**
   * Returned by getRoot with the custom root type, so callers reach the TaggableUserItemView
   * without a cast.
   */
  @NonNull
  private final TaggableUserItemView rootView;

  @NonNull
  public final RoundAvatarImageView avatarImageView;

  @NonNull
  public final TextView relationshipTextView;

  @NonNull
  public final TaggableUserItemRelationshipView relationshipView;

  @NonNull
  public final TextView titleTextView;

  private TaggableUsersItemBinding(@NonNull TaggableUserItemView rootView,
      @NonNull RoundAvatarImageView avatarImageView, @NonNull TextView relationshipTextView,
      @NonNull TaggableUserItemRelationshipView relationshipView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.relationshipTextView = relationshipTextView;
    this.relationshipView = relationshipView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public TaggableUserItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaggableUsersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to callers that attach the view themselves; the root is built without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaggableUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens only through the explicit addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.taggable_users_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaggableUsersItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.avatarImageView;
      // findChildViewById searches the children under rootView, not rootView itself. Its generic
      // result is cast at this assignment, so a view with this id that is not a
      // RoundAvatarImageView throws ClassCastException.
      RoundAvatarImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.relationshipTextView;
      TextView relationshipTextView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipTextView == null) {
        break missingId;
      }

      id = R.id.relationshipView;
      TaggableUserItemRelationshipView relationshipView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast to TaggableUserItemView fails if bind is handed a root of another type, even when
      // all four children were found.
      return new TaggableUsersItemBinding((TaggableUserItemView) rootView, avatarImageView,
          relationshipTextView, relationshipView, titleTextView);
    }
    // The lookup order sets which id is reported. If relationshipTextView and titleTextView are
    // both absent, the first two lookups pass, the second one fails, and its name is the one in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
