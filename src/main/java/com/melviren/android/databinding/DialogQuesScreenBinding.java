/*
 * Binds the dialog_ques_screen layout, whose root must be a CardView, to five typed fields for its
 * child views. Both inflate overloads lead into bind, which looks up the five ids in order. It
 * constructs the object only if all are found, otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

/** Binding class for question screen dialog with yes/no options. */
public final class DialogQuesScreenBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to CardView; getRoot returns it unchanged.
   */
  @NonNull private final CardView rootView;

  @NonNull public final AppCompatTextView noBtn;

  @NonNull public final LinearLayout quantityLayout;

  @NonNull public final AppCompatTextView question1;

  @NonNull public final AppCompatTextView question2;

  @NonNull public final AppCompatTextView yesBtn;

  private DialogQuesScreenBinding(@NonNull CardView rootView, @NonNull AppCompatTextView noBtn,
      @NonNull LinearLayout quantityLayout, @NonNull AppCompatTextView question1,
      @NonNull AppCompatTextView question2, @NonNull AppCompatTextView yesBtn) {
    this.rootView = rootView;
    this.noBtn = noBtn;
    this.quantityLayout = quantityLayout;
    this.question1 = question1;
    this.question2 = question2;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The view is added to parent separately, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ques_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuesScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // These ids are searched only under this rootView, so the same names in other layouts cannot
      // interfere at bind time.
      id = R.id.no_btn;
      AppCompatTextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.quantity_layout;
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.question1;
      AppCompatTextView question1 = ViewBindings.findChildViewById(rootView, id);
      if (question1 == null) {
        break missingId;
      }

      id = R.id.question2;
      AppCompatTextView question2 = ViewBindings.findChildViewById(rootView, id);
      if (question2 == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      AppCompatTextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if bind gets a root of another type, even when
      // all five children exist.
      return new DialogQuesScreenBinding((CardView) rootView, noBtn, quantityLayout, question1,
          question2, yesBtn);
    }
    // Example: if yes_btn is absent, the first four lookups succeed and id still holds
    // R.id.yes_btn, so its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
