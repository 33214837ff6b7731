/*
 * Holds typed, final references to the seventeen views of the fragment_feed_event layout, rooted
 * in a NestedScrollView. The constructor is private, so instances come only from inflate or bind,
 * and both inflate overloads end in bind. bind resolves each id in a fixed order beneath the root
 * and stops at the first one that is absent, so a layout missing several views reports just one.
 * Once built, the fields never change and point at views in the inflated hierarchy.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.imageview.AspectRatioImageView;
import com.minevex.her.R;

public final class FragmentFeedEventBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView attendeeCount;

  @NonNull
  public final RecyclerView attendeeList;

  @NonNull
  public final ImageButton btnAttend;

  /**
   * Bound as a separate field next to btnAttend, so both ids must exist in the layout or bind
   * fails.
   */
  @NonNull
  public final RelativeLayout btnAttendLayout;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final RelativeLayout btnShareLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView eventLocationIcon;

  @NonNull
  public final TextView itemDate;

  /**
   * Typed as AspectRatioImageView, so the layout must declare that class for item_image. A plain
   * ImageView would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AspectRatioImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final Button purchaseTicketsButton;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final TextView whoIsAttending;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private FragmentFeedEventBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addressText, @NonNull TextView attendeeCount,
      @NonNull RecyclerView attendeeList, @NonNull ImageButton btnAttend,
      @NonNull RelativeLayout btnAttendLayout, @NonNull ImageButton btnShare,
      @NonNull RelativeLayout btnShareLayout, @NonNull TextView descriptionText,
      @NonNull ImageView eventLocationIcon, @NonNull TextView itemDate,
      @NonNull AspectRatioImageView itemImage, @NonNull TextView itemTitle,
      @NonNull ImageView profileImage, @NonNull TextView profileName,
      @NonNull Button purchaseTicketsButton, @NonNull TextView shareCount,
      @NonNull TextView whoIsAttending) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.attendeeCount = attendeeCount;
    this.attendeeList = attendeeList;
    this.btnAttend = btnAttend;
    this.btnAttendLayout = btnAttendLayout;
    this.btnShare = btnShare;
    this.btnShareLayout = btnShareLayout;
    this.descriptionText = descriptionText;
    this.eventLocationIcon = eventLocationIcon;
    this.itemDate = itemDate;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.purchaseTicketsButton = purchaseTicketsButton;
    this.shareCount = shareCount;
    this.whoIsAttending = whoIsAttending;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply only layout params for the root. When
    // requested, attaching is done below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feed_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedEventBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Worked case: address_text is present but attendee_count is not. id is set to
      // R.id.attendee_count, the null check breaks out, and the message names attendee_count even
      // if later views are also missing.
      id = R.id.address_text;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast at this assignment, so a view of the wrong class throws ClassCastException instead
      // of reaching the null check.
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.attendee_count;
      TextView attendeeCount = ViewBindings.findChildViewById(rootView, id);
      if (attendeeCount == null) {
        break missingId;
      }

      id = R.id.attendee_list;
      RecyclerView attendeeList = ViewBindings.findChildViewById(rootView, id);
      if (attendeeList == null) {
        break missingId;
      }

      id = R.id.btn_attend;
      ImageButton btnAttend = ViewBindings.findChildViewById(rootView, id);
      if (btnAttend == null) {
        break missingId;
      }

      id = R.id.btn_attend_layout;
      RelativeLayout btnAttendLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnAttendLayout == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_share_layout;
      RelativeLayout btnShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLayout == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.event_location_icon;
      ImageView eventLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventLocationIcon == null) {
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

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.purchaseTicketsButton;
      Button purchaseTicketsButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTicketsButton == null) {
        break missingId;
      }

      id = R.id.share_count;
      TextView shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.who_is_attending;
      TextView whoIsAttending = ViewBindings.findChildViewById(rootView, id);
      if (whoIsAttending == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all lookups. A bind call on a root
      // of another type passes every search and fails only at this point.
      return new FragmentFeedEventBinding((NestedScrollView) rootView, addressText, attendeeCount,
          attendeeList, btnAttend, btnAttendLayout, btnShare, btnShareLayout, descriptionText,
          eventLocationIcon, itemDate, itemImage, itemTitle, profileImage, profileName,
          purchaseTicketsButton, shareCount, whoIsAttending);
    }
    // Reached only through break. id still holds the last id tried, and getResourceName turns it
    // into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
