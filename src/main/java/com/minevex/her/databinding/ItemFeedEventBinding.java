/*
 * Binds item_feed_event, a LinearLayout root holding an attendee RecyclerView, an attend
 * ImageView, a menu ImageButton, a date TextView, an AspectRatioImageView and a title TextView.
 * inflate hands the new tree to bind. bind resolves six ids in a fixed order and constructs the
 * holder only when all six are present, otherwise it throws naming the first one absent.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.imageview.AspectRatioImageView;
import com.minevex.her.R;

public final class ItemFeedEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView attendeeList;

  @NonNull
  public final ImageView btnAttend;

  @NonNull
  public final ImageButton btnMenuMore;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final AspectRatioImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  private ItemFeedEventBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attendeeList, @NonNull ImageView btnAttend,
      @NonNull ImageButton btnMenuMore, @NonNull TextView itemDate,
      @NonNull AspectRatioImageView itemImage, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.attendeeList = attendeeList;
    this.btnAttend = btnAttend;
    this.btnMenuMore = btnMenuMore;
    this.itemDate = itemDate;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout params. The
    // addView below attaches it only when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_feed_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedEventBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups follow field order: attendee list, attend button, menu button, date, image, then
    // title. For example, if item_date is missing, id holds R.id.item_date at the break, and
    // item_image and item_title are never looked up.
    missingId: {
      id = R.id.attendee_list;
      RecyclerView attendeeList = ViewBindings.findChildViewById(rootView, id);
      if (attendeeList == null) {
        break missingId;
      }

      id = R.id.btn_attend;
      ImageView btnAttend = ViewBindings.findChildViewById(rootView, id);
      if (btnAttend == null) {
        break missingId;
      }

      // The same id name btn_menu_more is also bound in the comment row binding. Each lookup
      // searches only its own layout's tree, so the two do not collide.
      id = R.id.btn_menu_more;
      ImageButton btnMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuMore == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_image;
      AspectRatioImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemFeedEventBinding((LinearLayout) rootView, attendeeList, btnAttend, btnMenuMore,
          itemDate, itemImage, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
