/*
 * Collects the fifteen child views of the dialog_payment_status layout into final fields under a
 * RelativeLayout root. The layout carries both a paymentSuccess and a paymentError section, each
 * with its own title, message and image, plus several text-view buttons and a KonfettiView. bind
 * requires all of them at once, so both sections exist in every binding whichever one a caller
 * later uses. inflate builds the tree and calls bind, and bind walks the ids in a fixed order and
 * throws on the first one it cannot find.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import pl.droidsonroids.gif.GifImageView;

public final class DialogPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView backHome;

  @NonNull
  public final AppCompatTextView buttonCOD;

  @NonNull
  public final AppCompatTextView buttonHome;

  @NonNull
  public final AppCompatTextView buttonRetry;

  @NonNull
  public final AppCompatTextView buttonTrack;

  @NonNull
  public final AppCompatTextView deliveryMessage;

  @NonNull
  public final GifImageView failureImage;

  @NonNull
  public final AppCompatTextView failureMessage;

  @NonNull
  public final AppCompatTextView failureTitle;

  /**
   * Required just like paymentSuccess. Neither section is optional in bind, so a layout variant
   * that contains only one of them cannot be bound.
   */
  @NonNull
  public final RelativeLayout paymentError;

  @NonNull
  public final RelativeLayout paymentSuccess;

  @NonNull
  public final AppCompatImageView successImage;

  @NonNull
  public final AppCompatTextView successMessage;

  @NonNull
  public final AppCompatTextView successTitle;

  /**
   * This view comes from the konfetti library. It is looked up and cast like any other child, so
   * its type in the layout must match, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Takes views that bind has already checked. The argument order matches bind's return statement,
   * so adding a view means changing both together.
   */
  private DialogPaymentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView backHome, @NonNull AppCompatTextView buttonCOD,
      @NonNull AppCompatTextView buttonHome, @NonNull AppCompatTextView buttonRetry,
      @NonNull AppCompatTextView buttonTrack, @NonNull AppCompatTextView deliveryMessage,
      @NonNull GifImageView failureImage, @NonNull AppCompatTextView failureMessage,
      @NonNull AppCompatTextView failureTitle, @NonNull RelativeLayout paymentError,
      @NonNull RelativeLayout paymentSuccess, @NonNull AppCompatImageView successImage,
      @NonNull AppCompatTextView successMessage, @NonNull AppCompatTextView successTitle,
      @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.backHome = backHome;
    this.buttonCOD = buttonCOD;
    this.buttonHome = buttonHome;
    this.buttonRetry = buttonRetry;
    this.buttonTrack = buttonTrack;
    this.deliveryMessage = deliveryMessage;
    this.failureImage = failureImage;
    this.failureMessage = failureMessage;
    this.failureTitle = failureTitle;
    this.paymentError = paymentError;
    this.paymentSuccess = paymentSuccess;
    this.successImage = successImage;
    this.successMessage = successMessage;
    this.successTitle = successTitle;
    this.viewKonfetti = viewKonfetti;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attaching happens below through addView, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits by break as soon as one lookup returns null, leaving id set to that view's
    // id. For instance, with buttonRetry absent, the first three searches succeed, the fourth
    // breaks out, and buttonTrack through viewKonfetti are never searched.
    missingId: {
      id = R.id.backHome;
      AppCompatTextView backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.buttonCOD;
      AppCompatTextView buttonCOD = ViewBindings.findChildViewById(rootView, id);
      if (buttonCOD == null) {
        break missingId;
      }

      id = R.id.buttonHome;
      AppCompatTextView buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.buttonRetry;
      AppCompatTextView buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.buttonTrack;
      AppCompatTextView buttonTrack = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrack == null) {
        break missingId;
      }

      id = R.id.delivery_message;
      AppCompatTextView deliveryMessage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMessage == null) {
        break missingId;
      }

      id = R.id.failure_image;
      GifImageView failureImage = ViewBindings.findChildViewById(rootView, id);
      if (failureImage == null) {
        break missingId;
      }

      id = R.id.failure_message;
      AppCompatTextView failureMessage = ViewBindings.findChildViewById(rootView, id);
      if (failureMessage == null) {
        break missingId;
      }

      id = R.id.failure_title;
      AppCompatTextView failureTitle = ViewBindings.findChildViewById(rootView, id);
      if (failureTitle == null) {
        break missingId;
      }

      id = R.id.payment_error;
      RelativeLayout paymentError = ViewBindings.findChildViewById(rootView, id);
      if (paymentError == null) {
        break missingId;
      }

      id = R.id.payment_success;
      RelativeLayout paymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccess == null) {
        break missingId;
      }

      id = R.id.success_image;
      AppCompatImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.success_message;
      AppCompatTextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.success_title;
      AppCompatTextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found. The cast requires the layout's top view to
      // be a RelativeLayout.
      return new DialogPaymentStatusBinding((RelativeLayout) rootView, backHome, buttonCOD,
          buttonHome, buttonRetry, buttonTrack, deliveryMessage, failureImage, failureMessage,
          failureTitle, paymentError, paymentSuccess, successImage, successMessage, successTitle,
          viewKonfetti);
    }
    // The exception carries the resource name rather than the bare integer, so the message
    // identifies which id in the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
