/*
 * Binds the dialog_add_cancel_screen layout: a CardView root with an editable amount field, its
 * container, two question texts, and yes and no controls inside a quantity row. inflate creates
 * the layout and passes its root to bind. bind looks up the seven views by id and constructs the
 * object only when all are present, so a built binding has no null child-view fields. The shape
 * matches DialogAddMoneyScreenBinding, but it reads its own layout resource.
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

public final class DialogAddCancelScreenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * An editable input, unlike the same-named text view in the wallet list binding, so callers read
   * what the user typed from it.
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

  /**
   * Private; bind is its only caller, and it stores the views without checks of its own.
   */
  private DialogAddCancelScreenBinding(@NonNull CardView rootView,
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

  @NonNull
  public static DialogAddCancelScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCancelScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, with attach=false, so the CardView root is
    // returned for bind; adding to the parent, when asked, happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_add_cancel_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCancelScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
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

      // Reached only when all seven lookups succeeded; the CardView cast comes last, so a root of
      // another type fails here with a ClassCastException.
      return new DialogAddCancelScreenBinding((CardView) rootView, addMoney, addMoneyLayout, noBtn,
          quantityLayout, question1, question2, yesBtn);
    }
    // Resolves the remembered id to a name ending in, for example, id/yes_btn, so the message
    // points at the view that is not in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
