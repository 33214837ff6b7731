/*
 * Binds the feed_v3_composers_bottom_toolbar layout: a ComposersBottomToolbar root with GIF and
 * image add buttons and a FrameLayout area. inflate creates the tree and always ends in bind,
 * which resolves the three children by id in order, then reuses the root as
 * composersBottomToolbarView. The first child not found stops the lookups and is reported by name.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.feed.v3.ComposersBottomToolbar;

public final class FeedV3ComposersBottomToolbarBinding implements ViewBinding {
  @NonNull
  private final ComposersBottomToolbar rootView;

  @NonNull
  public final ImageView addGifToPostButton;

  @NonNull
  public final ImageView addImageToPostButton;

  @NonNull
  public final FrameLayout addImageToPostButtonsArea;

  /**
   * Same instance as rootView, the root exposed under its own id.
   */
  @NonNull
  public final ComposersBottomToolbar composersBottomToolbarView;

  private FeedV3ComposersBottomToolbarBinding(@NonNull ComposersBottomToolbar rootView,
      @NonNull ImageView addGifToPostButton, @NonNull ImageView addImageToPostButton,
      @NonNull FrameLayout addImageToPostButtonsArea,
      @NonNull ComposersBottomToolbar composersBottomToolbarView) {
    this.rootView = rootView;
    this.addGifToPostButton = addGifToPostButton;
    this.addImageToPostButton = addImageToPostButton;
    this.addImageToPostButtonsArea = addImageToPostButtonsArea;
    this.composersBottomToolbarView = composersBottomToolbarView;
  }

  @Override
  @NonNull
  public ComposersBottomToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedV3ComposersBottomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedV3ComposersBottomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attachToRoot false, the inflater sizes layout params for the parent
    // without adding the view; the branch below does the adding.
    View root = inflater.inflate(R.layout.feed_v3_composers_bottom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedV3ComposersBottomToolbarBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      // The GIF button is checked first, so if it and the image button are both absent only the
      // GIF button's id is reported.
      id = R.id.addGifToPostButton;
      ImageView addGifToPostButton = ViewBindings.findChildViewById(rootView, id);
      if (addGifToPostButton == null) {
        break missingId;
      }

      id = R.id.addImageToPostButton;
      ImageView addImageToPostButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageToPostButton == null) {
        break missingId;
      }

      id = R.id.addImageToPostButtonsArea;
      FrameLayout addImageToPostButtonsArea = ViewBindings.findChildViewById(rootView, id);
      if (addImageToPostButtonsArea == null) {
        break missingId;
      }

      // This cast runs only after all three lookups pass, so a wrong root class shows as
      // ClassCastException rather than a missing-view error.
      ComposersBottomToolbar composersBottomToolbarView = (ComposersBottomToolbar) rootView;

      return new FeedV3ComposersBottomToolbarBinding((ComposersBottomToolbar) rootView,
          addGifToPostButton, addImageToPostButton, addImageToPostButtonsArea,
          composersBottomToolbarView);
    }
    // id still holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
