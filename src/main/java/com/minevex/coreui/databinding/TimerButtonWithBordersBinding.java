/*
 * Binds the bordered timer button layout, which is inflated straight into a caller-supplied parent
 * that then becomes the binding's root. inflate attaches the layout's views to that parent and
 * calls bind on it. bind looks up five required children in declaration order: two cards, a
 * gradient image, a progress bar and a text view. It stores them in final fields with the root.
 * The first id that cannot be found stops binding and is reported by resource name in a
 * NullPointerException, so callers get either every view or none.
 */
package com.minevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevex.coreui.R;

public final class TimerButtonWithBordersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView borderCardView;

  @NonNull
  public final CardView outerTimerCardView;

  @NonNull
  public final ImageView timerPillGradientBg;

  @NonNull
  public final ProgressBar timerPillProgressBar;

  @NonNull
  public final TextView timerPillText;

  private TimerButtonWithBordersBinding(@NonNull View rootView,
      @NonNull CardView borderCardView, @NonNull CardView outerTimerCardView,
      @NonNull ImageView timerPillGradientBg, @NonNull ProgressBar timerPillProgressBar,
      @NonNull TextView timerPillText) {
    this.rootView = rootView;
    this.borderCardView = borderCardView;
    this.outerTimerCardView = outerTimerCardView;
    this.timerPillGradientBg = timerPillGradientBg;
    this.timerPillProgressBar = timerPillProgressBar;
    this.timerPillText = timerPillText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerButtonWithBordersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here; without a parent
    // there is no root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent; its
    // return value is ignored and parent is bound directly.
    inflater.inflate(R.layout.timer_button_with_borders, parent);
    return bind(parent);
  }

  @NonNull
  public static TimerButtonWithBordersBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the throw below, with id still holding the
    // id tried last; a missing timerPillProgressBar, for instance, is the name reported.
    missingId: {
      id = R.id.borderCardView;
      CardView borderCardView = ViewBindings.findChildViewById(rootView, id);
      if (borderCardView == null) {
        break missingId;
      }

      id = R.id.outerTimerCardView;
      CardView outerTimerCardView = ViewBindings.findChildViewById(rootView, id);
      if (outerTimerCardView == null) {
        break missingId;
      }

      id = R.id.timerPillGradientBg;
      ImageView timerPillGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (timerPillGradientBg == null) {
        break missingId;
      }

      id = R.id.timerPillProgressBar;
      ProgressBar timerPillProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (timerPillProgressBar == null) {
        break missingId;
      }

      id = R.id.timerPillText;
      TextView timerPillText = ViewBindings.findChildViewById(rootView, id);
      if (timerPillText == null) {
        break missingId;
      }

      return new TimerButtonWithBordersBinding(rootView, borderCardView, outerTimerCardView,
          timerPillGradientBg, timerPillProgressBar, timerPillText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
