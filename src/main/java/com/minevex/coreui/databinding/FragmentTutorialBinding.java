/*
 * View binding for the tutorial fragment layout: a ConstraintLayout root with an archive button,
 * two images, a button and two text views. The inflate overloads inflate the layout unattached,
 * optionally add it to the parent, and then bind the root. bind looks up the six views in a fixed
 * order and stops at the first one it cannot find. It then throws a NullPointerException naming
 * that view's id.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;
import com.minevex.coreui.views.ArchiveConversationButton;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArchiveConversationButton tutorialArchiveButton;

  @NonNull
  public final ImageView tutorialBodyImage;

  @NonNull
  public final Button tutorialButton;

  @NonNull
  public final ImageView tutorialIconImage;

  @NonNull
  public final TextView tutorialSubtitleText;

  @NonNull
  public final TextView tutorialTitleText;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull ArchiveConversationButton tutorialArchiveButton, @NonNull ImageView tutorialBodyImage, @NonNull Button tutorialButton, @NonNull ImageView tutorialIconImage, @NonNull TextView tutorialSubtitleText, @NonNull TextView tutorialTitleText) {
    this.rootView = rootView;
    this.tutorialArchiveButton = tutorialArchiveButton;
    this.tutorialBodyImage = tutorialBodyImage;
    this.tutorialButton = tutorialButton;
    this.tutorialIconImage = tutorialIconImage;
    this.tutorialSubtitleText = tutorialSubtitleText;
    this.tutorialTitleText = tutorialTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only resolves layout parameters; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so when a lookup breaks out, it still names the view
    // that was missing.
    missingId: {
      id = R.id.tutorialArchiveButton;
      ArchiveConversationButton tutorialArchiveButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialArchiveButton == null) {
        break missingId;
      }

      id = R.id.tutorialBodyImage;
      ImageView tutorialBodyImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialBodyImage == null) {
        break missingId;
      }

      id = R.id.tutorialButton;
      // Reaching this lookup means the archive button and body image were both found; if the
      // button is missing, id is R.id.tutorialButton and the message names it.
      Button tutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialButton == null) {
        break missingId;
      }

      id = R.id.tutorialIconImage;
      ImageView tutorialIconImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialIconImage == null) {
        break missingId;
      }

      id = R.id.tutorialSubtitleText;
      TextView tutorialSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSubtitleText == null) {
        break missingId;
      }

      id = R.id.tutorialTitleText;
      TextView tutorialTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitleText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root must be a ConstraintLayout
      // for the cast.
      return new FragmentTutorialBinding((ConstraintLayout) rootView, tutorialArchiveButton, tutorialBodyImage, tutorialButton, tutorialIconImage, tutorialSubtitleText, tutorialTitleText);
    }
    // Only the first missing view is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
