/*
 * Wraps the dialog_match_rainbow layout so callers get typed references to its views instead of
 * looking them up by id. Callers get an instance from inflate, which builds the view tree and
 * passes its root to bind, or they call bind directly on a tree inflated elsewhere. bind looks up
 * fourteen child ids in a fixed order. It either returns a binding whose fields are all set, or
 * throws a NullPointerException naming the first id it could not find. The root must be a
 * MotionLayout, and it is exposed twice: through getRoot and through matchDialogMotionLayout.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.minevex.her.R;

public final class DialogMatchRainbowBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as matchDialogMotionLayout, because bind passes the
   * root view for both constructor arguments.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final TextView matchDialogAskText;

  @NonNull
  public final ImageView matchDialogCloseButton;

  @NonNull
  public final EditText matchDialogEditText;

  @NonNull
  public final RecyclerView matchDialogIcebreakerList;

  @NonNull
  public final ConstraintLayout matchDialogInputLayout;

  @NonNull
  public final TextView matchDialogMatchText;

  /**
   * Not a child lookup: bind sets this to the root view itself, so it and getRoot() refer to one
   * MotionLayout instance.
   */
  @NonNull
  public final MotionLayout matchDialogMotionLayout;

  @NonNull
  public final ImageView matchDialogProfileImage;

  @NonNull
  public final TextView matchDialogProfileName;

  @NonNull
  public final TextView matchDialogProfilePronoun;

  @NonNull
  public final ProgressBar matchDialogProgressIndicator;

  @NonNull
  public final LottieAnimationView matchDialogRainbow;

  @NonNull
  public final ImageView matchDialogSendButton;

  @NonNull
  public final LottieAnimationView matchDialogSparkles;

  @NonNull
  public final ImageView matchDialogVerifiedBadge;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * all fields are final and keep these references for the binding's lifetime.
   */
  private DialogMatchRainbowBinding(@NonNull MotionLayout rootView,
      @NonNull TextView matchDialogAskText, @NonNull ImageView matchDialogCloseButton,
      @NonNull EditText matchDialogEditText, @NonNull RecyclerView matchDialogIcebreakerList,
      @NonNull ConstraintLayout matchDialogInputLayout, @NonNull TextView matchDialogMatchText,
      @NonNull MotionLayout matchDialogMotionLayout, @NonNull ImageView matchDialogProfileImage,
      @NonNull TextView matchDialogProfileName, @NonNull TextView matchDialogProfilePronoun,
      @NonNull ProgressBar matchDialogProgressIndicator,
      @NonNull LottieAnimationView matchDialogRainbow, @NonNull ImageView matchDialogSendButton,
      @NonNull LottieAnimationView matchDialogSparkles,
      @NonNull ImageView matchDialogVerifiedBadge) {
    this.rootView = rootView;
    this.matchDialogAskText = matchDialogAskText;
    this.matchDialogCloseButton = matchDialogCloseButton;
    this.matchDialogEditText = matchDialogEditText;
    this.matchDialogIcebreakerList = matchDialogIcebreakerList;
    this.matchDialogInputLayout = matchDialogInputLayout;
    this.matchDialogMatchText = matchDialogMatchText;
    this.matchDialogMotionLayout = matchDialogMotionLayout;
    this.matchDialogProfileImage = matchDialogProfileImage;
    this.matchDialogProfileName = matchDialogProfileName;
    this.matchDialogProfilePronoun = matchDialogProfilePronoun;
    this.matchDialogProgressIndicator = matchDialogProgressIndicator;
    this.matchDialogRainbow = matchDialogRainbow;
    this.matchDialogSendButton = matchDialogSendButton;
    this.matchDialogSparkles = matchDialogSparkles;
    this.matchDialogVerifiedBadge = matchDialogVerifiedBadge;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static DialogMatchRainbowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchRainbowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which bind
    // needs; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_match_rainbow, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after the tree has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogMatchRainbowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id holds
    // exactly the one that failed; for example, if matchDialogEditText is absent, the first two
    // lookups succeed, id is R.id.matchDialogEditText, and the later lookups never run.
    missingId: {
      id = R.id.matchDialogAskText;
      TextView matchDialogAskText = ViewBindings.findChildViewById(rootView, id);
      if (matchDialogAskText == null) {
        break missingId;
      }

      id = R.id.matchDialogCloseButton;
      ImageView matchDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (matchDialogCloseButton == null) {
        break missingId;
      }

      id = R.id.matchDialogEditText;
      EditText matchDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (matchDialogEditText == null) {
        break missingId;
      }

      id = R.id.matchDialogIcebreakerList;
      RecyclerView matchDialogIcebreakerList = ViewBindings.findChildViewById(rootView, id);
      if (matchDialogIcebreakerList == null) {
        break missingId;
      }

      id = R.id.matchDialogInputLayout;
      ConstraintLayout matchDialogInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchDialogInputLayout == null) {
        break missingId;
      }

      id = R.id.matchDialogMatchText;
      TextView matchDialogMatchText = ViewBindings.findChildViewById(rootView, id);
      if (matchDialogMatchText == null) {
        break missingId;
      }

      // The root cast is reached only after the first six lookups succeed; if the root is not a
      // MotionLayout it throws ClassCastException rather than the missing-view
      // NullPointerException.
      MotionLayout matchDialogMotionLayout = (MotionLayout) rootView;

      id = R.id.matchDialogProfileImage;
      ImageView matchDialogProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (matchDialogProfileImage == null) {
        break missingId;
      }

      id = R.id.matchDialogProfileName;
      TextView matchDialogProfileName = ViewBindings.findChildViewById(rootView, id);
      if (matchDialogProfileName == null) {
        break missingId;
      }

      id = R.id.matchDialogProfilePronoun;
      TextView matchDialogProfilePronoun = ViewBindings.findChildViewById(rootView, id);
      if (matchDialogProfilePronoun == null) {
        break missingId;
      }

      id = R.id.matchDialogProgressIndicator;
      ProgressBar matchDialogProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (matchDialogProgressIndicator == null) {
        break missingId;
      }

      id = R.id.matchDialogRainbow;
      LottieAnimationView matchDialogRainbow = ViewBindings.findChildViewById(rootView, id);
      if (matchDialogRainbow == null) {
        break missingId;
      }

      id = R.id.matchDialogSendButton;
      ImageView matchDialogSendButton = ViewBindings.findChildViewById(rootView, id);
      if (matchDialogSendButton == null) {
        break missingId;
      }

      id = R.id.matchDialogSparkles;
      LottieAnimationView matchDialogSparkles = ViewBindings.findChildViewById(rootView, id);
      if (matchDialogSparkles == null) {
        break missingId;
      }

      id = R.id.matchDialogVerifiedBadge;
      ImageView matchDialogVerifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (matchDialogVerifiedBadge == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views, so every field of the new
      // binding honours its @NonNull annotation.
      return new DialogMatchRainbowBinding((MotionLayout) rootView, matchDialogAskText,
          matchDialogCloseButton, matchDialogEditText, matchDialogIcebreakerList,
          matchDialogInputLayout, matchDialogMatchText, matchDialogMotionLayout,
          matchDialogProfileImage, matchDialogProfileName, matchDialogProfilePronoun,
          matchDialogProgressIndicator, matchDialogRainbow, matchDialogSendButton,
          matchDialogSparkles, matchDialogVerifiedBadge);
    }
    // Turns the failed numeric id into its resource name, of the form package:id/entry, so the
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup always surfaces as this exception and never as a null return, so callers
    // cannot receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
