/*
 * Binds the views of one inflated activity_location_confirm layout to typed, non-null fields, so
 * callers can reach each one without calling findViewById themselves. Both inflate overloads
 * inflate the layout and pass the result to bind. bind looks up each required child in a fixed
 * order and builds the object through the private constructor. If any view is absent, it throws an
 * exception naming the first missing id instead of returning a partly filled binding. A caller
 * inflates or binds once and then keeps the instance; getRoot gives back the same root view that
 * bind received.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melviren.android.R;

public final class ActivityLocationConfirmBinding implements ViewBinding {
  /**
   * Holds the exact view that bind received, cast to RelativeLayout; getRoot returns it, so that
   * view must be the one placed on screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are assigned once in the constructor; because bind throws before
   * construction when a lookup fails, none of them is ever null on a built instance.
   */
  @NonNull
  public final AppCompatImageView addressIcon;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView changeBtn;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final AppCompatImageView poweredByGoogle;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final TextInputEditText secondaryText;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind passes all twelve child views
   * only after every lookup has succeeded.
   */
  private ActivityLocationConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addressIcon, @NonNull RelativeLayout addressLayout,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView changeBtn,
      @NonNull AppCompatTextView confirmButton, @NonNull RelativeLayout content,
      @NonNull RelativeLayout mapLayout, @NonNull AppCompatImageView poweredByGoogle,
      @NonNull AppCompatTextView primaryText, @NonNull TextInputEditText secondaryText,
      @NonNull RelativeLayout toolbarLayout, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressLayout = addressLayout;
    this.backButton = backButton;
    this.changeBtn = changeBtn;
    this.confirmButton = confirmButton;
    this.content = content;
    this.mapLayout = mapLayout;
    this.poweredByGoogle = poweredByGoogle;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container; use the
    // three-argument overload when a parent should supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // always false here and done by hand below, so the returned view is always the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_location_confirm, parent, false);
    // A null parent with attachToParent true fails at addView, so callers must supply a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationConfirmBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read the last id that was tried.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it still names the view that was not
      // found.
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

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.change_btn;
      AppCompatTextView changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.map_layout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.powered_by_google;
      AppCompatImageView poweredByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (poweredByGoogle == null) {
        break missingId;
      }

      id = R.id.primaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextInputEditText secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given view is not a RelativeLayout, even when
      // every child was found.
      return new ActivityLocationConfirmBinding((RelativeLayout) rootView, addressIcon,
          addressLayout, backButton, changeBtn, confirmButton, content, mapLayout,
          poweredByGoogle, primaryText, secondaryText, toolbarLayout, toolbarTitle);
    }
    // For example, if address_icon is found but address_layout is not, id still holds
    // address_layout, and the message ends with a name in the form package:id/address_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
