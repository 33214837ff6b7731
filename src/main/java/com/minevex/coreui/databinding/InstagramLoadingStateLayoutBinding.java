/*
 * Binds the instagram_loading_state_layout, a ShimmerFrameLayout holding twelve CardView
 * placeholders, to typed fields. Both inflate() overloads build the layout detached and then pass
 * the root to bind(). bind() looks up each card by ID and throws a NullPointerException naming the
 * first one it cannot find. The bound root is cast to ShimmerFrameLayout, so getRoot() returns
 * that type; InstagramLinkedViewBinding calls bind() to wrap its included loading layout.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.minevex.coreui.R;

public final class InstagramLoadingStateLayoutBinding implements ViewBinding {
  /**
   * Typed as ShimmerFrameLayout so callers get the shimmer layout from getRoot() without a cast.
   */
  private final ShimmerFrameLayout rootView;

  public final CardView grid1;

  public final CardView grid2;

  public final CardView grid3;

  public final CardView grid4;

  public final CardView grid5;

  public final CardView grid6;

  public final CardView grid7;

  public final CardView grid8;

  public final CardView viewOne;

  public final CardView viewThree;

  public final CardView viewTop;

  public final CardView viewTwo;

  private InstagramLoadingStateLayoutBinding(ShimmerFrameLayout rootView,
      CardView grid1, CardView grid2, CardView grid3,
      CardView grid4, CardView grid5, CardView grid6,
      CardView grid7, CardView grid8, CardView viewOne,
      CardView viewThree, CardView viewTop, CardView viewTwo) {
    this.rootView = rootView;
    this.grid1 = grid1;
    this.grid2 = grid2;
    this.grid3 = grid3;
    this.grid4 = grid4;
    this.grid5 = grid5;
    this.grid6 = grid6;
    this.grid7 = grid7;
    this.grid8 = grid8;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTop = viewTop;
    this.viewTwo = viewTwo;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static InstagramLoadingStateLayoutBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static InstagramLoadingStateLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root, which is
    // what bind needs; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.instagram_loading_state_layout, parent, false);
    // When attaching, parent must be non-null or addView throws a NullPointerException; with
    // false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The card lookups run from grid1 to grid8 and then viewOne, viewThree, viewTop and viewTwo; id
   * tracks the current lookup so the failure path can name it.
   */
  public static InstagramLoadingStateLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.grid1;
      CardView grid1 = ViewBindings.findChildViewById(rootView, id);
      if (grid1 == null) {
        break missingId;
      }

      id = R.id.grid2;
      CardView grid2 = ViewBindings.findChildViewById(rootView, id);
      if (grid2 == null) {
        break missingId;
      }

      id = R.id.grid3;
      CardView grid3 = ViewBindings.findChildViewById(rootView, id);
      if (grid3 == null) {
        break missingId;
      }

      id = R.id.grid4;
      CardView grid4 = ViewBindings.findChildViewById(rootView, id);
      if (grid4 == null) {
        break missingId;
      }

      id = R.id.grid5;
      CardView grid5 = ViewBindings.findChildViewById(rootView, id);
      if (grid5 == null) {
        break missingId;
      }

      id = R.id.grid6;
      CardView grid6 = ViewBindings.findChildViewById(rootView, id);
      if (grid6 == null) {
        break missingId;
      }

      id = R.id.grid7;
      CardView grid7 = ViewBindings.findChildViewById(rootView, id);
      if (grid7 == null) {
        break missingId;
      }

      id = R.id.grid8;
      CardView grid8 = ViewBindings.findChildViewById(rootView, id);
      if (grid8 == null) {
        break missingId;
      }

      id = R.id.viewOne;
      CardView viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.viewThree;
      CardView viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.viewTop;
      CardView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.viewTwo;
      CardView viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The cast assumes the root is a ShimmerFrameLayout; a root of any other type throws
      // ClassCastException here, after every child has been found.
      return new InstagramLoadingStateLayoutBinding((ShimmerFrameLayout) rootView, grid1, grid2,
          grid3, grid4, grid5, grid6, grid7, grid8, viewOne, viewThree, viewTop, viewTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
