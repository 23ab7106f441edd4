/*
 * Wraps the views of the dialog_preorder_payment layout in one object whose public final fields
 * give typed access to twenty-seven child views plus the root. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated view to bind, and both
 * routes end in bind. bind resolves every child id in a fixed order and only then calls the
 * private constructor. Binding is all-or-nothing: if any id is absent, no instance is created and
 * a NullPointerException naming the first absent id is thrown. After construction the object holds
 * no other state and never looks up views again.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

/** Binding class for preorder payment dialog with date/time slot selection. */
public final class DialogPreorderPaymentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same view bind received, cast to
   * RelativeLayout, so the layout's top-level element must be a RelativeLayout.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it always refers to the view
   * found at bind time. If the layout is inflated again, reaching the new views needs a new
   * binding.
   */
  @NonNull public final LinearLayout addLayout;

  @NonNull public final AppCompatImageView addressIcon1;

  @NonNull public final AppCompatImageView addressIcon2;

  @NonNull public final RelativeLayout addressLayout1;

  @NonNull public final LinearLayout addressLayout2;

  @NonNull public final AppCompatImageView backButton;

  @NonNull public final LinearLayout bottomContainer;

  @NonNull public final AppCompatTextView continueButton;

  @NonNull public final View dashLine;

  @NonNull public final AppCompatTextView date;

  @NonNull public final LinearLayout dateTimeLayout;

  @NonNull public final CardView deliverySlotDetails;

  @NonNull public final View line;

  @NonNull public final View line2;

  @NonNull public final RelativeLayout nameLayout;

  @NonNull public final RelativeLayout paymentLayout;

  @NonNull public final AppCompatTextView primaryText1;

  @NonNull public final AppCompatTextView primaryText2;

  @NonNull public final AppCompatTextView secondaryText1;

  @NonNull public final AppCompatTextView secondaryText2;

  @NonNull public final AppCompatTextView text1;

  @NonNull public final AppCompatTextView time;

  @NonNull public final RelativeLayout timeLayout;

  @NonNull public final LinearLayout timeSlotLayout;

  @NonNull public final RelativeLayout toolbarLayout;

  @NonNull public final AppCompatTextView toolbarTitle;

  @NonNull public final AppCompatTextView total;

  /**
   * Private, so the only way to get an instance is bind, which has already confirmed every
   * argument is non-null. The arguments follow the same order as the lookups in bind.
   */
  private DialogPreorderPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addLayout, @NonNull AppCompatImageView addressIcon1,
      @NonNull AppCompatImageView addressIcon2, @NonNull RelativeLayout addressLayout1,
      @NonNull LinearLayout addressLayout2, @NonNull AppCompatImageView backButton,
      @NonNull LinearLayout bottomContainer, @NonNull AppCompatTextView continueButton,
      @NonNull View dashLine, @NonNull AppCompatTextView date,
      @NonNull LinearLayout dateTimeLayout, @NonNull CardView deliverySlotDetails,
      @NonNull View line, @NonNull View line2, @NonNull RelativeLayout nameLayout,
      @NonNull RelativeLayout paymentLayout, @NonNull AppCompatTextView primaryText1,
      @NonNull AppCompatTextView primaryText2, @NonNull AppCompatTextView secondaryText1,
      @NonNull AppCompatTextView secondaryText2, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView time, @NonNull RelativeLayout timeLayout,
      @NonNull LinearLayout timeSlotLayout, @NonNull RelativeLayout toolbarLayout,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView total) {
    // Plain assignments with no checks; null-safety rests entirely on the null checks in bind.
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.addressIcon1 = addressIcon1;
    this.addressIcon2 = addressIcon2;
    this.addressLayout1 = addressLayout1;
    this.addressLayout2 = addressLayout2;
    this.backButton = backButton;
    this.bottomContainer = bottomContainer;
    this.continueButton = continueButton;
    this.dashLine = dashLine;
    this.date = date;
    this.dateTimeLayout = dateTimeLayout;
    this.deliverySlotDetails = deliverySlotDetails;
    this.line = line;
    this.line2 = line2;
    this.nameLayout = nameLayout;
    this.paymentLayout = paymentLayout;
    this.primaryText1 = primaryText1;
    this.primaryText2 = primaryText2;
    this.secondaryText1 = secondaryText1;
    this.secondaryText2 = secondaryText2;
    this.text1 = text1;
    this.time = time;
    this.timeLayout = timeLayout;
    this.timeSlotLayout = timeSlotLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.total = total;
  }

  /**
   * Returns the top-level view typed as RelativeLayout rather than View, so callers can use it
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreorderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root-level layout attributes have no container to resolve
    // against. The view is not attached anywhere, and the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreorderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build layout params
    // suited to the parent's type without adding the view yet. The view is then added below only
    // when asked.
    View root = inflater.inflate(R.layout.dialog_preorder_payment, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the ids below, not only views made by inflate. The
   * root itself must be a RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static DialogPreorderPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block gives every failed lookup a single exit: break leaves id holding the id
    // that was not found. The success path returns from inside the block and never reaches the
    // code after it.
    missingId: {
      id = R.id.add_layout;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // nothing matches. The result is cast to the declared type only at this assignment, so a
      // view of another class carrying this id fails with ClassCastException rather than the
      // missing-view error.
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

      // Worked case: if the layout lacks the date view, the nine lookups above succeed and id is
      // set to R.id.date. The null check then breaks out, and the message ends with the resource
      // name for date. Later ids such as time are never looked up.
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
      CardView deliverySlotDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliverySlotDetails == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.total;
      AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null; the cast relies on the
      // layout root being a RelativeLayout.
      return new DialogPreorderPaymentBinding((RelativeLayout) rootView, addLayout, addressIcon1,
          addressIcon2, addressLayout1, addressLayout2, backButton, bottomContainer, continueButton,
          dashLine, date, dateTimeLayout, deliverySlotDetails, line, line2, nameLayout,
          paymentLayout, primaryText1, primaryText2, secondaryText1, secondaryText2, text1, time,
          timeLayout, timeSlotLayout, toolbarLayout, toolbarTitle, total);
    }
    // getResourceName turns the numeric id into the readable package:type/entry form, so the
    // message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
