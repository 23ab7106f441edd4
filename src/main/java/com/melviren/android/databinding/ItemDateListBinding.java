/*
 * Wraps one inflated item_date_list row so that its radio button, inner container and two text
 * views can be used as typed fields without repeated lookups. Either inflate overload loads the
 * layout and passes the root to bind. bind finds each child by id, casts the root to
 * RelativeLayout and builds the immutable holder. bind can also be called on a view that was
 * inflated elsewhere. A child that cannot be found stops construction with an exception that names
 * its id.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.melviren.android.R;

public final class ItemDateListBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final MaterialRadioButton button;

  /**
   * A separate view from rootView: the child lookup searches below the root, so the root itself
   * never satisfies this id.
   */
  public final RelativeLayout layout;

  public final AppCompatTextView variationAmount;

  public final AppCompatTextView variationName;

  private ItemDateListBinding(RelativeLayout rootView, MaterialRadioButton button,
      RelativeLayout layout, AppCompatTextView variationAmount, AppCompatTextView variationName) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.variationAmount = variationAmount;
    this.variationName = variationName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row's root layout params are not resolved against any container until the
   * row is added somewhere.
   */
  public static ItemDateListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDateListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated with attachToParent false even when attaching, so inflater returns the
    // row itself rather than the parent. The parent is still passed so the row's layout params
    // come from it. Passing true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_date_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDateListBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      MaterialRadioButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        id = R.id.button;
        break missingId;
      }

      RelativeLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        id = R.id.layout;
        break missingId;
      }

      AppCompatTextView variationAmount = ViewBindings.findChildViewById(rootView, R.id.variation_amount);
      if (variationAmount == null) {
        id = R.id.variation_amount;
        break missingId;
      }

      AppCompatTextView variationName = ViewBindings.findChildViewById(rootView, R.id.variation_name);
      if (variationName == null) {
        id = R.id.variation_name;
        break missingId;
      }

      // The cast runs only after every child is found. A root of another type therefore raises
      // ClassCastException instead of the missing-id error.
      return new ItemDateListBinding((RelativeLayout) rootView, button, layout, variationAmount,
          variationName);
    }
    // getResourceName returns the full package:type/entry form, for example the app package
    // followed by id/button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
