/*
 * Binds ten child views of the property_completion_item layout under a ConstraintLayout root: an
 * edit text, text views, two recycler views, a HeightPickerView and two HerTextInputLayout views.
 * Callers either inflate a fresh copy, adding it to a parent if they choose, or call bind on a
 * root that is already inflated. bind checks the IDs in a fixed order and throws on the first one
 * missing, so a binding is built only when all ten are present.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.views.HerTextInputLayout;
import com.minevex.coreui.views.ListPropertiesRecyclerView;
import com.minevex.her.R;
import com.minevex.her.util.ui.HeightPickerView;

public final class PropertyCompletionItemBinding implements ViewBinding {
  /**
   * The layout root, narrowed to ConstraintLayout by the cast in bind and returned with that type
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText completionBioEditText;

  @NonNull
  public final TextView completionBioLengthCount;

  @NonNull
  public final RecyclerView completionItemFunFactList;

  @NonNull
  public final HeightPickerView completionItemHeightPicker;

  @NonNull
  public final TextView completionItemHelpLink;

  @NonNull
  public final ImageView completionItemIcon;

  @NonNull
  public final TextView completionItemTitle;

  @NonNull
  public final ListPropertiesRecyclerView completionPropertyListView;

  @NonNull
  public final HerTextInputLayout textInputLayoutWhereDidYouGrowUp;

  @NonNull
  public final HerTextInputLayout textInputLayoutWhereYouCurrentlyLive;

  private PropertyCompletionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText completionBioEditText, @NonNull TextView completionBioLengthCount,
      @NonNull RecyclerView completionItemFunFactList,
      @NonNull HeightPickerView completionItemHeightPicker,
      @NonNull TextView completionItemHelpLink, @NonNull ImageView completionItemIcon,
      @NonNull TextView completionItemTitle,
      @NonNull ListPropertiesRecyclerView completionPropertyListView,
      @NonNull HerTextInputLayout textInputLayoutWhereDidYouGrowUp,
      @NonNull HerTextInputLayout textInputLayoutWhereYouCurrentlyLive) {
    this.rootView = rootView;
    this.completionBioEditText = completionBioEditText;
    this.completionBioLengthCount = completionBioLengthCount;
    this.completionItemFunFactList = completionItemFunFactList;
    this.completionItemHeightPicker = completionItemHeightPicker;
    this.completionItemHelpLink = completionItemHelpLink;
    this.completionItemIcon = completionItemIcon;
    this.completionItemTitle = completionItemTitle;
    this.completionPropertyListView = completionPropertyListView;
    this.textInputLayoutWhereDidYouGrowUp = textInputLayoutWhereDidYouGrowUp;
    this.textInputLayoutWhereYouCurrentlyLive = textInputLayoutWhereYouCurrentlyLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyCompletionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent and is attached
    // nowhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyCompletionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent is used only to build the root's layout parameters;
    // attaching is done below by hand, and the returned view is the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.property_completion_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyCompletionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. On the first null, id keeps that view's ID and control jumps
    // past the constructor to the throw. For example, if completionItemHelpLink is absent, id
    // stays R.id.completionItemHelpLink and the five later lookups never run.
    missingId: {
      id = R.id.completionBioEditText;
      EditText completionBioEditText = ViewBindings.findChildViewById(rootView, id);
      if (completionBioEditText == null) {
        break missingId;
      }

      id = R.id.completionBioLengthCount;
      TextView completionBioLengthCount = ViewBindings.findChildViewById(rootView, id);
      if (completionBioLengthCount == null) {
        break missingId;
      }

      id = R.id.completionItemFunFactList;
      RecyclerView completionItemFunFactList = ViewBindings.findChildViewById(rootView, id);
      if (completionItemFunFactList == null) {
        break missingId;
      }

      id = R.id.completionItemHeightPicker;
      // findChildViewById is generic, so its result is cast to HeightPickerView at this
      // assignment; a view with this ID of another class throws ClassCastException here instead of
      // breaking out.
      HeightPickerView completionItemHeightPicker = ViewBindings.findChildViewById(rootView, id);
      if (completionItemHeightPicker == null) {
        break missingId;
      }

      id = R.id.completionItemHelpLink;
      TextView completionItemHelpLink = ViewBindings.findChildViewById(rootView, id);
      if (completionItemHelpLink == null) {
        break missingId;
      }

      id = R.id.completionItemIcon;
      ImageView completionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (completionItemIcon == null) {
        break missingId;
      }

      id = R.id.completionItemTitle;
      TextView completionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (completionItemTitle == null) {
        break missingId;
      }

      id = R.id.completionPropertyListView;
      ListPropertiesRecyclerView completionPropertyListView = ViewBindings.findChildViewById(rootView, id);
      if (completionPropertyListView == null) {
        break missingId;
      }

      id = R.id.textInputLayoutWhereDidYouGrowUp;
      HerTextInputLayout textInputLayoutWhereDidYouGrowUp = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutWhereDidYouGrowUp == null) {
        break missingId;
      }

      id = R.id.textInputLayoutWhereYouCurrentlyLive;
      HerTextInputLayout textInputLayoutWhereYouCurrentlyLive = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutWhereYouCurrentlyLive == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is given a root of another
      // type, even after all ten children are found.
      return new PropertyCompletionItemBinding((ConstraintLayout) rootView, completionBioEditText,
          completionBioLengthCount, completionItemFunFactList, completionItemHeightPicker,
          completionItemHelpLink, completionItemIcon, completionItemTitle,
          completionPropertyListView, textInputLayoutWhereDidYouGrowUp,
          textInputLayoutWhereYouCurrentlyLive);
    }
    // Turns the ID left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
