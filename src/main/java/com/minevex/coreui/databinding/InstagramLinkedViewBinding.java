/*
 * Binds the views of the instagram_linked_view layout to typed fields so callers can reach them
 * without repeated lookups. inflate() inflates the layout into a required parent and then runs
 * bind() on that parent, which looks up eleven child IDs. One of them is an included layout whose
 * own children are bound through InstagramLoadingStateLayoutBinding. Every ID must be present: the
 * first one not found ends the bind with a NullPointerException that names its resource.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class InstagramLinkedViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind; getRoot returns it unchanged.
   */
  private final View rootView;

  public final Barrier barrierPhotoAmount;

  public final ImageView imageViewRefresh;

  /**
   * Kept as a nested binding rather than a raw View, so the shimmer placeholder's cards can be
   * reached through it.
   */
  public final InstagramLoadingStateLayoutBinding includeLoadingState;

  public final RecyclerView recyclerViewInstagram;

  public final View recyclerViewTopDivider;

  public final TextView textViewInstagramAccount;

  public final TextView textViewInstagramUnlinkedTitle;

  public final TextView textViewPhotoAmount;

  public final TextView textViewPhotosNotUpdated;

  public final TextView textViewRecentPhotos;

  public final TextView textViewTryAgainLater;

  private InstagramLinkedViewBinding(View rootView, Barrier barrierPhotoAmount,
      ImageView imageViewRefresh,
      InstagramLoadingStateLayoutBinding includeLoadingState,
      RecyclerView recyclerViewInstagram, View recyclerViewTopDivider,
      TextView textViewInstagramAccount,
      TextView textViewInstagramUnlinkedTitle, TextView textViewPhotoAmount,
      TextView textViewPhotosNotUpdated, TextView textViewRecentPhotos,
      TextView textViewTryAgainLater) {
    this.rootView = rootView;
    this.barrierPhotoAmount = barrierPhotoAmount;
    this.imageViewRefresh = imageViewRefresh;
    this.includeLoadingState = includeLoadingState;
    this.recyclerViewInstagram = recyclerViewInstagram;
    this.recyclerViewTopDivider = recyclerViewTopDivider;
    this.textViewInstagramAccount = textViewInstagramAccount;
    this.textViewInstagramUnlinkedTitle = textViewInstagramUnlinkedTitle;
    this.textViewPhotoAmount = textViewPhotoAmount;
    this.textViewPhotosNotUpdated = textViewPhotosNotUpdated;
    this.textViewRecentPhotos = textViewRecentPhotos;
    this.textViewTryAgainLater = textViewTryAgainLater;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InstagramLinkedViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The two-argument inflate attaches the layout to parent, so a null parent would leave bind
    // nothing to search; it is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.instagram_linked_view, parent);
    // The parent becomes the root of the returned binding, and lookups cover all of its children,
    // not only the ones just inflated.
    return bind(parent);
  }

  /**
   * Looks up each required view in a fixed order inside a labelled block; a lookup that returns
   * null breaks out with id still set to the failing ID, so the code after the block knows which
   * view is missing.
   */
  public static InstagramLinkedViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.barrierPhotoAmount;
      Barrier barrierPhotoAmount = ViewBindings.findChildViewById(rootView, id);
      if (barrierPhotoAmount == null) {
        break missingId;
      }

      id = R.id.imageViewRefresh;
      ImageView imageViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRefresh == null) {
        break missingId;
      }

      id = R.id.includeLoadingState;
      View includeLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (includeLoadingState == null) {
        break missingId;
      }
      // The included view is bound through its own binding, which throws by itself if any of its
      // twelve cards is missing, before the remaining IDs here are checked.
      InstagramLoadingStateLayoutBinding binding_includeLoadingState = InstagramLoadingStateLayoutBinding.bind(includeLoadingState);

      id = R.id.recyclerViewInstagram;
      RecyclerView recyclerViewInstagram = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInstagram == null) {
        break missingId;
      }

      id = R.id.recyclerViewTopDivider;
      View recyclerViewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopDivider == null) {
        break missingId;
      }

      id = R.id.textViewInstagramAccount;
      TextView textViewInstagramAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstagramAccount == null) {
        break missingId;
      }

      id = R.id.textViewInstagramUnlinkedTitle;
      TextView textViewInstagramUnlinkedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstagramUnlinkedTitle == null) {
        break missingId;
      }

      id = R.id.textViewPhotoAmount;
      TextView textViewPhotoAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhotoAmount == null) {
        break missingId;
      }

      id = R.id.textViewPhotosNotUpdated;
      TextView textViewPhotosNotUpdated = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhotosNotUpdated == null) {
        break missingId;
      }

      id = R.id.textViewRecentPhotos;
      TextView textViewRecentPhotos = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecentPhotos == null) {
        break missingId;
      }

      id = R.id.textViewTryAgainLater;
      TextView textViewTryAgainLater = ViewBindings.findChildViewById(rootView, id);
      if (textViewTryAgainLater == null) {
        break missingId;
      }

      return new InstagramLinkedViewBinding(rootView, barrierPhotoAmount, imageViewRefresh,
          binding_includeLoadingState, recyclerViewInstagram, recyclerViewTopDivider,
          textViewInstagramAccount, textViewInstagramUnlinkedTitle, textViewPhotoAmount,
          textViewPhotosNotUpdated, textViewRecentPhotos, textViewTryAgainLater);
    }
    // Example: if textViewPhotoAmount is absent, id still holds R.id.textViewPhotoAmount, and the
    // message ends with that resource's full name as Resources reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
