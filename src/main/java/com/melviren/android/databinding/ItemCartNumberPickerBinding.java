/*
 * Holds typed references to the views of the item_cart_number_picker layout: two buttons and an
 * editable text field, under a LinearLayout root. bind finds the three children by id in order and
 * constructs the binding only when all exist; otherwise it throws with the first missing id. The
 * inflate methods create the tree and pass its root to bind.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class ItemCartNumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton decrement;

  @NonNull
  public final AppCompatEditText display;

  @NonNull
  public final AppCompatButton increment;

  private ItemCartNumberPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton decrement, @NonNull AppCompatEditText display,
      @NonNull AppCompatButton increment) {
    this.rootView = rootView;
    this.decrement = decrement;
    this.display = display;
    this.increment = increment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the LinearLayout root needed by bind; the parent
    // supplies layout params only, and attaching below needs it to be non-null.
    View root = inflater.inflate(R.layout.item_cart_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartNumberPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so after a break id names the failed view; e.g. a missing
    // display is reported even if increment is missing too.
    missingId: {
      id = R.id.decrement;
      AppCompatButton decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.display;
      AppCompatEditText display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      id = R.id.increment;
      AppCompatButton increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemCartNumberPickerBinding((LinearLayout) rootView, decrement, display,
          increment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
