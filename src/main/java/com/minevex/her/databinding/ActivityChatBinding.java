/*
 * Holds typed references to every view the chat screen uses. These include the header image,
 * title, subtitle and verified badge, a sparkle animation, the message list, and the send bar with
 * its text field and its send, GIF and image buttons. There are also loading and unavailable-user
 * overlays. Two included sub-layouts are exposed as their own nested bindings rather than as plain
 * views. inflate creates the tree under the ChatView root and passes it to bind, which checks each
 * required child in a fixed order and either returns a full binding or throws naming the first
 * absent id.
 */
package com.minevex.her.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.minevex.her.R;
import com.minevex.her.chat.ChatView;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Typed as ChatView, so getRoot hands callers the custom root without a cast.
   */
  @NonNull
  private final ChatView rootView;

  @NonNull
  public final ImageView chatHeaderButton;

  @NonNull
  public final ImageView chatHeaderImage;

  @NonNull
  public final TextView chatHeaderSubtitle;

  @NonNull
  public final TextView chatHeaderTitle;

  @NonNull
  public final ImageView chatHeaderVerifiedImageView;

  @NonNull
  public final LottieAnimationView chatLottieAnimationSparkles;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final ImageView chatSendButton;

  @NonNull
  public final ChatView chatView;

  /**
   * A nested binding for an included layout, so its children are reached through this object
   * instead of being repeated as fields here.
   */
  @NonNull
  public final EmptyStateReMatchBinding includeEmptyStateReMatch;

  @NonNull
  public final UnlockReadReceiptsBinding includeUnlockReadReceipts;

  @NonNull
  public final FrameLayout loadingWrapper;

  @NonNull
  public final ImageView pickGifButton;

  @NonNull
  public final ImageView pickImageButton;

  @NonNull
  public final EditText sendMessageEditText;

  @NonNull
  public final LinearLayout sendMessagesBarWrapper;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout userUnavailableWrapper;

  /**
   * Private, so instances come only from bind, which has already checked every lookup for null.
   */
  private ActivityChatBinding(@NonNull ChatView rootView, @NonNull ImageView chatHeaderButton,
      @NonNull ImageView chatHeaderImage, @NonNull TextView chatHeaderSubtitle,
      @NonNull TextView chatHeaderTitle, @NonNull ImageView chatHeaderVerifiedImageView,
      @NonNull LottieAnimationView chatLottieAnimationSparkles,
      @NonNull RecyclerView chatRecyclerView, @NonNull ImageView chatSendButton,
      @NonNull ChatView chatView, @NonNull EmptyStateReMatchBinding includeEmptyStateReMatch,
      @NonNull UnlockReadReceiptsBinding includeUnlockReadReceipts,
      @NonNull FrameLayout loadingWrapper, @NonNull ImageView pickGifButton,
      @NonNull ImageView pickImageButton, @NonNull EditText sendMessageEditText,
      @NonNull LinearLayout sendMessagesBarWrapper, @NonNull Toolbar toolbar,
      @NonNull FrameLayout userUnavailableWrapper) {
    this.rootView = rootView;
    this.chatHeaderButton = chatHeaderButton;
    this.chatHeaderImage = chatHeaderImage;
    this.chatHeaderSubtitle = chatHeaderSubtitle;
    this.chatHeaderTitle = chatHeaderTitle;
    this.chatHeaderVerifiedImageView = chatHeaderVerifiedImageView;
    this.chatLottieAnimationSparkles = chatLottieAnimationSparkles;
    this.chatRecyclerView = chatRecyclerView;
    this.chatSendButton = chatSendButton;
    this.chatView = chatView;
    this.includeEmptyStateReMatch = includeEmptyStateReMatch;
    this.includeUnlockReadReceipts = includeUnlockReadReceipts;
    this.loadingWrapper = loadingWrapper;
    this.pickGifButton = pickGifButton;
    this.pickImageButton = pickImageButton;
    this.sendMessageEditText = sendMessageEditText;
    this.sendMessagesBarWrapper = sendMessagesBarWrapper;
    this.toolbar = toolbar;
    this.userUnavailableWrapper = userUnavailableWrapper;
  }

  @Override
  @NonNull
  public ChatView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload with no parent and nothing attached; the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root instead of the
    // parent. The root is then added by hand when requested, which needs a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seventeen lookups run in declaration order, and each sets id before searching. A break
    // therefore leaves id pointing at exactly the view that was absent.
    missingId: {
      id = R.id.chatHeaderButton;
      ImageView chatHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderButton == null) {
        break missingId;
      }

      id = R.id.chatHeaderImage;
      ImageView chatHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderImage == null) {
        break missingId;
      }

      id = R.id.chatHeaderSubtitle;
      TextView chatHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.chatHeaderTitle;
      TextView chatHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderTitle == null) {
        break missingId;
      }

      id = R.id.chatHeaderVerifiedImageView;
      ImageView chatHeaderVerifiedImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderVerifiedImageView == null) {
        break missingId;
      }

      id = R.id.chatLottieAnimationSparkles;
      LottieAnimationView chatLottieAnimationSparkles = ViewBindings.findChildViewById(rootView, id);
      if (chatLottieAnimationSparkles == null) {
        break missingId;
      }

      id = R.id.chatRecyclerView;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.chatSendButton;
      ImageView chatSendButton = ViewBindings.findChildViewById(rootView, id);
      if (chatSendButton == null) {
        break missingId;
      }

      // The root is cast rather than searched, in the middle of the sequence. If the root were not
      // a ChatView, the eight header and send checks above would already have passed before the
      // ClassCastException.
      ChatView chatView = (ChatView) rootView;

      id = R.id.includeEmptyStateReMatch;
      // Looked up as a plain View; the typed nested binding is built from it on the next step.
      View includeEmptyStateReMatch = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyStateReMatch == null) {
        break missingId;
      }
      // The nested bind is called at once, so it runs before the outer checks that follow, such as
      // loadingWrapper.
      EmptyStateReMatchBinding binding_includeEmptyStateReMatch = EmptyStateReMatchBinding.bind(includeEmptyStateReMatch);

      id = R.id.includeUnlockReadReceipts;
      View includeUnlockReadReceipts = ViewBindings.findChildViewById(rootView, id);
      if (includeUnlockReadReceipts == null) {
        break missingId;
      }
      // The same pattern as the previous include: find the include root by id, then wrap it in its
      // own binding type.
      UnlockReadReceiptsBinding binding_includeUnlockReadReceipts = UnlockReadReceiptsBinding.bind(includeUnlockReadReceipts);

      id = R.id.loadingWrapper;
      FrameLayout loadingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loadingWrapper == null) {
        break missingId;
      }

      id = R.id.pickGifButton;
      ImageView pickGifButton = ViewBindings.findChildViewById(rootView, id);
      if (pickGifButton == null) {
        break missingId;
      }

      id = R.id.pickImageButton;
      ImageView pickImageButton = ViewBindings.findChildViewById(rootView, id);
      if (pickImageButton == null) {
        break missingId;
      }

      id = R.id.sendMessageEditText;
      EditText sendMessageEditText = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageEditText == null) {
        break missingId;
      }

      id = R.id.sendMessagesBarWrapper;
      LinearLayout sendMessagesBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sendMessagesBarWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userUnavailableWrapper;
      FrameLayout userUnavailableWrapper = ViewBindings.findChildViewById(rootView, id);
      if (userUnavailableWrapper == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several parameters share a
      // type (ImageView, TextView, FrameLayout), so a swap would still compile but put the wrong
      // view in a field.
      return new ActivityChatBinding((ChatView) rootView, chatHeaderButton, chatHeaderImage,
          chatHeaderSubtitle, chatHeaderTitle, chatHeaderVerifiedImageView,
          chatLottieAnimationSparkles, chatRecyclerView, chatSendButton, chatView,
          binding_includeEmptyStateReMatch, binding_includeUnlockReadReceipts, loadingWrapper,
          pickGifButton, pickImageButton, sendMessageEditText, sendMessagesBarWrapper, toolbar,
          userUnavailableWrapper);
    }
    // getResourceName gives the package-qualified name of the id, which is what the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
