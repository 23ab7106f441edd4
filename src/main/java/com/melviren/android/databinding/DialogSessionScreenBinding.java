/*
 * Wraps the dialog_session_screen layout, whose root is a CardView, and exposes its question1 and
 * question2 texts, the yes and no text views and the quantity LinearLayout as final fields. The
 * inflate overloads build the view tree and pass its root to bind. bind resolves the five children
 * in a fixed order and either returns a complete holder or throws, so a returned binding never has
 * a null field.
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

public final class DialogSessionScreenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView noBtn;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final AppCompatTextView question1;

  @NonNull
  public final AppCompatTextView question2;

  @NonNull
  public final AppCompatTextView yesBtn;

  private DialogSessionScreenBinding(@NonNull CardView rootView, @NonNull AppCompatTextView noBtn,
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
  public static DialogSessionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSessionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params suited to it. Adding the root
    // to the parent happens separately, after inflation, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_session_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSessionScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Lookups run no_btn, quantity_layout, question1, question2, yes_btn, and id is set before
      // each search. If both question1 and yes_btn were absent, the block would exit with id at
      // question1, so only that name is reported.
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

      // The cast requires the layout root to be a CardView, matching the type getRoot returns.
      return new DialogSessionScreenBinding((CardView) rootView, noBtn, quantityLayout, question1,
          question2, yesBtn);
    }
    // Converts the first absent id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
