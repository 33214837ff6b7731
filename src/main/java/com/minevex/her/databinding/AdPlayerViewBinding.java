/*
 * Binds the ad player control layout to typed fields. Under a FrameLayout root it holds duration
 * and position labels, play, pause, replay and fullscreen controls, and an ExoPlayer
 * DefaultTimeBar. inflate loads R.layout.ad_player_view and passes the root to bind. bind looks up
 * all seven controls in a fixed order and either returns a binding holding all of them or throws,
 * naming the first missing ID.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.minevex.her.R;

/**
 * Play and pause are two separate required buttons, so bind fails if the layout declares only one
 * of them.
 */
public final class AdPlayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFullscreen;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * The field type is the ExoPlayer DefaultTimeBar, so the layout must declare that class, or a
   * subclass, under exo_progress.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoReplay;

  private AdPlayerViewBinding(@NonNull FrameLayout rootView, @NonNull TextView exoDuration,
      @NonNull ImageView exoFullscreen, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView exoReplay) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFullscreen = exoFullscreen;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoReplay = exoReplay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent here, so the returned root is the FrameLayout itself.
    // Attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.ad_player_view, parent, false);
    if (attachToParent) {
      // With a null parent this call throws NullPointerException, so callers that pass true must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPlayerViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen;
      ImageView exoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The generic lookup casts the found view to DefaultTimeBar on assignment. A view with this
      // ID but another class throws ClassCastException instead of being reported as missing.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_replay;
      ImageView exoReplay = ViewBindings.findChildViewById(rootView, id);
      if (exoReplay == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another top-level class fails here after
      // all seven children were found.
      return new AdPlayerViewBinding((FrameLayout) rootView, exoDuration, exoFullscreen, exoPause,
          exoPlay, exoPosition, exoProgress, exoReplay);
    }
    // If, say, exo_play and exo_replay are both absent, exo_play is reported because it is checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
