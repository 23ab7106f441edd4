/*
 * Wraps the item_coupon_select_option2 layout: nine child views looked up by id under a
 * RelativeLayout root. Either inflate path hands the new root to bind. bind returns a binding only
 * after every id resolves, and otherwise throws with the name of the missing id. Several ids are
 * shared with ItemCouponSelectOptionBinding but resolve to different types here, such as
 * coupon_layout as a RelativeLayout and percentage_layout as a MaterialCardView.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melviren.android.R;

public final class ItemCouponSelectOption2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout in this layout, unlike the LinearLayout bound under the same id by
   * ItemCouponSelectOptionBinding, so code handling both bindings cannot treat the two fields
   * alike.
   */
  @NonNull
  public final RelativeLayout couponLayout;

  /**
   * Typed as an AppCompat LinearLayoutCompat rather than the framework LinearLayout bound under
   * this id in the other coupon layout.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final AppCompatTextView offerCode;

  @NonNull
  public final AppCompatTextView offerCodeDesc;

  @NonNull
  public final AppCompatTextView offerCodeText;

  @NonNull
  public final AppCompatTextView offerDesc;

  @NonNull
  public final AppCompatTextView percentage;

  /**
   * Typed as a MaterialCardView, so card properties such as stroke and corner radius can be set on
   * it directly without a cast.
   */
  @NonNull
  public final MaterialCardView percentageLayout;

  @NonNull
  public final AppCompatTextView percentageText;

  /**
   * Called only from bind after all nine views were found, which is what makes every public field
   * non-null.
   */
  private ItemCouponSelectOption2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout couponLayout, @NonNull LinearLayoutCompat layout,
      @NonNull AppCompatTextView offerCode, @NonNull AppCompatTextView offerCodeDesc,
      @NonNull AppCompatTextView offerCodeText, @NonNull AppCompatTextView offerDesc,
      @NonNull AppCompatTextView percentage, @NonNull MaterialCardView percentageLayout,
      @NonNull AppCompatTextView percentageText) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;
    this.layout = layout;
    this.offerCode = offerCode;
    this.offerCodeDesc = offerCodeDesc;
    this.offerCodeText = offerCodeText;
    this.offerDesc = offerDesc;
    this.percentage = percentage;
    this.percentageLayout = percentageLayout;
    this.percentageText = percentageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponSelectOption2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponSelectOption2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout root; attachment, when requested, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.item_coupon_select_option2, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids from coupon_layout to percentage_text in order, stopping at the first view it
   * cannot find.
   */
  @NonNull
  public static ItemCouponSelectOption2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break exits with id still set to the failing lookup. For example, if coupon_layout, layout
    // and offer_code are found but offer_code_desc is not, the error names offer_code_desc.
    missingId: {
      id = R.id.coupon_layout;
      RelativeLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.offer_code;
      AppCompatTextView offerCode = ViewBindings.findChildViewById(rootView, id);
      if (offerCode == null) {
        break missingId;
      }

      id = R.id.offer_code_desc;
      AppCompatTextView offerCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (offerCodeDesc == null) {
        break missingId;
      }

      id = R.id.offer_code_text;
      AppCompatTextView offerCodeText = ViewBindings.findChildViewById(rootView, id);
      if (offerCodeText == null) {
        break missingId;
      }

      id = R.id.offer_desc;
      AppCompatTextView offerDesc = ViewBindings.findChildViewById(rootView, id);
      if (offerDesc == null) {
        break missingId;
      }

      id = R.id.percentage;
      AppCompatTextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.percentage_layout;
      MaterialCardView percentageLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentageLayout == null) {
        break missingId;
      }

      id = R.id.percentage_text;
      AppCompatTextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // all nine lookups succeed.
      return new ItemCouponSelectOption2Binding((RelativeLayout) rootView, couponLayout, layout,
          offerCode, offerCodeDesc, offerCodeText, offerDesc, percentage, percentageLayout,
          percentageText);
    }
    // Converts the integer id into its package:id/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
