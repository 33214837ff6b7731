/*
 * Wraps the activity_edit_profile layout in one object that holds typed references to its named
 * views, plus a binding for the nested question item. Callers either inflate the layout through
 * inflate, which hands the new tree to bind, or pass an already inflated tree to bind directly.
 * bind looks up every required ID under the root in a fixed order. If all are found, it passes
 * them to the private constructor; otherwise it throws and names the first ID it could not find.
 * All fields are final, so the references never change after binding.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;
import com.minevex.her.profile.EditProfileView;
import com.minevex.her.profile.images.ProfileImagesRecycler;
import com.minevex.her.profile.pridepins.PridePinsView;

/**
 * Instances come only from bind because the constructor is private, so any instance a caller holds
 * has every field non-null.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; every public field below is a descendant found under
   * this view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bioContainer;

  @NonNull
  public final LinearLayout bioContentView;

  @NonNull
  public final TextView bioTextView;

  @NonNull
  public final TextView bioTitleView;

  @NonNull
  public final LinearLayout editProfileScrollableSection;

  @NonNull
  public final TextView editProfileTitleText;

  @NonNull
  public final EditProfileView editProfileView;

  @NonNull
  public final LinearLayout funFactEditLayout;

  @NonNull
  public final LinearLayout funFactsContainer;

  @NonNull
  public final LinearLayout identityContainer;

  @NonNull
  public final ProfileImagesRecycler imageRecyclerView;

  @NonNull
  public final FrameLayout pridePinsContainer;

  /**
   * Declared as a plain View, so a view of any class with this ID satisfies the lookup, and
   * callers get only the base View API on it.
   */
  @NonNull
  public final View pridePinsContainerOverlay;

  @NonNull
  public final FrameLayout pridePinsEmptyView;

  @NonNull
  public final PridePinsView pridePinsView;

  /**
   * Holds a binding for the included question item rather than the item view itself; reach the
   * item's root view through its getRoot.
   */
  @NonNull
  public final ItemProfileQuestionBinding questionsAddItemView;

  @NonNull
  public final LinearLayout questionsContainer;

  @NonNull
  public final TextView questionsMaximumLabel;

  @NonNull
  public final RecyclerView questionsRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the references in the order bind passes them. Many parameters share a type (several
   * LinearLayout and TextView), so swapping two in the call in bind would still compile but wire
   * the wrong view to a field.
   */
  private ActivityEditProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bioContainer, @NonNull LinearLayout bioContentView,
      @NonNull TextView bioTextView, @NonNull TextView bioTitleView,
      @NonNull LinearLayout editProfileScrollableSection, @NonNull TextView editProfileTitleText,
      @NonNull EditProfileView editProfileView, @NonNull LinearLayout funFactEditLayout,
      @NonNull LinearLayout funFactsContainer, @NonNull LinearLayout identityContainer,
      @NonNull ProfileImagesRecycler imageRecyclerView, @NonNull FrameLayout pridePinsContainer,
      @NonNull View pridePinsContainerOverlay, @NonNull FrameLayout pridePinsEmptyView,
      @NonNull PridePinsView pridePinsView, @NonNull ItemProfileQuestionBinding questionsAddItemView,
      @NonNull LinearLayout questionsContainer, @NonNull TextView questionsMaximumLabel,
      @NonNull RecyclerView questionsRecyclerView, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bioContainer = bioContainer;
    this.bioContentView = bioContentView;
    this.bioTextView = bioTextView;
    this.bioTitleView = bioTitleView;
    this.editProfileScrollableSection = editProfileScrollableSection;
    this.editProfileTitleText = editProfileTitleText;
    this.editProfileView = editProfileView;
    this.funFactEditLayout = funFactEditLayout;
    this.funFactsContainer = funFactsContainer;
    this.identityContainer = identityContainer;
    this.imageRecyclerView = imageRecyclerView;
    this.pridePinsContainer = pridePinsContainer;
    this.pridePinsContainerOverlay = pridePinsContainerOverlay;
    this.pridePinsEmptyView = pridePinsEmptyView;
    this.pridePinsView = pridePinsView;
    this.questionsAddItemView = questionsAddItemView;
    this.questionsContainer = questionsContainer;
    this.questionsMaximumLabel = questionsMaximumLabel;
    this.questionsRecyclerView = questionsRecyclerView;
    this.scrollView = scrollView;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object bind received, already typed as CoordinatorLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must not be null,
   * because this method itself calls parent.addView.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent. A
    // non-null parent is still used to build fitting layout params for that root.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root, which bind needs,
    // and adds it as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. The root must be a CoordinatorLayout, or
   * the cast in the last step throws ClassCastException. A required ID that resolves to a view of
   * the wrong class throws ClassCastException at its assignment, and an ID with no match throws
   * the NullPointerException at the end.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
    // and returns null when nothing matches. The lookups run in a fixed order, so only the first
    // missing view is reported: if both bioTextView and toolbar are absent, the message names
    // bioTextView.
    missingId: {
      id = R.id.bioContainer;
      LinearLayout bioContainer = ViewBindings.findChildViewById(rootView, id);
      if (bioContainer == null) {
        break missingId;
      }

      id = R.id.bioContentView;
      LinearLayout bioContentView = ViewBindings.findChildViewById(rootView, id);
      if (bioContentView == null) {
        break missingId;
      }

      id = R.id.bioTextView;
      TextView bioTextView = ViewBindings.findChildViewById(rootView, id);
      if (bioTextView == null) {
        break missingId;
      }

      id = R.id.bioTitleView;
      TextView bioTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bioTitleView == null) {
        break missingId;
      }

      id = R.id.editProfileScrollableSection;
      LinearLayout editProfileScrollableSection = ViewBindings.findChildViewById(rootView, id);
      if (editProfileScrollableSection == null) {
        break missingId;
      }

      id = R.id.editProfileTitleText;
      TextView editProfileTitleText = ViewBindings.findChildViewById(rootView, id);
      if (editProfileTitleText == null) {
        break missingId;
      }

      id = R.id.editProfileView;
      EditProfileView editProfileView = ViewBindings.findChildViewById(rootView, id);
      if (editProfileView == null) {
        break missingId;
      }

      id = R.id.funFactEditLayout;
      LinearLayout funFactEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (funFactEditLayout == null) {
        break missingId;
      }

      id = R.id.funFactsContainer;
      LinearLayout funFactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (funFactsContainer == null) {
        break missingId;
      }

      id = R.id.identityContainer;
      LinearLayout identityContainer = ViewBindings.findChildViewById(rootView, id);
      if (identityContainer == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      ProfileImagesRecycler imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.pridePinsContainer;
      FrameLayout pridePinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pridePinsContainer == null) {
        break missingId;
      }

      id = R.id.pridePinsContainerOverlay;
      View pridePinsContainerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pridePinsContainerOverlay == null) {
        break missingId;
      }

      id = R.id.pridePinsEmptyView;
      FrameLayout pridePinsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (pridePinsEmptyView == null) {
        break missingId;
      }

      id = R.id.pridePinsView;
      PridePinsView pridePinsView = ViewBindings.findChildViewById(rootView, id);
      if (pridePinsView == null) {
        break missingId;
      }

      id = R.id.questionsAddItemView;
      View questionsAddItemView = ViewBindings.findChildViewById(rootView, id);
      if (questionsAddItemView == null) {
        break missingId;
      }
      // The nested item is bound right after its view is found, before the remaining lookups; if
      // that call throws, the checks below never run.
      ItemProfileQuestionBinding questionsAddItemBinding = ItemProfileQuestionBinding.bind(questionsAddItemView);

      id = R.id.questionsContainer;
      LinearLayout questionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionsContainer == null) {
        break missingId;
      }

      id = R.id.questionsMaximumLabel;
      TextView questionsMaximumLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionsMaximumLabel == null) {
        break missingId;
      }

      id = R.id.questionsRecyclerView;
      RecyclerView questionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLayout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root cast comes last, so a root of
      // another type fails here even though all children were found.
      return new ActivityEditProfileBinding((CoordinatorLayout) rootView, bioContainer,
          bioContentView, bioTextView, bioTitleView, editProfileScrollableSection,
          editProfileTitleText, editProfileView, funFactEditLayout, funFactsContainer,
          identityContainer, imageRecyclerView, pridePinsContainer, pridePinsContainerOverlay,
          pridePinsEmptyView, pridePinsView, questionsAddItemBinding, questionsContainer,
          questionsMaximumLabel, questionsRecyclerView, scrollView, swipeToRefreshLayout, toolbar);
    }
    // id still holds the ID that was being looked up when the block was left; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception also propagates out of inflate, so a layout missing any required ID fails
    // when the tree is bound rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
