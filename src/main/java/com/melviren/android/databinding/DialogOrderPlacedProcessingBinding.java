/*
 * Binds the dialog_order_placed_processing layout, a CardView root with cancel-order views, a
 * ProgressBar and a title. inflate produces the view tree, and bind resolves the four children by
 * id into final fields. bind fails fast with a NullPointerException if any child is absent, so a
 * binding that exists never has a null view.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class DialogOrderPlacedProcessingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView cancelOrder;

  @NonNull
  public final RelativeLayout cancelOrderLayout;

  @NonNull
  public final ProgressBar spinKit;

  @NonNull
  public final AppCompatTextView title;

  private DialogOrderPlacedProcessingBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView cancelOrder, @NonNull RelativeLayout cancelOrderLayout,
      @NonNull ProgressBar spinKit, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancelOrder = cancelOrder;
    this.cancelOrderLayout = cancelOrderLayout;
    this.spinKit = spinKit;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderPlacedProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderPlacedProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off during inflation and done by hand below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_placed_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderPlacedProcessingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search, so after a break it names the view that failed. With
    // spin_kit missing, cancel_order and cancel_order_layout are found, the search stops at
    // spin_kit, and title is never looked up.
    missingId: {
      id = R.id.cancel_order;
      AppCompatTextView cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.cancel_order_layout;
      RelativeLayout cancelOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderLayout == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      ProgressBar spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The cast requires the layout's top view
      // to be a CardView.
      return new DialogOrderPlacedProcessingBinding((CardView) rootView, cancelOrder,
          cancelOrderLayout, spinKit, title);
    }
    // Turns the numeric id back into its resource name for the message. In the case above, the
    // name ends in id/spin_kit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
