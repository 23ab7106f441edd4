/*
 * Binds the delete dialog layout to typed fields: a CardView holding a heading, a question, yes
 * and no texts, and a LinearLayout bound as quantityLayout. inflate builds the tree from
 * R.layout.dialog_delete_screen and routes it through bind. bind checks all five ids before it
 * constructs anything, so a caller gets either every view or an exception.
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

public final class DialogDeleteScreenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView heading;

  @NonNull
  public final AppCompatTextView noBtn;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final AppCompatTextView question1;

  @NonNull
  public final AppCompatTextView yesBtn;

  /**
   * Private because bind is its only caller, and bind passes only views it has already checked for
   * null.
   */
  private DialogDeleteScreenBinding(@NonNull CardView rootView, @NonNull AppCompatTextView heading,
      @NonNull AppCompatTextView noBtn, @NonNull LinearLayout quantityLayout,
      @NonNull AppCompatTextView question1, @NonNull AppCompatTextView yesBtn) {
    this.rootView = rootView;
    this.heading = heading;
    this.noBtn = noBtn;
    this.quantityLayout = quantityLayout;
    this.question1 = question1;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given here only for layout params; the check below attaches the root, so it is
    // added at most once.
    View root = inflater.inflate(R.layout.dialog_delete_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order heading, no_btn, quantity_layout, question1, yes_btn; the first one
   * that returns null stops the block, and the rest are skipped.
   */
  @NonNull
  public static DialogDeleteScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.heading;
      AppCompatTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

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

      id = R.id.yes_btn;
      AppCompatTextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new DialogDeleteScreenBinding((CardView) rootView, heading, noBtn, quantityLayout,
          question1, yesBtn);
    }
    // If yes_btn is the only missing view, the four earlier lookups run first and the exception
    // then names yes_btn's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
