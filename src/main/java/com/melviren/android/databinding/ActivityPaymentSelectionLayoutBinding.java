/*
 * Binds the views of the activity_payment_selection_layout resource to typed final fields, so
 * callers reach them without repeated lookups. Callers either use an inflate overload, which
 * inflates the layout and hands the new root to bind, or call bind directly on a tree they
 * inflated themselves. bind searches beneath the root for every required id in a fixed order and
 * stops at the first one not found, throwing with that id's resource name. Only when all are found
 * does it build the object through the private constructor. After that the object holds nothing
 * but these references, and getRoot returns the root they were found under.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.melviren.android.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Instances come only from bind, which checks every lookup against null, so each public field
 * below is set to a real view once an object exists.
 */
public final class ActivityPaymentSelectionLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, reached from outside only through getRoot; bind casts the given
   * root to RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final AppCompatImageView addressIcon1;

  @NonNull
  public final AppCompatImageView addressIcon2;

  /**
   * addressLayout1 is a RelativeLayout while addressLayout2 is a LinearLayout, so code that
   * handles both address rows together can share no type narrower than ViewGroup.
   */
  @NonNull
  public final RelativeLayout addressLayout1;

  @NonNull
  public final LinearLayout addressLayout2;

  /**
   * The only editable text field bound here; it is the Material TextInputEditText, so the view
   * under amount_change must be that class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final TextInputEditText amountChange;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AppCompatTextView cashWarning;

  @NonNull
  public final LinearLayout cashWarningLayout;

  @NonNull
  public final LinearLayout changeLayout;

  /**
   * Unlike choice2 through choice7, which bind as image views, choice1 binds as a text view, so
   * code that walks the choices as one set must allow for this type difference.
   */
  @NonNull
  public final AppCompatTextView choice1;

  /**
   * Each choice from 1 to 7 has a card (choiceNlayout) and a radio button (choiceNradio) found
   * under separate ids; nothing in this class ties a card to its radio, so keeping their checked
   * states in step happens outside it.
   */
  @NonNull
  public final MaterialCardView choice1layout;

  @NonNull
  public final MaterialRadioButton choice1radio;

  @NonNull
  public final AppCompatImageView choice2;

  @NonNull
  public final MaterialCardView choice2layout;

  @NonNull
  public final MaterialRadioButton choice2radio;

  @NonNull
  public final AppCompatImageView choice3;

  @NonNull
  public final MaterialCardView choice3layout;

  @NonNull
  public final MaterialRadioButton choice3radio;

  /**
   * Only choice 3 has an extra text view next to its image.
   */
  @NonNull
  public final AppCompatTextView choice3text;

  @NonNull
  public final AppCompatImageView choice4;

  @NonNull
  public final MaterialCardView choice4layout;

  @NonNull
  public final MaterialRadioButton choice4radio;

  @NonNull
  public final AppCompatImageView choice5;

  @NonNull
  public final MaterialCardView choice5layout;

  @NonNull
  public final MaterialRadioButton choice5radio;

  @NonNull
  public final AppCompatImageView choice6;

  @NonNull
  public final MaterialCardView choice6layout;

  @NonNull
  public final MaterialRadioButton choice6radio;

  @NonNull
  public final AppCompatImageView choice7;

  @NonNull
  public final MaterialCardView choice7layout;

  @NonNull
  public final MaterialRadioButton choice7radio;

  @NonNull
  public final AppCompatTextView continueButton;

  /**
   * Bound as a plain View, so a widget of any class under dash_line satisfies the lookup.
   */
  @NonNull
  public final View dashLine;

  @NonNull
  public final RelativeLayout deliverySlotDetails;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library, so the layout must declare that
   * widget, or a subclass, under no_cart.
   */
  @NonNull
  public final GifImageView noCart;

  @NonNull
  public final AppCompatCheckBox optCheckbox;

  /**
   * LinearLayoutCompat from AppCompat, not the framework LinearLayout used by addLayout and the
   * other linear layouts; the two are different classes, so the view under opt_layout must match
   * this one.
   */
  @NonNull
  public final LinearLayoutCompat optLayout;

  @NonNull
  public final AppCompatTextView optText;

  @NonNull
  public final RelativeLayout paymentLayout;

  @NonNull
  public final AppCompatTextView primaryText1;

  @NonNull
  public final AppCompatTextView primaryText2;

  @NonNull
  public final AppCompatTextView secondaryText1;

  @NonNull
  public final AppCompatTextView secondaryText2;

  @NonNull
  public final AppCompatTextView setupTitle2;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Last lookup in bind; a layout missing only this id still runs every earlier search before
   * failing.
   */
  @NonNull
  public final AppCompatTextView total;

  /**
   * Private so only bind can create instances. It copies each reference as given, without checks,
   * relying on bind having rejected nulls. The parameter order must match the argument list at the
   * end of bind; many neighbouring parameters share a type, so a swap would compile yet bind the
   * wrong view.
   */
  private ActivityPaymentSelectionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addLayout, @NonNull AppCompatImageView addressIcon1,
      @NonNull AppCompatImageView addressIcon2, @NonNull RelativeLayout addressLayout1,
      @NonNull LinearLayout addressLayout2, @NonNull TextInputEditText amountChange,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayout bottomContainer,
      @NonNull AppCompatTextView cashWarning, @NonNull LinearLayout cashWarningLayout,
      @NonNull LinearLayout changeLayout, @NonNull AppCompatTextView choice1,
      @NonNull MaterialCardView choice1layout, @NonNull MaterialRadioButton choice1radio,
      @NonNull AppCompatImageView choice2, @NonNull MaterialCardView choice2layout,
      @NonNull MaterialRadioButton choice2radio, @NonNull AppCompatImageView choice3,
      @NonNull MaterialCardView choice3layout, @NonNull MaterialRadioButton choice3radio,
      @NonNull AppCompatTextView choice3text, @NonNull AppCompatImageView choice4,
      @NonNull MaterialCardView choice4layout, @NonNull MaterialRadioButton choice4radio,
      @NonNull AppCompatImageView choice5, @NonNull MaterialCardView choice5layout,
      @NonNull MaterialRadioButton choice5radio, @NonNull AppCompatImageView choice6,
      @NonNull MaterialCardView choice6layout, @NonNull MaterialRadioButton choice6radio,
      @NonNull AppCompatImageView choice7, @NonNull MaterialCardView choice7layout,
      @NonNull MaterialRadioButton choice7radio, @NonNull AppCompatTextView continueButton,
      @NonNull View dashLine, @NonNull RelativeLayout deliverySlotDetails,
      @NonNull GifImageView noCart, @NonNull AppCompatCheckBox optCheckbox,
      @NonNull LinearLayoutCompat optLayout, @NonNull AppCompatTextView optText,
      @NonNull RelativeLayout paymentLayout, @NonNull AppCompatTextView primaryText1,
      @NonNull AppCompatTextView primaryText2, @NonNull AppCompatTextView secondaryText1,
      @NonNull AppCompatTextView secondaryText2, @NonNull AppCompatTextView setupTitle2,
      @NonNull AppCompatTextView text1, @NonNull RelativeLayout toolbarLayout,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView total) {
    // Assignments only; no view is read or changed, so building the object costs nothing beyond
    // storing references.
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.addressIcon1 = addressIcon1;
    this.addressIcon2 = addressIcon2;
    this.addressLayout1 = addressLayout1;
    this.addressLayout2 = addressLayout2;
    this.amountChange = amountChange;
    this.backButton = backButton;
    this.bottomContainer = bottomContainer;
    this.cashWarning = cashWarning;
    this.cashWarningLayout = cashWarningLayout;
    this.changeLayout = changeLayout;
    this.choice1 = choice1;
    this.choice1layout = choice1layout;
    this.choice1radio = choice1radio;
    this.choice2 = choice2;
    this.choice2layout = choice2layout;
    this.choice2radio = choice2radio;
    this.choice3 = choice3;
    this.choice3layout = choice3layout;
    this.choice3radio = choice3radio;
    this.choice3text = choice3text;
    this.choice4 = choice4;
    this.choice4layout = choice4layout;
    this.choice4radio = choice4radio;
    this.choice5 = choice5;
    this.choice5layout = choice5layout;
    this.choice5radio = choice5radio;
    this.choice6 = choice6;
    this.choice6layout = choice6layout;
    this.choice6radio = choice6radio;
    this.choice7 = choice7;
    this.choice7layout = choice7layout;
    this.choice7radio = choice7radio;
    this.continueButton = continueButton;
    this.dashLine = dashLine;
    this.deliverySlotDetails = deliverySlotDetails;
    this.noCart = noCart;
    this.optCheckbox = optCheckbox;
    this.optLayout = optLayout;
    this.optText = optText;
    this.paymentLayout = paymentLayout;
    this.primaryText1 = primaryText1;
    this.primaryText2 = primaryText2;
    this.secondaryText1 = secondaryText1;
    this.secondaryText2 = secondaryText2;
    this.setupTitle2 = setupTitle2;
    this.text1 = text1;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.total = total;
  }

  /**
   * Returns the same root that bind received, narrowed to RelativeLayout, which the ViewBinding
   * contract allows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach; with a null parent,
   * LayoutInflater ignores the root element's layout_ attributes.
   */
  @NonNull
  public static ActivityPaymentSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from its layout_ attributes without adding it; the add is then done by hand. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated elsewhere, as long as every required id can be found beneath
   * rootView.
   */
  @NonNull
  public static ActivityPaymentSelectionLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed sequence, and id is reassigned before each one, so after a break it
    // holds the first id not found. If both address_icon2 and total are missing, only
    // address_icon2 is reported: the block exits at its check and total is never searched.
    missingId: {
      id = R.id.add_layout;
      // findChildViewById returns a generic result, so a view of another class under this id fails
      // with a ClassCastException at this assignment rather than with the missing-view exception
      // below.
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.address_icon1;
      AppCompatImageView addressIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon1 == null) {
        break missingId;
      }

      id = R.id.address_icon2;
      AppCompatImageView addressIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon2 == null) {
        break missingId;
      }

      id = R.id.address_layout1;
      RelativeLayout addressLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout1 == null) {
        break missingId;
      }

      id = R.id.address_layout2;
      LinearLayout addressLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout2 == null) {
        break missingId;
      }

      id = R.id.amount_change;
      TextInputEditText amountChange = ViewBindings.findChildViewById(rootView, id);
      if (amountChange == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cash_warning;
      AppCompatTextView cashWarning = ViewBindings.findChildViewById(rootView, id);
      if (cashWarning == null) {
        break missingId;
      }

      id = R.id.cash_warning_layout;
      LinearLayout cashWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashWarningLayout == null) {
        break missingId;
      }

      id = R.id.change_layout;
      LinearLayout changeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLayout == null) {
        break missingId;
      }

      id = R.id.choice1;
      AppCompatTextView choice1 = ViewBindings.findChildViewById(rootView, id);
      if (choice1 == null) {
        break missingId;
      }

      id = R.id.choice1layout;
      MaterialCardView choice1layout = ViewBindings.findChildViewById(rootView, id);
      if (choice1layout == null) {
        break missingId;
      }

      id = R.id.choice1radio;
      MaterialRadioButton choice1radio = ViewBindings.findChildViewById(rootView, id);
      if (choice1radio == null) {
        break missingId;
      }

      id = R.id.choice2;
      AppCompatImageView choice2 = ViewBindings.findChildViewById(rootView, id);
      if (choice2 == null) {
        break missingId;
      }

      id = R.id.choice2layout;
      MaterialCardView choice2layout = ViewBindings.findChildViewById(rootView, id);
      if (choice2layout == null) {
        break missingId;
      }

      id = R.id.choice2radio;
      MaterialRadioButton choice2radio = ViewBindings.findChildViewById(rootView, id);
      if (choice2radio == null) {
        break missingId;
      }

      id = R.id.choice3;
      AppCompatImageView choice3 = ViewBindings.findChildViewById(rootView, id);
      if (choice3 == null) {
        break missingId;
      }

      id = R.id.choice3layout;
      MaterialCardView choice3layout = ViewBindings.findChildViewById(rootView, id);
      if (choice3layout == null) {
        break missingId;
      }

      id = R.id.choice3radio;
      MaterialRadioButton choice3radio = ViewBindings.findChildViewById(rootView, id);
      if (choice3radio == null) {
        break missingId;
      }

      id = R.id.choice3text;
      AppCompatTextView choice3text = ViewBindings.findChildViewById(rootView, id);
      if (choice3text == null) {
        break missingId;
      }

      id = R.id.choice4;
      AppCompatImageView choice4 = ViewBindings.findChildViewById(rootView, id);
      if (choice4 == null) {
        break missingId;
      }

      id = R.id.choice4layout;
      MaterialCardView choice4layout = ViewBindings.findChildViewById(rootView, id);
      if (choice4layout == null) {
        break missingId;
      }

      id = R.id.choice4radio;
      MaterialRadioButton choice4radio = ViewBindings.findChildViewById(rootView, id);
      if (choice4radio == null) {
        break missingId;
      }

      id = R.id.choice5;
      AppCompatImageView choice5 = ViewBindings.findChildViewById(rootView, id);
      if (choice5 == null) {
        break missingId;
      }

      id = R.id.choice5layout;
      MaterialCardView choice5layout = ViewBindings.findChildViewById(rootView, id);
      if (choice5layout == null) {
        break missingId;
      }

      id = R.id.choice5radio;
      MaterialRadioButton choice5radio = ViewBindings.findChildViewById(rootView, id);
      if (choice5radio == null) {
        break missingId;
      }

      id = R.id.choice6;
      AppCompatImageView choice6 = ViewBindings.findChildViewById(rootView, id);
      if (choice6 == null) {
        break missingId;
      }

      id = R.id.choice6layout;
      MaterialCardView choice6layout = ViewBindings.findChildViewById(rootView, id);
      if (choice6layout == null) {
        break missingId;
      }

      id = R.id.choice6radio;
      MaterialRadioButton choice6radio = ViewBindings.findChildViewById(rootView, id);
      if (choice6radio == null) {
        break missingId;
      }

      id = R.id.choice7;
      AppCompatImageView choice7 = ViewBindings.findChildViewById(rootView, id);
      if (choice7 == null) {
        break missingId;
      }

      id = R.id.choice7layout;
      MaterialCardView choice7layout = ViewBindings.findChildViewById(rootView, id);
      if (choice7layout == null) {
        break missingId;
      }

      id = R.id.choice7radio;
      MaterialRadioButton choice7radio = ViewBindings.findChildViewById(rootView, id);
      if (choice7radio == null) {
        break missingId;
      }

      id = R.id.continue_button;
      AppCompatTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dash_line;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.delivery_slot_details;
      RelativeLayout deliverySlotDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliverySlotDetails == null) {
        break missingId;
      }

      id = R.id.no_cart;
      GifImageView noCart = ViewBindings.findChildViewById(rootView, id);
      if (noCart == null) {
        break missingId;
      }

      id = R.id.opt_checkbox;
      AppCompatCheckBox optCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (optCheckbox == null) {
        break missingId;
      }

      id = R.id.opt_layout;
      LinearLayoutCompat optLayout = ViewBindings.findChildViewById(rootView, id);
      if (optLayout == null) {
        break missingId;
      }

      id = R.id.opt_text;
      AppCompatTextView optText = ViewBindings.findChildViewById(rootView, id);
      if (optText == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      RelativeLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.primaryText1;
      AppCompatTextView primaryText1 = ViewBindings.findChildViewById(rootView, id);
      if (primaryText1 == null) {
        break missingId;
      }

      id = R.id.primaryText2;
      AppCompatTextView primaryText2 = ViewBindings.findChildViewById(rootView, id);
      if (primaryText2 == null) {
        break missingId;
      }

      id = R.id.secondaryText1;
      AppCompatTextView secondaryText1 = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText1 == null) {
        break missingId;
      }

      id = R.id.secondaryText2;
      AppCompatTextView secondaryText2 = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText2 == null) {
        break missingId;
      }

      id = R.id.setup_title2;
      AppCompatTextView setupTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (setupTitle2 == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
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

      id = R.id.total;
      AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast happens here, after all searches,
      // so a root of another class passes every lookup and then fails with a ClassCastException.
      return new ActivityPaymentSelectionLayoutBinding((RelativeLayout) rootView, addLayout,
          addressIcon1, addressIcon2, addressLayout1, addressLayout2, amountChange, backButton,
          bottomContainer, cashWarning, cashWarningLayout, changeLayout, choice1, choice1layout,
          choice1radio, choice2, choice2layout, choice2radio, choice3, choice3layout, choice3radio,
          choice3text, choice4, choice4layout, choice4radio, choice5, choice5layout, choice5radio,
          choice6, choice6layout, choice6radio, choice7, choice7layout, choice7radio,
          continueButton, dashLine, deliverySlotDetails, noCart, optCheckbox, optLayout, optText,
          paymentLayout, primaryText1, primaryText2, secondaryText1, secondaryText2, setupTitle2,
          text1, toolbarLayout, toolbarTitle, total);
    }
    // Reached only through a break, with id still holding the failing id. getResourceName gives
    // the package:type/entry form, so a missing total id yields a name ending in id/total, which
    // the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; callers get either an object with every view
    // set or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
