/*
 * Binds the dialog_rating_summary layout, rooted in a RelativeLayout, to six typed child-view
 * fields. Inflation goes through bind, which resolves each id in order. It either returns a
 * complete binding or throws a NullPointerException naming the first id it could not find. One
 * field is a KonfettiView from the konfetti library, so this class depends on that library's view
 * class.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/** Binding class for rating summary dialog with confetti animation. */
public final class DialogRatingSummaryBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout and returned by getRoot; every lookup in bind
   * searches beneath it.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final AppCompatTextView buttonTrack;

  @NonNull public final LinearLayout cancel;

  @NonNull public final RelativeLayout innerLayout;

  @NonNull public final CardView paymentSuccess;

  @NonNull public final RelativeLayout timerLayout;

  /**
   * Typed as KonfettiView so callers can use it directly. If the view with this id is of another
   * class, bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull public final KonfettiView viewKonfetti;

  private DialogRatingSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView buttonTrack, @NonNull LinearLayout cancel,
      @NonNull RelativeLayout innerLayout, @NonNull CardView paymentSuccess,
      @NonNull RelativeLayout timerLayout, @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.buttonTrack = buttonTrack;
    this.cancel = cancel;
    this.innerLayout = innerLayout;
    this.paymentSuccess = paymentSuccess;
    this.timerLayout = timerLayout;
    this.viewKonfetti = viewKonfetti;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so the parent only shapes layout params and attaching is
    // done by hand below. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rating_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups run in field order, buttonTrack first and viewKonfetti last, so when several views
    // are missing only the earliest one in this order is named.
    missingId: {
      id = R.id.buttonTrack;
      AppCompatTextView buttonTrack = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrack == null) {
        break missingId;
      }

      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.payment_success;
      CardView paymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccess == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      RelativeLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout.
      return new DialogRatingSummaryBinding((RelativeLayout) rootView, buttonTrack, cancel,
          innerLayout, paymentSuccess, timerLayout, viewKonfetti);
    }
    // The message uses the full resource name, for example one ending in id/timer_layout when that
    // view is the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
