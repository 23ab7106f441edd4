/*
 * Wraps the views of the activity_coupon_offer layout in one object, so callers reach each child
 * through a typed final field instead of repeated lookups. Both inflate overloads create the view
 * tree and then hand its root to bind. bind resolves thirteen child views by id in a fixed order
 * and builds the instance through the private constructor. If any one of them is absent, bind
 * stops at that lookup and throws a NullPointerException naming the resource, so a returned
 * binding always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melviren.android.R;

/**
 * Keeps no state beyond view references, and each field points into the hierarchy returned by
 * getRoot.
 */
public final class ActivityCouponOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView applyButton;

  @NonNull
  public final LinearLayout applyCouponRedeem;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView changeRedeemPoint;

  @NonNull
  public final RecyclerView couponOfferList;

  @NonNull
  public final TextInputEditText couponText;

  @NonNull
  public final LinearLayout giftLayout;

  @NonNull
  public final RecyclerView giftOfferList;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final AppCompatTextView no;

  @NonNull
  public final RelativeLayout noOfferStatus;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private, so every instance comes through bind, and each argument has already passed a null
   * check.
   */
  private ActivityCouponOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView applyButton, @NonNull LinearLayout applyCouponRedeem,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView changeRedeemPoint,
      @NonNull RecyclerView couponOfferList, @NonNull TextInputEditText couponText,
      @NonNull LinearLayout giftLayout, @NonNull RecyclerView giftOfferList,
      @NonNull RelativeLayout layout1, @NonNull AppCompatTextView no,
      @NonNull RelativeLayout noOfferStatus, @NonNull RelativeLayout toolbarLayout,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.applyCouponRedeem = applyCouponRedeem;
    this.backButton = backButton;
    this.changeRedeemPoint = changeRedeemPoint;
    this.couponOfferList = couponOfferList;
    this.couponText = couponText;
    this.giftLayout = giftLayout;
    this.giftOfferList = giftOfferList;
    this.layout1 = layout1;
    this.no = no;
    this.noOfferStatus = noOfferStatus;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout parameters suited
    // to that parent without adding the view yet. The call then returns the layout's own root
    // rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_coupon_offer, parent, false);
    // Attaching happens here instead; a true flag with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponOfferBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, when the block is left early, it still holds the id
    // of the view that was not found.
    int id;
    // Labelled block used as a forward jump: any break skips the constructor call and falls
    // through to the error path below. Lookups run in this order, so if both apply_button and
    // coupon_text were absent, the message would name apply_button.
    missingId: {
      id = R.id.apply_button;
      // The generic result is cast at this assignment, so a view with this id but an incompatible
      // class throws ClassCastException instead of reaching the null check.
      AppCompatTextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.apply_coupon_redeem;
      LinearLayout applyCouponRedeem = ViewBindings.findChildViewById(rootView, id);
      if (applyCouponRedeem == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.change_redeem_point;
      AppCompatTextView changeRedeemPoint = ViewBindings.findChildViewById(rootView, id);
      if (changeRedeemPoint == null) {
        break missingId;
      }

      id = R.id.coupon_offer_list;
      RecyclerView couponOfferList = ViewBindings.findChildViewById(rootView, id);
      if (couponOfferList == null) {
        break missingId;
      }

      id = R.id.coupon_text;
      TextInputEditText couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      LinearLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.gift_offer_list;
      RecyclerView giftOfferList = ViewBindings.findChildViewById(rootView, id);
      if (giftOfferList == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.no;
      AppCompatTextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.no_offer_status;
      RelativeLayout noOfferStatus = ViewBindings.findChildViewById(rootView, id);
      if (noOfferStatus == null) {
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

      // Casting the root requires the layout's top element to be a RelativeLayout; any other class
      // throws ClassCastException here.
      return new ActivityCouponOfferBinding((RelativeLayout) rootView, applyButton,
          applyCouponRedeem, backButton, changeRedeemPoint, couponOfferList, couponText,
          giftLayout, giftOfferList, layout1, no, noOfferStatus, toolbarLayout, toolbarTitle);
    }
    // Turns the numeric id into its full resource name, such as
    // com.melviren.android:id/apply_button, so the message identifies the layout element rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
