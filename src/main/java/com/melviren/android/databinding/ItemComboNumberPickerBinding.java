/*
 * Binds the item_combo_number_picker layout, a LinearLayout root holding a decrement button, an
 * editable display field and an increment button, to an object with typed, non-null references to
 * them. Either inflate method ends in bind, which checks all three ids in order and builds the
 * instance only when every view is found. Otherwise it throws with the resource name of the first
 * one missing. The binding only holds references; any counting behaviour must be wired up by
 * whoever uses these views.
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

public final class ItemComboNumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton decrement;

  /**
   * An edit text rather than a plain text view, so its content can be typed by the user as well as
   * set in code.
   */
  @NonNull
  public final AppCompatEditText display;

  @NonNull
  public final AppCompatButton increment;

  private ItemComboNumberPickerBinding(@NonNull LinearLayout rootView,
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
  public static ItemComboNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComboNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params for that container, while attachToRoot false
    // returns the root itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_combo_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComboNumberPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // id is assigned before each lookup, so after a break it holds the missing view's id. For
    // example, with decrement present and display absent, the error names display.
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

      return new ItemComboNumberPickerBinding((LinearLayout) rootView, decrement, display,
          increment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
