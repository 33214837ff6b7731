/*
 * Binds the edit_top_artists_container layout, whose root is itself an EditTopArtistsContainer,
 * and exposes that root and its eleven child views as typed fields. Both inflate overloads lead
 * into bind. bind first takes the root directly and then looks up each child in a fixed order. It
 * calls the private constructor only when every child is found, and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.profile.EditTopArtistsContainer;

import io.supercharge.shimmerlayout.ShimmerLayout;

import org.apmem.tools.layouts.FlowLayout;

public final class EditTopArtistsContainerBinding implements ViewBinding {
  /**
   * Holds the same object as editProfileTopArtistsContainer, because bind passes the root view for
   * both; getRoot returns it typed as EditTopArtistsContainer.
   */
  @NonNull
  private final EditTopArtistsContainer rootView;

  /**
   * The layout's root carries this ID, so it cannot be found by a child lookup; bind takes it from
   * the root argument instead.
   */
  @NonNull
  public final EditTopArtistsContainer editProfileTopArtistsContainer;

  @NonNull
  public final TextView editTopArtistsAccountName;

  @NonNull
  public final TextView editTopArtistsConnectButton;

  @NonNull
  public final TextView editTopArtistsEmptyLabel;

  @NonNull
  public final FlowLayout editTopArtistsFlowLayout;

  @NonNull
  public final ImageView editTopArtistsIcon;

  @NonNull
  public final ImageView editTopArtistsIllustration;

  @NonNull
  public final ShimmerLayout editTopArtistsLoadingAnimation;

  @NonNull
  public final TextView editTopArtistsRefreshButton;

  @NonNull
  public final TextView editTopArtistsRefreshLabel;

  @NonNull
  public final TextView editTopArtistsTitle;

  @NonNull
  public final TextView editTopArtistsUnlinkButton;

  /**
   * Private, so only bind can create an instance, and it does so after every child lookup has
   * returned a view.
   */
  private EditTopArtistsContainerBinding(@NonNull EditTopArtistsContainer rootView,
      @NonNull EditTopArtistsContainer editProfileTopArtistsContainer,
      @NonNull TextView editTopArtistsAccountName,
      @NonNull TextView editTopArtistsConnectButton, @NonNull TextView editTopArtistsEmptyLabel,
      @NonNull FlowLayout editTopArtistsFlowLayout, @NonNull ImageView editTopArtistsIcon,
      @NonNull ImageView editTopArtistsIllustration,
      @NonNull ShimmerLayout editTopArtistsLoadingAnimation,
      @NonNull TextView editTopArtistsRefreshButton,
      @NonNull TextView editTopArtistsRefreshLabel, @NonNull TextView editTopArtistsTitle,
      @NonNull TextView editTopArtistsUnlinkButton) {
    this.rootView = rootView;
    this.editProfileTopArtistsContainer = editProfileTopArtistsContainer;
    this.editTopArtistsAccountName = editTopArtistsAccountName;
    this.editTopArtistsConnectButton = editTopArtistsConnectButton;
    this.editTopArtistsEmptyLabel = editTopArtistsEmptyLabel;
    this.editTopArtistsFlowLayout = editTopArtistsFlowLayout;
    this.editTopArtistsIcon = editTopArtistsIcon;
    this.editTopArtistsIllustration = editTopArtistsIllustration;
    this.editTopArtistsLoadingAnimation = editTopArtistsLoadingAnimation;
    this.editTopArtistsRefreshButton = editTopArtistsRefreshButton;
    this.editTopArtistsRefreshLabel = editTopArtistsRefreshLabel;
    this.editTopArtistsTitle = editTopArtistsTitle;
    this.editTopArtistsUnlinkButton = editTopArtistsUnlinkButton;
  }

  @Override
  @NonNull
  public EditTopArtistsContainer getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout associated with this binding.
   */
  @NonNull
  public static EditTopArtistsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout associated with this binding.
   *
   * @param attachToParent When true, the inflated hierarchy will be attached to the provided
   * {@link ViewGroup} parent.
   */
  @NonNull
  public static EditTopArtistsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the EditTopArtistsContainer root itself, which bind
    // needs to cast; attaching is done afterwards, and a true attachToParent needs a non-null
    // parent for that addView call.
    View root = inflater.inflate(R.layout.edit_top_artists_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the views in the associated layout of this binding.
   *
   * @param rootView The root view of the inflated layout.
   */
  @NonNull
  public static EditTopArtistsContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed child lookup breaks out of this block with id holding the ID just tried, which the
    // code after the block reports by name.
    missingId: {
      // findChildViewById skips the view it is given and searches only below it, so the root is
      // cast directly; a root of another class throws ClassCastException here, before any lookup,
      // instead of the missing-view exception.
      EditTopArtistsContainer editProfileTopArtistsContainer = (EditTopArtistsContainer) rootView;

      id = R.id.editTopArtistsAccountName;
      TextView editTopArtistsAccountName = ViewBindings.findChildViewById(rootView, id);
      if (editTopArtistsAccountName == null) {
        break missingId;
      }

      id = R.id.editTopArtistsConnectButton;
      TextView editTopArtistsConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (editTopArtistsConnectButton == null) {
        break missingId;
      }

      id = R.id.editTopArtistsEmptyLabel;
      TextView editTopArtistsEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (editTopArtistsEmptyLabel == null) {
        break missingId;
      }

      id = R.id.editTopArtistsFlowLayout;
      FlowLayout editTopArtistsFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTopArtistsFlowLayout == null) {
        break missingId;
      }

      id = R.id.editTopArtistsIcon;
      ImageView editTopArtistsIcon = ViewBindings.findChildViewById(rootView, id);
      if (editTopArtistsIcon == null) {
        break missingId;
      }

      id = R.id.editTopArtistsIllustration;
      ImageView editTopArtistsIllustration = ViewBindings.findChildViewById(rootView, id);
      if (editTopArtistsIllustration == null) {
        break missingId;
      }

      id = R.id.editTopArtistsLoadingAnimation;
      // The generic return of findChildViewById is cast to ShimmerLayout at this assignment, so a
      // view with this ID but of another class throws ClassCastException rather than reaching the
      // null check.
      ShimmerLayout editTopArtistsLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (editTopArtistsLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.editTopArtistsRefreshButton;
      TextView editTopArtistsRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (editTopArtistsRefreshButton == null) {
        break missingId;
      }

      id = R.id.editTopArtistsRefreshLabel;
      TextView editTopArtistsRefreshLabel = ViewBindings.findChildViewById(rootView, id);
      if (editTopArtistsRefreshLabel == null) {
        break missingId;
      }

      id = R.id.editTopArtistsTitle;
      TextView editTopArtistsTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTopArtistsTitle == null) {
        break missingId;
      }

      id = R.id.editTopArtistsUnlinkButton;
      TextView editTopArtistsUnlinkButton = ViewBindings.findChildViewById(rootView, id);
      if (editTopArtistsUnlinkButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is cast again and passed twice,
      // once as the private root and once as editProfileTopArtistsContainer.
      return new EditTopArtistsContainerBinding((EditTopArtistsContainer) rootView,
          editProfileTopArtistsContainer, editTopArtistsAccountName,
          editTopArtistsConnectButton, editTopArtistsEmptyLabel, editTopArtistsFlowLayout,
          editTopArtistsIcon, editTopArtistsIllustration, editTopArtistsLoadingAnimation,
          editTopArtistsRefreshButton, editTopArtistsRefreshLabel, editTopArtistsTitle,
          editTopArtistsUnlinkButton);
    }
    // If the title is found but the unlink button is absent, id equals
    // R.id.editTopArtistsUnlinkButton here, and the message ends with that ID's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
