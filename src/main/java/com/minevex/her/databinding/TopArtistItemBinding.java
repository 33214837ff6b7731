/*
 * Binds R.layout.top_artist_item, a ConstraintLayout root with two ImageViews and a TextView, to
 * final typed fields. inflate builds the tree and passes it to bind. bind looks up the image, name
 * and icon by id in that order, then casts the root, and throws a NullPointerException naming the
 * first id it cannot find. Because the fields are assigned once, a binding stays tied to the one
 * view tree it was built from.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class TopArtistItemBinding implements ViewBinding {
  /**
   * Returned by getRoot, already cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView topArtistPillImage;

  @NonNull
  public final TextView topArtistPillName;

  @NonNull
  public final ImageView topArtistViewIcon;

  private TopArtistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView topArtistPillImage, @NonNull TextView topArtistPillName,
      @NonNull ImageView topArtistViewIcon) {
    this.rootView = rootView;
    this.topArtistPillImage = topArtistPillImage;
    this.topArtistPillName = topArtistPillName;
    this.topArtistViewIcon = topArtistViewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopArtistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopArtistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done with addView below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.top_artist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopArtistItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.topArtistPillImage;
      // findChildViewById returns null when no view under rootView has this id, which the check
      // below turns into a break.
      ImageView topArtistPillImage = ViewBindings.findChildViewById(rootView, id);
      if (topArtistPillImage == null) {
        break missingId;
      }

      id = R.id.topArtistPillName;
      TextView topArtistPillName = ViewBindings.findChildViewById(rootView, id);
      if (topArtistPillName == null) {
        break missingId;
      }

      id = R.id.topArtistViewIcon;
      // Two ImageView fields share one type, so only the id tells them apart; swapping the ids in
      // the layout would still bind without error.
      ImageView topArtistViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (topArtistViewIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even after all three
      // lookups succeed.
      return new TopArtistItemBinding((ConstraintLayout) rootView, topArtistPillImage,
          topArtistPillName, topArtistViewIcon);
    }
    // If topArtistPillName and topArtistViewIcon are both absent, the image lookup passes and the
    // message names topArtistPillName, the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
