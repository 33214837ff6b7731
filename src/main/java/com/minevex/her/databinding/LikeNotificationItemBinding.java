/*
 * Binds the like_notification_item layout, whose root is a CardView, to typed references for its
 * image and its two text views. The inflate overloads inflate the layout, optionally attach it,
 * and delegate to bind, which checks each child id in turn. bind throws a NullPointerException
 * naming the first id it does not find.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class LikeNotificationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the private root: bind takes it from the root view itself and not from a
   * child lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView likesListImage;

  @NonNull
  public final TextView likesListName;

  @NonNull
  public final TextView likesListPronouns;

  private LikeNotificationItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView likesListImage, @NonNull TextView likesListName,
      @NonNull TextView likesListPronouns) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.likesListImage = likesListImage;
    this.likesListName = likesListName;
    this.likesListPronouns = likesListPronouns;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the CardView root that bind expects
    // instead of the parent.
    View root = inflater.inflate(R.layout.like_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeNotificationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error below.
    int id;
    missingId: {
      // The root doubles as cardView, so this cast runs before any lookup, and a root that is not
      // a CardView throws ClassCastException before any id is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.likesListImage;
      ImageView likesListImage = ViewBindings.findChildViewById(rootView, id);
      if (likesListImage == null) {
        break missingId;
      }

      id = R.id.likesListName;
      TextView likesListName = ViewBindings.findChildViewById(rootView, id);
      if (likesListName == null) {
        break missingId;
      }

      id = R.id.likesListPronouns;
      TextView likesListPronouns = ViewBindings.findChildViewById(rootView, id);
      if (likesListPronouns == null) {
        break missingId;
      }

      // The same root reference fills both the rootView and cardView slots.
      return new LikeNotificationItemBinding((CardView) rootView, cardView, likesListImage,
          likesListName, likesListPronouns);
    }
    // id still holds the value set just before the failed lookup, which gives the name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
