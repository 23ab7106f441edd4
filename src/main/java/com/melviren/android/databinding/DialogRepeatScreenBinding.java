/*
 * Binds the dialog_repeat_screen layout, rooted in a RelativeLayout, to thirteen typed child-view
 * fields. Both inflate overloads end in bind, which checks every id in a fixed order before the
 * private constructor runs, so an instance never holds a null field. Several ids here, such as
 * no_btn, yes_btn, quantity_layout, question1 and question2, also appear in
 * DialogQuesScreenBinding. Each binding searches only under its own root, so the two never pick up
 * each other's views. The shopImage field uses RoundedImageView from the makeramen library, which
 * ties this class to that dependency.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

/** Binding class for repeat screen dialog with product repeat action yes/no options. */
public final class DialogRepeatScreenBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; every lookup in bind searches beneath it.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final AppCompatTextView noBtn;

  @NonNull public final AppCompatTextView productDescription;

  @NonNull public final LinearLayout productLayout;

  @NonNull public final AppCompatTextView productName;

  @NonNull public final LinearLayout productNameLayout;

  @NonNull public final LinearLayout quantityLayout;

  @NonNull public final AppCompatTextView question1;

  @NonNull public final AppCompatTextView question2;

  @NonNull public final AppCompatTextView question3;

  @NonNull public final RoundedImageView shopImage;

  @NonNull public final AppCompatImageView vegNon;

  @NonNull public final AppCompatTextView viewMore;

  @NonNull public final AppCompatTextView yesBtn;

  /**
   * Private, so only bind can create an instance; the thirteen child arguments arrive in the same
   * order bind looks them up.
   */
  private DialogRepeatScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView noBtn, @NonNull AppCompatTextView productDescription,
      @NonNull LinearLayout productLayout, @NonNull AppCompatTextView productName,
      @NonNull LinearLayout productNameLayout, @NonNull LinearLayout quantityLayout,
      @NonNull AppCompatTextView question1, @NonNull AppCompatTextView question2,
      @NonNull AppCompatTextView question3, @NonNull RoundedImageView shopImage,
      @NonNull AppCompatImageView vegNon, @NonNull AppCompatTextView viewMore,
      @NonNull AppCompatTextView yesBtn) {
    this.rootView = rootView;
    this.noBtn = noBtn;
    this.productDescription = productDescription;
    this.productLayout = productLayout;
    this.productName = productName;
    this.productNameLayout = productNameLayout;
    this.quantityLayout = quantityLayout;
    this.question1 = question1;
    this.question2 = question2;
    this.question3 = question3;
    this.shopImage = shopImage;
    this.vegNon = vegNon;
    this.viewMore = viewMore;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepeatScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root-level layout attributes have nothing to resolve against. The view stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepeatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand means the root is attached
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_repeat_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepeatScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed null check leaves id at the id just tried and jumps past the return to the error
    // code below. A successful pass returns inside the block.
    missingId: {
      id = R.id.no_btn;
      AppCompatTextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.product_description;
      AppCompatTextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_layout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.product_name;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_name_layout;
      LinearLayout productNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (productNameLayout == null) {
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

      id = R.id.question3;
      AppCompatTextView question3 = ViewBindings.findChildViewById(rootView, id);
      if (question3 == null) {
        break missingId;
      }

      id = R.id.shop_image;
      // The RoundedImageView type is enforced only at this assignment, so a plain image view
      // carrying shop_image fails with ClassCastException, not with the missing-view message.
      RoundedImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.veg_non;
      AppCompatImageView vegNon = ViewBindings.findChildViewById(rootView, id);
      if (vegNon == null) {
        break missingId;
      }

      id = R.id.view_more;
      AppCompatTextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      AppCompatTextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast assumes the root is a
      // RelativeLayout.
      return new DialogRepeatScreenBinding((RelativeLayout) rootView, noBtn, productDescription,
          productLayout, productName, productNameLayout, quantityLayout, question1, question2,
          question3, shopImage, vegNon, viewMore, yesBtn);
    }
    // Worked case: if only view_more is absent, the first eleven lookups succeed and id holds
    // R.id.view_more. The message then ends with the resource name for view_more, and yes_btn is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
