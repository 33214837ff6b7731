/*
 * Binds the image picker screen, whose root is a LinearLayout, to typed fields: a toolbar, an
 * image RecyclerView, a reload button and several FrameLayout wrappers. inflate creates the layout
 * and hands its root to bind. bind resolves all eight children by id in order and builds the
 * instance only when each one exists; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ActivityImagePickerBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout errorLoggingInWrapper;

  @NonNull
  public final FrameLayout facebookLoadErrorWrapper;

  /**
   * Its layout id is image_list, not imageList, so renaming the field does not change the id that
   * bind looks up, and renaming the id does not change the field.
   */
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final FrameLayout imageListLoadingWrapper;

  @NonNull
  public final FrameLayout imageListWrapper;

  @NonNull
  public final FrameLayout imagesEmptyWrapper;

  @NonNull
  public final Button reloadFacebookButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind with all eight views present.
   */
  private ActivityImagePickerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout errorLoggingInWrapper, @NonNull FrameLayout facebookLoadErrorWrapper,
      @NonNull RecyclerView imageList, @NonNull FrameLayout imageListLoadingWrapper,
      @NonNull FrameLayout imageListWrapper, @NonNull FrameLayout imagesEmptyWrapper,
      @NonNull Button reloadFacebookButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorLoggingInWrapper = errorLoggingInWrapper;
    this.facebookLoadErrorWrapper = facebookLoadErrorWrapper;
    this.imageList = imageList;
    this.imageListLoadingWrapper = imageListLoadingWrapper;
    this.imageListWrapper = imageListWrapper;
    this.imagesEmptyWrapper = imagesEmptyWrapper;
    this.reloadFacebookButton = reloadFacebookButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; with attachToParent true, the root is added
    // by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated root with these ids; it must be a LinearLayout, or the cast at
   * the end throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static ActivityImagePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is stored before each lookup so that the break leaves it on the first view not found,
      // for example facebookLoadErrorWrapper when only errorLoggingInWrapper exists.
      id = R.id.errorLoggingInWrapper;
      FrameLayout errorLoggingInWrapper = ViewBindings.findChildViewById(rootView, id);
      if (errorLoggingInWrapper == null) {
        break missingId;
      }

      id = R.id.facebookLoadErrorWrapper;
      FrameLayout facebookLoadErrorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoadErrorWrapper == null) {
        break missingId;
      }

      // The only lookup here whose id differs from the field name; if this view is missing, the
      // exception reports image_list.
      id = R.id.image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.imageListLoadingWrapper;
      FrameLayout imageListLoadingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageListLoadingWrapper == null) {
        break missingId;
      }

      id = R.id.imageListWrapper;
      FrameLayout imageListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageListWrapper == null) {
        break missingId;
      }

      id = R.id.imagesEmptyWrapper;
      FrameLayout imagesEmptyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imagesEmptyWrapper == null) {
        break missingId;
      }

      id = R.id.reloadFacebookButton;
      Button reloadFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadFacebookButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast comes last.
      return new ActivityImagePickerBinding((LinearLayout) rootView, errorLoggingInWrapper,
          facebookLoadErrorWrapper, imageList, imageListLoadingWrapper, imageListWrapper,
          imagesEmptyWrapper, reloadFacebookButton, toolbar);
    }
    // getResourceName gives the readable id name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
