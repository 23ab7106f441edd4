/*
 * Binds the number-picker row: a LinearLayout root holding a decrement button, an editable display
 * and an increment button. The inflate overloads build the root from item_number_picker and hand
 * it to bind, which checks the three children in order and builds the holder only when none is
 * missing.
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

public final class ItemNumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton decrement;

  @NonNull
  public final AppCompatEditText display;

  @NonNull
  public final AppCompatButton increment;

  private ItemNumberPickerBinding(@NonNull LinearLayout rootView,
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
  public static ItemNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params here. The addView below does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberPickerBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Lookups run decrement, display, increment. id stays at the first lookup that returns null,
    // so the message names that view and later ones are not searched.
    missingId: {
      id = R.id.decrement;
      AppCompatButton decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.display;
      // The lookup's result type is inferred from this variable, so a view with this id that is
      // not an AppCompatEditText throws ClassCastException on assignment.
      AppCompatEditText display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      id = R.id.increment;
      AppCompatButton increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws even after all three children
      // were found.
      return new ItemNumberPickerBinding((LinearLayout) rootView, decrement, display, increment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
