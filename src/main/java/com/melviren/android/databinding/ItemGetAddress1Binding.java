/*
 * Gives typed access to the icon, containers, address texts and the edit/delete controls of one
 * item_get_address1 row. inflate builds the row from its layout and passes the root to bind. bind
 * looks up nine children in a fixed order and passes them positionally to the private constructor.
 * Callers then read the public final fields, for example to set text or attach listeners. Any
 * absent child stops binding with an exception that names the first missing id.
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

public final class ItemGetAddress1Binding implements ViewBinding {
  /**
   * Returned by getRoot; addressLayout and layout below are separate RelativeLayouts nested under
   * it.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView addressIcon;

  public final RelativeLayout addressLayout;

  public final AppCompatTextView addressName;

  /**
   * deleteButton and editButton are text views rather than Button widgets; any click behaviour
   * depends on listeners the caller sets.
   */
  public final AppCompatTextView deleteButton;

  public final AppCompatTextView editButton;

  public final AppCompatTextView fullAddress;

  public final AppCompatTextView landmark;

  public final RelativeLayout layout;

  /**
   * A LinearLayout child holding the options area; it is looked up like the others and is
   * required.
   */
  public final LinearLayout optionDetails;

  /**
   * Arguments arrive positionally from bind in the same order as the fields. Several are
   * AppCompatTextView, so swapping two of them would still compile but would wire the wrong views.
   */
  private ItemGetAddress1Binding(RelativeLayout rootView, AppCompatImageView addressIcon,
      RelativeLayout addressLayout, AppCompatTextView addressName, AppCompatTextView deleteButton,
      AppCompatTextView editButton, AppCompatTextView fullAddress, AppCompatTextView landmark,
      RelativeLayout layout, LinearLayout optionDetails) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressLayout = addressLayout;
    this.addressName = addressName;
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
   * No parent is given, so the returned root is unattached and has no container-derived layout
   * params.
   */
  public static ItemGetAddress1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGetAddress1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated with attach false and added by hand afterwards, so bind gets the row
    // itself. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_get_address1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGetAddress1Binding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order; the first null wins. For example, if landmark and
      // option_details are both absent, the loop stops at landmark, so the message names landmark.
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

      // The cast of rootView happens only after all nine children are found, so a wrong root type
      // surfaces as ClassCastException rather than a missing-id error.
      return new ItemGetAddress1Binding((RelativeLayout) rootView, addressIcon, addressLayout,
          addressName, deleteButton, editButton, fullAddress, landmark, layout, optionDetails);
    }
    // The id is turned into its full resource name so that the message identifies the view, not
    // just a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
