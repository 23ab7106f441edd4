/*
 * Gives typed access to the twelve named child views of the item_get_batch_task layout and to its
 * RelativeLayout root. Either inflate overload builds the view tree and hands its root to bind,
 * and callers may also call bind on a view inflated elsewhere. bind looks up every required child
 * by id in a fixed order and creates the object only when all of them are found; otherwise it
 * throws, naming the first missing id. The fields are final, so each binding stays tied to the one
 * tree it was built from.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class ItemGetBatchTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addressIcon;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final AppCompatTextView addressName;

  @NonNull
  public final AppCompatTextView editButton;

  @NonNull
  public final AppCompatTextView fullAddress;

  @NonNull
  public final AppCompatTextView items;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final AppCompatTextView mobileNumber;

  @NonNull
  public final LinearLayout optionDetails;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView titleTemplate;

  @NonNull
  public final AppCompatTextView titleTemplate1;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemGetBatchTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addressIcon, @NonNull RelativeLayout addressLayout,
      @NonNull AppCompatTextView addressName, @NonNull AppCompatTextView editButton,
      @NonNull AppCompatTextView fullAddress, @NonNull AppCompatTextView items,
      @NonNull RelativeLayout layout, @NonNull AppCompatTextView mobileNumber,
      @NonNull LinearLayout optionDetails, @NonNull AppCompatTextView title1,
      @NonNull AppCompatTextView titleTemplate, @NonNull AppCompatTextView titleTemplate1) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressLayout = addressLayout;
    this.addressName = addressName;
    this.editButton = editButton;
    this.fullAddress = fullAddress;
    this.items = items;
    this.layout = layout;
    this.mobileNumber = mobileNumber;
    this.optionDetails = optionDetails;
    this.title1 = title1;
    this.titleTemplate = titleTemplate;
    this.titleTemplate1 = titleTemplate1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetBatchTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetBatchTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the new item root that bind needs. Passing parent still builds
    // the root's layout parameters for that container. Calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_get_batch_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes its id before the lookup, so a break leaves id naming exactly the view that
   * was not found, and every later lookup is skipped.
   */
  @NonNull
  public static ItemGetBatchTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: address_icon and address_layout are found but address_name is absent. The third
      // check then breaks with id equal to R.id.address_name, and the remaining nine ids are never
      // looked up.
      id = R.id.address_icon;
      AppCompatImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.address_layout;
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_name;
      AppCompatTextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.edit_button;
      AppCompatTextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.full_address;
      AppCompatTextView fullAddress = ViewBindings.findChildViewById(rootView, id);
      if (fullAddress == null) {
        break missingId;
      }

      id = R.id.items;
      AppCompatTextView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      AppCompatTextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.option_details;
      LinearLayout optionDetails = ViewBindings.findChildViewById(rootView, id);
      if (optionDetails == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_template;
      AppCompatTextView titleTemplate = ViewBindings.findChildViewById(rootView, id);
      if (titleTemplate == null) {
        break missingId;
      }

      id = R.id.title_template1;
      AppCompatTextView titleTemplate1 = ViewBindings.findChildViewById(rootView, id);
      if (titleTemplate1 == null) {
        break missingId;
      }

      // This line runs only when all twelve lookups succeeded. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ItemGetBatchTaskBinding((RelativeLayout) rootView, addressIcon, addressLayout,
          addressName, editButton, fullAddress, items, layout, mobileNumber, optionDetails, title1,
          titleTemplate, titleTemplate1);
    }
    // Reachable only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
