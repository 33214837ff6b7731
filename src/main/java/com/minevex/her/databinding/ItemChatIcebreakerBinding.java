/*
 * Binds a chat icebreaker item: a single text view inside a FrameLayout root. inflate creates the
 * item and hands it to bind, which checks for that one child and throws if it is absent.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.her.R;

public final class ItemChatIcebreakerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chatIcebreakerText;

  /**
   * Private; bind is the only caller and passes a checked, non-null text view.
   */
  private ItemChatIcebreakerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chatIcebreakerText) {
    this.rootView = rootView;
    this.chatIcebreakerText = chatIcebreakerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatIcebreakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the returned item detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatIcebreakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters, then added only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_icebreaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatIcebreakerBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block or id variable is needed. The constant is used
    // directly both in the search and in the error below.
    TextView chatIcebreakerText = ViewBindings.findChildViewById(rootView, R.id.chatIcebreakerText);
    if (chatIcebreakerText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.chatIcebreakerText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout throws ClassCastException here, after the child check has
    // passed.
    return new ItemChatIcebreakerBinding((FrameLayout) rootView, chatIcebreakerText);
  }
}
