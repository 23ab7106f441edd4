/*
 * Binds the item_coupon_select_option layout, exposing its eight child views as public final
 * fields on a RelativeLayout root. inflate builds the tree and passes it to bind. bind resolves
 * each id in order and throws with the name of the first id it cannot find. Unlike the option2
 * variant, it has no offer_code_desc view, and its coupon_layout, layout and percentage_layout are
 * all plain LinearLayouts.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class ItemCouponSelectOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout here, whereas the option2 binding types this same id as a RelativeLayout.
   */
  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView offerCode;

  @NonNull
  public final AppCompatTextView offerCodeText;

  @NonNull
  public final AppCompatTextView offerDesc;

  @NonNull
  public final AppCompatTextView percentage;

  /**
   * A plain LinearLayout, whereas the option2 binding types this same id as a MaterialCardView.
   */
  @NonNull
  public final LinearLayout percentageLayout;

  @NonNull
  public final AppCompatTextView percentageText;

  /**
   * Only bind invokes this, after all eight lookups return non-null views.
   */
  private ItemCouponSelectOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout couponLayout, @NonNull LinearLayout layout,
      @NonNull AppCompatTextView offerCode, @NonNull AppCompatTextView offerCodeText,
      @NonNull AppCompatTextView offerDesc, @NonNull AppCompatTextView percentage,
      @NonNull LinearLayout percentageLayout, @NonNull AppCompatTextView percentageText) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;
    this.layout = layout;
    this.offerCode = offerCode;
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
  public static ItemCouponSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so root layout params from the layout are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent; parent, when given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_coupon_select_option, parent, false);
    // attachToParent true requires parent to be non-null, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Performs eight lookups in fixed order and reports only the first one that fails.
   */
  @NonNull
  public static ItemCouponSelectOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out keeps id at the failed lookup. For example, if coupon_layout is present but
    // layout is not, id holds R.id.layout and the message names it.
    missingId: {
      id = R.id.coupon_layout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.offer_code;
      AppCompatTextView offerCode = ViewBindings.findChildViewById(rootView, id);
      if (offerCode == null) {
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
      LinearLayout percentageLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentageLayout == null) {
        break missingId;
      }

      id = R.id.percentage_text;
      AppCompatTextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new ItemCouponSelectOptionBinding((RelativeLayout) rootView, couponLayout, layout,
          offerCode, offerCodeText, offerDesc, percentage, percentageLayout, percentageText);
    }
    // Builds a readable package:id/name string from the numeric id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
