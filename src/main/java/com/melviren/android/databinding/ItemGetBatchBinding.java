/*
 * Gives typed handles to one item_get_batch row, with an icon, address and mobile texts, an items
 * text, two title texts, and edit/delete controls in nested containers. Both inflate overloads
 * build the row from its layout and pass the root to bind. bind looks up twelve children in a
 * fixed order and passes them positionally to the private constructor. bind also works on rows
 * inflated elsewhere. Binding stops with an exception naming the first id that cannot be found, so
 * a layout lacking any of these children cannot produce an instance.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class ItemGetBatchBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout; the two RelativeLayout fields below are different
   * views nested inside it.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView addressIcon;

  public final RelativeLayout addressLayout;

  public final AppCompatTextView addressName;

  /**
   * A text view used as a control; no click handling is set up by this class.
   */
  public final AppCompatTextView deleteButton;

  public final AppCompatTextView editButton;

  public final AppCompatTextView fullAddress;

  public final AppCompatTextView items;

  public final RelativeLayout layout;

  public final AppCompatTextView mobileNumber;

  public final LinearLayout optionDetails;

  /**
   * titleTemplate and titleTemplate1 are bound to separate ids and are separate views, both
   * required.
   */
  public final AppCompatTextView titleTemplate;

  public final AppCompatTextView titleTemplate1;

  /**
   * bind supplies arguments in exactly this order. Nine of them are AppCompatTextView, so a swap
   * between two of those compiles but wires the wrong view to a field.
   */
  private ItemGetBatchBinding(RelativeLayout rootView, AppCompatImageView addressIcon,
      RelativeLayout addressLayout, AppCompatTextView addressName, AppCompatTextView deleteButton,
      AppCompatTextView editButton, AppCompatTextView fullAddress, AppCompatTextView items,
      RelativeLayout layout, AppCompatTextView mobileNumber, LinearLayout optionDetails,
      AppCompatTextView titleTemplate, AppCompatTextView titleTemplate1) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressLayout = addressLayout;
    this.addressName = addressName;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.fullAddress = fullAddress;
    this.items = items;
    this.layout = layout;
    this.mobileNumber = mobileNumber;
    this.optionDetails = optionDetails;
    this.titleTemplate = titleTemplate;
    this.titleTemplate1 = titleTemplate1;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching; the returned root has no container-derived layout
   * params until added somewhere.
   */
  public static ItemGetBatchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGetBatchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that the returned view is always the row itself. When
    // attachToParent is true, the row is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_get_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGetBatchBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Checks run in field order and stop at the first null. For example, if items and
      // title_template1 are both missing, the seventh check fails first, so the message names
      // items.
      AppCompatImageView addressIcon = ViewBindings.findChildViewById(rootView, R.id.address_icon);
      if (addressIcon == null) {
        id = R.id.address_icon;
        break missingId;
      }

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

      AppCompatTextView items = ViewBindings.findChildViewById(rootView, R.id.items);
      if (items == null) {
        id = R.id.items;
        break missingId;
      }

      RelativeLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        id = R.id.layout;
        break missingId;
      }

      AppCompatTextView mobileNumber = ViewBindings.findChildViewById(rootView, R.id.mobile_number);
      if (mobileNumber == null) {
        id = R.id.mobile_number;
        break missingId;
      }

      LinearLayout optionDetails = ViewBindings.findChildViewById(rootView, R.id.option_details);
      if (optionDetails == null) {
        id = R.id.option_details;
        break missingId;
      }

      AppCompatTextView titleTemplate = ViewBindings.findChildViewById(rootView, R.id.title_template);
      if (titleTemplate == null) {
        id = R.id.title_template;
        break missingId;
      }

      // The last required child; only after it is found does construction proceed.
      AppCompatTextView titleTemplate1 = ViewBindings.findChildViewById(rootView, R.id.title_template1);
      if (titleTemplate1 == null) {
        id = R.id.title_template1;
        break missingId;
      }

      // The cast of rootView happens here, after all twelve lookups, so a root of another type
      // throws ClassCastException instead of the missing-id exception.
      return new ItemGetBatchBinding((RelativeLayout) rootView, addressIcon, addressLayout,
          addressName, deleteButton, editButton, fullAddress, items, layout, mobileNumber,
          optionDetails, titleTemplate, titleTemplate1);
    }
    // The integer id is converted to its full resource name so that the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
