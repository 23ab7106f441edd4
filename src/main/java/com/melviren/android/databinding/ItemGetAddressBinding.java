/*
 * Binds an item_get_address row: the address texts, alternate mobile and area fields, a
 * default-address checkbox, and edit/delete controls inside nested containers. inflate creates the
 * row and passes its root to bind. bind resolves eleven children in a fixed order and hands them
 * positionally to the private constructor. Every child is required, and the first one that cannot
 * be found aborts binding with an exception naming its id. The resulting fields are final and
 * point at views owned by the root.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class ItemGetAddressBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout; addressLayout and layout are distinct
   * RelativeLayouts beneath it.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout addressLayout;

  public final AppCompatTextView addressName;

  public final AppCompatTextView alternateMobile;

  public final AppCompatTextView area;

  /**
   * The only checkable view here; its checked state lives in the view, and this binding does not
   * track it.
   */
  public final AppCompatCheckBox defaultAddress;

  /**
   * A text view, not a Button, so clicks rely on listeners the caller attaches.
   */
  public final AppCompatTextView deleteButton;

  public final AppCompatTextView editButton;

  public final AppCompatTextView fullAddress;

  public final AppCompatTextView landmark;

  public final RelativeLayout layout;

  public final LinearLayout optionDetails;

  /**
   * Parameter order must match the argument order in bind. Most parameters share the
   * AppCompatTextView type, so a reordering mistake compiles but silently binds, for example, area
   * where landmark should be.
   */
  private ItemGetAddressBinding(RelativeLayout rootView, RelativeLayout addressLayout,
      AppCompatTextView addressName, AppCompatTextView alternateMobile, AppCompatTextView area,
      AppCompatCheckBox defaultAddress, AppCompatTextView deleteButton, AppCompatTextView editButton,
      AppCompatTextView fullAddress, AppCompatTextView landmark, RelativeLayout layout,
      LinearLayout optionDetails) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressName = addressName;
    this.alternateMobile = alternateMobile;
    this.area = area;
    this.defaultAddress = defaultAddress;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.fullAddress = fullAddress;
    this.landmark = landmark;
    this.layout = layout;
    this.optionDetails = optionDetails;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Parent is null and nothing is attached; the caller is responsible for adding the returned
   * root.
   */
  public static ItemGetAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGetAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so the returned view is the row; attaching is done by addView
    // only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_get_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGetAddressBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. With alternate_mobile and
      // default_address both missing, the message names alternate_mobile because it is checked
      // third, before default_address at fifth.
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, R.id.address_layout);
      if (addressLayout == null) {
        id = R.id.address_layout;
        break missingId;
      }

      AppCompatTextView addressName = ViewBindings.findChildViewById(rootView, R.id.address_name);
      if (addressName == null) {
        id = R.id.address_name;
        break missingId;
      }

      AppCompatTextView alternateMobile = ViewBindings.findChildViewById(rootView, R.id.alternate_mobile);
      if (alternateMobile == null) {
        id = R.id.alternate_mobile;
        break missingId;
      }

      AppCompatTextView area = ViewBindings.findChildViewById(rootView, R.id.area);
      if (area == null) {
        id = R.id.area;
        break missingId;
      }

      // findChildViewById is generic, so the assignment types the result as AppCompatCheckBox. A
      // view of another class under this id would fail with ClassCastException here.
      AppCompatCheckBox defaultAddress = ViewBindings.findChildViewById(rootView, R.id.default_address);
      if (defaultAddress == null) {
        id = R.id.default_address;
        break missingId;
      }

      AppCompatTextView deleteButton = ViewBindings.findChildViewById(rootView, R.id.delete_button);
      if (deleteButton == null) {
        id = R.id.delete_button;
        break missingId;
      }

      AppCompatTextView editButton = ViewBindings.findChildViewById(rootView, R.id.edit_button);
      if (editButton == null) {
        id = R.id.edit_button;
        break missingId;
      }

      AppCompatTextView fullAddress = ViewBindings.findChildViewById(rootView, R.id.full_address);
      if (fullAddress == null) {
        id = R.id.full_address;
        break missingId;
      }

      AppCompatTextView landmark = ViewBindings.findChildViewById(rootView, R.id.landmark);
      if (landmark == null) {
        id = R.id.landmark;
        break missingId;
      }

      RelativeLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        id = R.id.layout;
        break missingId;
      }

      LinearLayout optionDetails = ViewBindings.findChildViewById(rootView, R.id.option_details);
      if (optionDetails == null) {
        id = R.id.option_details;
        break missingId;
      }

      // The root cast comes after all eleven lookups; a root that is not a RelativeLayout raises
      // ClassCastException, not the missing-id error.
      return new ItemGetAddressBinding((RelativeLayout) rootView, addressLayout, addressName,
          alternateMobile, area, defaultAddress, deleteButton, editButton, fullAddress, landmark,
          layout, optionDetails);
    }
    // Uses the root's Resources to turn the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
