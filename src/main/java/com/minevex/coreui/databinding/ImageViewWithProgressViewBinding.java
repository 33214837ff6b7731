/*
 * Binds the image_view_with_progress_view layout, which inflate attaches to a required parent and
 * then binds with that parent as the root. bind finds a circular progress indicator, an image view
 * and three text views by id in a fixed order. It returns a binding only if all five exist.
 * Otherwise it turns the first missing id into its resource name and throws, and the later ids are
 * never checked.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.minevex.coreui.R;

public final class ImageViewWithProgressViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularProgressIndicator circularProgressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewNameAndAge;

  @NonNull
  public final TextView textViewPercentage;

  @NonNull
  public final TextView textViewTierType;

  private ImageViewWithProgressViewBinding(@NonNull View rootView, @NonNull CircularProgressIndicator circularProgressBar, @NonNull ImageView imageView, @NonNull TextView textViewNameAndAge, @NonNull TextView textViewPercentage, @NonNull TextView textViewTierType) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.imageView = imageView;
    this.textViewNameAndAge = textViewNameAndAge;
    this.textViewPercentage = textViewPercentage;
    this.textViewTierType = textViewTierType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewWithProgressViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.image_view_with_progress_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageViewWithProgressViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.circularProgressBar;
      // findChildViewById is generic, so if a view with this id has another type, the assignment
      // throws ClassCastException rather than the missing-view error.
      CircularProgressIndicator circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewNameAndAge;
      TextView textViewNameAndAge = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameAndAge == null) {
        break missingId;
      }

      id = R.id.textViewPercentage;
      TextView textViewPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textViewPercentage == null) {
        break missingId;
      }

      id = R.id.textViewTierType;
      TextView textViewTierType = ViewBindings.findChildViewById(rootView, id);
      if (textViewTierType == null) {
        break missingId;
      }

      return new ImageViewWithProgressViewBinding(rootView, circularProgressBar, imageView, textViewNameAndAge, textViewPercentage, textViewTierType);
    }
    // For example, if the progress bar and image view are found but textViewNameAndAge is not, id
    // equals R.id.textViewNameAndAge and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
