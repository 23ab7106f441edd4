/*
 * Gives typed access to the views of an inflated dialog_approved_status layout: a retry button,
 * failure texts, an order list, an error block and an image. inflate produces the root view and
 * bind resolves the children by id. bind builds the object only if every lookup succeeds, and
 * otherwise throws with the name of the first missing id. The fields are assigned once and never
 * change afterwards.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

/**
 * Its only constructor is private, so callers must go through inflate or bind.
 */
public final class DialogApprovedStatusBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView buttonRetry;

  @NonNull
  public final AppCompatTextView failureMessage;

  @NonNull
  public final AppCompatTextView failureTitle;

  @NonNull
  public final RecyclerView orderRecyclerview;

  @NonNull
  public final AppCompatTextView orderText;

  /**
   * A RelativeLayout container rather than a text view. A view with this id that is not a
   * RelativeLayout makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout paymentError;

  /**
   * Declared as the platform ImageView, so any ImageView subclass in the layout also satisfies the
   * lookup.
   */
  @NonNull
  public final ImageView successImage;

  /**
   * Argument order must match the call in bind; failureMessage, failureTitle and orderText share a
   * type and would compile if swapped.
   */
  private DialogApprovedStatusBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView buttonRetry, @NonNull AppCompatTextView failureMessage,
      @NonNull AppCompatTextView failureTitle, @NonNull RecyclerView orderRecyclerview,
      @NonNull AppCompatTextView orderText, @NonNull RelativeLayout paymentError,
      @NonNull ImageView successImage) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.failureMessage = failureMessage;
    this.failureTitle = failureTitle;
    this.orderRecyclerview = orderRecyclerview;
    this.orderText = orderText;
    this.paymentError = paymentError;
    this.successImage = successImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApprovedStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApprovedStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the layout's own root comes back whatever parent is given; the parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.dialog_approved_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApprovedStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the throw below with id still set, so the error names the first
    // missing view in this order.
    missingId: {
      // This id uses camelCase while the others use underscores; the field takes the same name
      // either way.
      id = R.id.buttonRetry;
      AppCompatTextView buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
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

      id = R.id.order_recyclerview;
      RecyclerView orderRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerview == null) {
        break missingId;
      }

      id = R.id.order_text;
      AppCompatTextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.payment_error;
      RelativeLayout paymentError = ViewBindings.findChildViewById(rootView, id);
      if (paymentError == null) {
        break missingId;
      }

      id = R.id.success_image;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      // The root must itself be a NestedScrollView, otherwise this cast throws ClassCastException.
      return new DialogApprovedStatusBinding((NestedScrollView) rootView, buttonRetry,
          failureMessage, failureTitle, orderRecyclerview, orderText, paymentError, successImage);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
