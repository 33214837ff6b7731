/*
 * Binds R.layout.unlock_read_receipts, whose root is a CardView, to an ImageView and two TextViews
 * held in final fields. The inflate overloads create the tree and delegate to bind. bind resolves
 * the three children by id in a fixed order and builds the binding only when all are found,
 * otherwise throwing a NullPointerException naming the first absent id.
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

public final class UnlockReadReceiptsBinding implements ViewBinding {
  /**
   * Typed as CardView and returned by getRoot, so callers can use CardView methods on the root
   * without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewReadReceipts;

  @NonNull
  public final TextView textViewBodyUnlockReadReceipts;

  @NonNull
  public final TextView textViewTitle;

  private UnlockReadReceiptsBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewReadReceipts, @NonNull TextView textViewBodyUnlockReadReceipts,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewReadReceipts = imageViewReadReceipts;
    this.textViewBodyUnlockReadReceipts = textViewBodyUnlockReadReceipts;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockReadReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller decides where the
    // returned CardView goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockReadReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout params but never attaches; addView does that
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.unlock_read_receipts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockReadReceiptsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.imageViewReadReceipts;
      // The generic lookup result is cast on assignment, so a view with this id that is not an
      // ImageView throws ClassCastException.
      ImageView imageViewReadReceipts = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReadReceipts == null) {
        break missingId;
      }

      id = R.id.textViewBodyUnlockReadReceipts;
      TextView textViewBodyUnlockReadReceipts = ViewBindings.findChildViewById(rootView, id);
      if (textViewBodyUnlockReadReceipts == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      // The title is looked up last, so it is named in the message only when the image and body
      // were both found.
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if bind receives a root that is not a CardView, even when all
      // three children exist.
      return new UnlockReadReceiptsBinding((CardView) rootView, imageViewReadReceipts,
          textViewBodyUnlockReadReceipts, textViewTitle);
    }
    // id still holds the failed lookup when the break lands here. For example, a tree lacking only
    // textViewBodyUnlockReadReceipts passes the image check and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
