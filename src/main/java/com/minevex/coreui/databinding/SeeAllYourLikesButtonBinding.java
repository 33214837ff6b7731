/*
 * Binds the "see all your likes" layout, which is inflated directly into a caller-supplied parent
 * so that the parent serves as root. inflate attaches the layout's views to that parent and then
 * calls bind on the parent. bind resolves four required children, two images and two texts, by id
 * in a fixed order and keeps them in final fields. If any id is not found, no binding is made and
 * a NullPointerException carries that view's resource name.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class SeeAllYourLikesButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowRightImageView;

  @NonNull
  public final TextView seeAllYourLikesSubtitleText;

  @NonNull
  public final TextView seeAllYourLikesTextView;

  @NonNull
  public final ImageView seeYourLikesBubblesImageView;

  private SeeAllYourLikesButtonBinding(@NonNull View rootView,
      @NonNull ImageView arrowRightImageView, @NonNull TextView seeAllYourLikesSubtitleText,
      @NonNull TextView seeAllYourLikesTextView, @NonNull ImageView seeYourLikesBubblesImageView) {
    this.rootView = rootView;
    this.arrowRightImageView = arrowRightImageView;
    this.seeAllYourLikesSubtitleText = seeAllYourLikesSubtitleText;
    this.seeAllYourLikesTextView = seeAllYourLikesTextView;
    this.seeYourLikesBubblesImageView = seeYourLikesBubblesImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeAllYourLikesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null at runtime despite the annotation, because it becomes the
    // binding's root; a null parent fails here instead of later inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the inflated views to parent, which is
    // why the binding is built from parent.
    inflater.inflate(R.layout.see_all_your_likes_button, parent);
    return bind(parent);
  }

  @NonNull
  public static SeeAllYourLikesButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: any failed lookup breaks to the throw below, with
    // id still set to the view that was not found.
    missingId: {
      id = R.id.arrowRightImageView;
      ImageView arrowRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightImageView == null) {
        break missingId;
      }

      id = R.id.seeAllYourLikesSubtitleText;
      TextView seeAllYourLikesSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (seeAllYourLikesSubtitleText == null) {
        break missingId;
      }

      id = R.id.seeAllYourLikesTextView;
      TextView seeAllYourLikesTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeAllYourLikesTextView == null) {
        break missingId;
      }

      id = R.id.seeYourLikesBubblesImageView;
      ImageView seeYourLikesBubblesImageView = ViewBindings.findChildViewById(rootView, id);
      if (seeYourLikesBubblesImageView == null) {
        break missingId;
      }

      return new SeeAllYourLikesButtonBinding(rootView, arrowRightImageView,
          seeAllYourLikesSubtitleText, seeAllYourLikesTextView, seeYourLikesBubblesImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
