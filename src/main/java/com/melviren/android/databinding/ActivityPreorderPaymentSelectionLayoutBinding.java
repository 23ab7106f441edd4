/*
 * Gives typed, non-null references to the views this layout declares with ids, so callers need no
 * findViewById calls or casts. Either inflate overload inflates the
 * activity_preorder_payment_selection_layout resource and passes its root to bind; a caller can
 * also pass an already inflated root to bind directly. bind looks up each required descendant by
 * id in a fixed order. Only when every lookup succeeds does it build the instance through the
 * private constructor; the first missing id ends the lookups and is reported in a
 * NullPointerException. Every field is final and set once, so a binding always refers to the
 * single view tree it was built from.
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

/**
 * Instances come only from bind, since the constructor is private. A binding keeps its whole view
 * tree reachable for as long as the binding itself is referenced.
 */
public final class ActivityPreorderPaymentSelectionLayoutBinding implements ViewBinding {
  /**
   * Unlike the child fields, this one is private and exposed through getRoot. It is the same
   * object that was passed to bind, cast to RelativeLayout.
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
   * The field types follow the container classes used in the layout, so addressLayout1 is a
   * RelativeLayout while addressLayout2 is a LinearLayout. Changing either element class in the
   * XML without changing the type here makes bind fail with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout addressLayout1;

  @NonNull
  public final LinearLayout addressLayout2;

  /**
   * This is the only editable text field in the binding; typing it as TextInputEditText lets
   * callers read and set its text without a cast.
   */
  @NonNull
  public final TextInputEditText amountChange;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout changeLayout;

  /**
   * This is typed as a text view, while choice2 through choice7 are image views. Of the numbered
   * choices, only choice3 also has a separate text view, choice3text.
   */
  @NonNull
  public final AppCompatTextView choice1;

  /**
   * Each numbered choice consists of a card, a radio button and a content view held in separate
   * fields. This class wires no listener or relation between them, so any grouping or exclusive
   * selection of the radio buttons is left to the code that uses the binding.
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

  /**
   * This is typed as a text view rather than a button class. The binding attaches no click
   * listener, so whoever holds the binding sets up any click handling.
   */
  @NonNull
  public final AppCompatTextView continueButton;

  /**
   * Declaring this as a plain View lets the layout use any view class at this id without breaking
   * bind; the same holds for line, line12 and line2.
   */
  @NonNull
  public final View dashLine;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final LinearLayout dateTimeLayout;

  @NonNull
  public final MaterialCardView deliverySlotDetails;

  @NonNull
  public final View line;

  @NonNull
  public final View line12;

  @NonNull
  public final View line2;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final AppCompatCheckBox optCheckbox;

