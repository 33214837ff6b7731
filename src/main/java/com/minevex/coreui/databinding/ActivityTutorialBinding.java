/*
 * View binding for the tutorial activity layout, whose root is a ConstraintLayout holding one
 * ViewPager2. Both inflate overloads inflate without attaching, optionally add the root to the
 * parent, and then call bind. bind looks up the pager by id and throws a NullPointerException
 * naming the id if the pager is missing.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.minevex.coreui.R;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 tutorialViewPager;

  private ActivityTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 tutorialViewPager) {
    this.rootView = rootView;
    this.tutorialViewPager = tutorialViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout parameters have nothing to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters; attachment happens separately below,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tutorialViewPager;
      // Searches the root's children for the id and returns null if none matches.
      ViewPager2 tutorialViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialViewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityTutorialBinding((ConstraintLayout) rootView, tutorialViewPager);
    }
    // Reached only through the break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
