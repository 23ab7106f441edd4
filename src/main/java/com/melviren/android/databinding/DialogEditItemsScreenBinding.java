/*
 * Binds the edit items dialog layout, a CardView with a TextInputEditText, two LinearLayouts, two
 * question texts, and yes and no texts. Callers use inflate to build the tree from
 * R.layout.dialog_edit_items_screen, or bind for a tree that already exists; both paths end in
 * bind. bind resolves the seven ids in order and constructs the binding only when none is missing.
 * The binding holds only view references, so reading entered text or setting listeners goes
 * through the fields directly.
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

import com.google.android.material.textfield.TextInputEditText;
import com.melviren.android.R;

public final class DialogEditItemsScreenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Its id is looked up first, so a layout without it fails before anything else is checked.
   */
  @NonNull
  public final TextInputEditText addMoney;

  @NonNull
  public final LinearLayout addMoneyLayout;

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

  private DialogEditItemsScreenBinding(@NonNull CardView rootView,
      @NonNull TextInputEditText addMoney, @NonNull LinearLayout addMoneyLayout,
      @NonNull AppCompatTextView noBtn, @NonNull LinearLayout quantityLayout,
      @NonNull AppCompatTextView question1, @NonNull AppCompatTextView question2,
      @NonNull AppCompatTextView yesBtn) {
    this.rootView = rootView;
    this.addMoney = addMoney;
    this.addMoneyLayout = addMoneyLayout;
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

  /**
   * Inflates without a parent, which gives a detached root with no parent-derived layout params.
   */
  @NonNull
  public static DialogEditItemsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditItemsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_items_screen, parent, false);
    // The root is added only when attachToParent is true, and in that case parent must not be
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView for the final cast and must contain all seven ids, or an exception
   * is thrown.
   */
  @NonNull
  public static DialogEditItemsScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_money;
      TextInputEditText addMoney = ViewBindings.findChildViewById(rootView, id);
      if (addMoney == null) {
        break missingId;
      }

      id = R.id.add_money_layout;
      LinearLayout addMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyLayout == null) {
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

      // Reached only when every local above is non-null, which is why the @NonNull fields always
      // hold a view.
      return new DialogEditItemsScreenBinding((CardView) rootView, addMoney, addMoneyLayout, noBtn,
          quantityLayout, question1, question2, yesBtn);
    }
    // With question2 missing, the lookups stop at the sixth step and id equals R.id.question2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