  /**
   * This uses AppCompat's LinearLayoutCompat, not the platform LinearLayout used by addLayout and
   * the other linear containers. Swapping the XML element to the other class would make bind throw
   * a ClassCastException.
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
  public final AppCompatTextView time;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final LinearLayout timeSlotLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView total;

  /**
   * Only bind calls this, and it passes views it has already checked for null. The parameters are
   * positional and many share a type; there are fourteen AppCompatTextView parameters alone.
   * Swapping two arguments in the call still compiles but binds the wrong view to a field, so the
   * call in bind must follow this exact order.
   */
  private ActivityPreorderPaymentSelectionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addLayout, @NonNull AppCompatImageView addressIcon1,
      @NonNull AppCompatImageView addressIcon2, @NonNull RelativeLayout addressLayout1,
      @NonNull LinearLayout addressLayout2, @NonNull TextInputEditText amountChange,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayout bottomContainer,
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
      @NonNull View dashLine, @NonNull AppCompatTextView date,
      @NonNull LinearLayout dateTimeLayout, @NonNull MaterialCardView deliverySlotDetails,
      @NonNull View line, @NonNull View line12, @NonNull View line2,
      @NonNull RelativeLayout nameLayout, @NonNull AppCompatCheckBox optCheckbox,
      @NonNull LinearLayoutCompat optLayout, @NonNull AppCompatTextView optText,
      @NonNull RelativeLayout paymentLayout, @NonNull AppCompatTextView primaryText1,
      @NonNull AppCompatTextView primaryText2, @NonNull AppCompatTextView secondaryText1,
      @NonNull AppCompatTextView secondaryText2, @NonNull AppCompatTextView setupTitle2,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView time,
      @NonNull RelativeLayout timeLayout, @NonNull LinearLayout timeSlotLayout,
      @NonNull RelativeLayout toolbarLayout, @NonNull AppCompatTextView toolbarTitle,
      @NonNull AppCompatTextView total) {
    // These are plain assignments with no checks; the non-null guarantee on every field comes
    // entirely from the lookups in bind.
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.addressIcon1 = addressIcon1;
    this.addressIcon2 = addressIcon2;
    this.addressLayout1 = addressLayout1;
    this.addressLayout2 = addressLayout2;
    this.amountChange = amountChange;
    this.backButton = backButton;
    this.bottomContainer = bottomContainer;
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
    this.date = date;
    this.dateTimeLayout = dateTimeLayout;
    this.deliverySlotDetails = deliverySlotDetails;
    this.line = line;
    this.line12 = line12;
    this.line2 = line2;
    this.nameLayout = nameLayout;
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
    this.time = time;
    this.timeLayout = timeLayout;
    this.timeSlotLayout = timeSlotLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.total = total;
  }

  /**
   * This narrows ViewBinding's View return type to RelativeLayout, so callers get RelativeLayout
   * methods without casting the root themselves.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as calling inflate(inflater, null, false). The root is not attached anywhere,
   * and with no parent the inflater has no parent from which to build layout parameters for it.
   */
  @NonNull
  public static ActivityPreorderPaymentSelectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreorderPaymentSelectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent. When a parent is given, it is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_preorder_payment_selection_layout, parent, false);
    // When this flag is true, parent must be non-null; otherwise addView is called on null and a
    // NullPointerException is thrown before bind runs.
    if (attachToParent) {
      // Attaching here, after inflating detached, keeps root pointing at the layout's root, which
      // bind needs both for its lookups and for the RelativeLayout cast.
      parent.addView(root);
    }
    // The lookups run on the inflated root whether or not it was just added to a parent, so
    // attaching does not change which views are found.
    return bind(root);
  }

  /**
   * This accepts a root inflated elsewhere, as long as it is a RelativeLayout whose descendants
   * include every required id. ViewBindings.findChildViewById returns a generic type, so a view
   * that exists under an id but has a different class fails with a ClassCastException at the
   * assignment rather than being reported as missing.
   */
  @NonNull
  public static ActivityPreorderPaymentSelectionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; the id of that
    // view is then reported below.
    int id;
    // The label lets any failed check skip the return and fall through to the throw after the
    // block; id is declared outside the block so its last value survives the break. For example,
    // if both date and time are absent, date is checked first, so the message names date and time
    // is never looked up.
    missingId: {
      // Each id is assigned before its lookup so that, when a break happens, id names the view
      // that could not be found.
      id = R.id.add_layout;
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

      id = R.id.change_layout;
      LinearLayout changeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLayout == null) {
        break missingId;
      }

      // The order of these checks only decides which missing id gets reported first. It has no
      // effect on a successful bind, because all lookups must pass before the binding is built.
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

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_time_layout;
      LinearLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.delivery_slot_details;
      MaterialCardView deliverySlotDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliverySlotDetails == null) {
        break missingId;
      }

      // The plain View locals in this sequence accept whatever view class the layout places at the
      // id, so they can only fail for a missing view, never for a wrong class.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line12;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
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

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_layout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_slot_layout;
      LinearLayout timeSlotLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotLayout == null) {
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

      // This is the last check; reaching the return below means every lookup found its view.
      id = R.id.total;
      AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // RelativeLayout fails with a ClassCastException, not the missing-view exception. The
      // arguments must follow the constructor's parameter order.
      return new ActivityPreorderPaymentSelectionLayoutBinding((RelativeLayout) rootView, addLayout,
          addressIcon1, addressIcon2, addressLayout1, addressLayout2, amountChange, backButton,
          bottomContainer, changeLayout, choice1, choice1layout, choice1radio, choice2,
          choice2layout, choice2radio, choice3, choice3layout, choice3radio, choice3text, choice4,
          choice4layout, choice4radio, choice5, choice5layout, choice5radio, choice6, choice6layout,
          choice6radio, choice7, choice7layout, choice7radio, continueButton, dashLine, date,
          dateTimeLayout, deliverySlotDetails, line, line12, line2, nameLayout, optCheckbox,
          optLayout, optText, paymentLayout, primaryText1, primaryText2, secondaryText1,
          secondaryText2, setupTitle2, text1, time, timeLayout, timeSlotLayout, toolbarLayout,
          toolbarTitle, total);
    }
    // getResourceName gives the full resource name in package:type/entry form, so a missing date
    // view produces a message that ends in ":id/date".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and other callers pass it on without declaring
    // it. It is thrown only after a lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
