/*
 * Binds one inflated dialog_address_selection1 tree to typed references for its buttons, list and
 * title. The inflate methods inflate the layout and pass its root to bind. bind resolves each
 * child by id and throws if one is absent, so an instance exists only when every field is filled.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

/**
 * Built only by bind; the root here is a NestedScrollView rather than a plain layout.
 */
public final class DialogAddressSelection1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView addAddressButton;

  @NonNull
  public final LinearLayout addAddressLayout;

  @NonNull
  public final RecyclerView addressRecyclerview;

  /**
   * Same close id as in the addon dialog, but here it must be an AppCompatImageView. A different
   * class under this id fails with ClassCastException during bind.
   */
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView selectButton;

  @NonNull
  public final AppCompatTextView setupTitle1;

  /**
   * The order must match the call in bind, because several arguments share the AppCompatTextView
   * type.
   */
  private DialogAddressSelection1Binding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView addAddressButton, @NonNull LinearLayout addAddressLayout,
      @NonNull RecyclerView addressRecyclerview, @NonNull AppCompatImageView close,
      @NonNull AppCompatTextView selectButton, @NonNull AppCompatTextView setupTitle1) {
    this.rootView = rootView;
    this.addAddressButton = addAddressButton;
    this.addAddressLayout = addAddressLayout;
    this.addressRecyclerview = addressRecyclerview;
    this.close = close;
    this.selectButton = selectButton;
    this.setupTitle1 = setupTitle1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressSelection1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressSelection1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, and false keeps the returned view the layout's root
    // for bind's cast. Attaching, when asked for, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_address_selection1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressSelection1Binding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block, leaving id set to that view's
    // id.
    missingId: {
      id = R.id.add_address_button;
      AppCompatTextView addAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressButton == null) {
        break missingId;
      }

      id = R.id.add_address_layout;
      LinearLayout addAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAddressLayout == null) {
        break missingId;
      }

      id = R.id.address_recyclerview;
      RecyclerView addressRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerview == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.select_button;
      AppCompatTextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.setup_title1;
      AppCompatTextView setupTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (setupTitle1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new DialogAddressSelection1Binding((NestedScrollView) rootView, addAddressButton,
          addAddressLayout, addressRecyclerview, close, selectButton, setupTitle1);
    }
    // Converts the failed id into its resource name, such as one ending in id/select_button, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
