/*
 * Gives typed access to the item_get_order_details layout: twenty-four required child views plus
 * the RelativeLayout root. The inflate overloads create the view tree and pass its root to bind,
 * and bind can also be called directly on a view that is already inflated. bind resolves each
 * child by id in a fixed order, stops at the first one that is missing and throws with that id's
 * resource name, so a binding exists only when the whole set was found. cardContentRoot and
 * getRoot return the same RelativeLayout.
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

public final class ItemGetOrderDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a RelativeLayout. cardContentRoot holds the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView amountSymbol;

  @NonNull
  public final AppCompatTextView bookingDateTime;

  @NonNull
  public final AppCompatTextView bookingTitle;

  /**
   * Filled in bind by casting the root rather than by an id lookup, so it can never be reported as
   * missing.
   */
  @NonNull
  public final RelativeLayout cardContentRoot;

  @NonNull
  public final RelativeLayout deliveryLayout;

  @NonNull
  public final AppCompatTextView deliveryRating;

  @NonNull
  public final AppCompatTextView deliveryRatingReview;

  @NonNull
  public final AppCompatTextView hotelRating;

  @NonNull
  public final AppCompatTextView hotelRatingReview;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout lin1;

  /**
   * Declared as plain View, so the layout may use any widget for the line id without a cast
   * failing.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout offerLine;

  @NonNull
  public final LinearLayout offerLine1;

  @NonNull
  public final AppCompatTextView oldTitle;

  @NonNull
  public final AppCompatTextView orderId;

  @NonNull
  public final AppCompatTextView orderStatus;

  @NonNull
  public final AppCompatTextView paymentMode;

  @NonNull
  public final AppCompatTextView productAmount;

  @NonNull
  public final AppCompatTextView rateButton;

  @NonNull
  public final LinearLayout ratingContent;

  @NonNull
  public final RelativeLayout storeLayout;

  @NonNull
  public final LinearLayout subTotalLayout;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  /**
   * Private: only bind calls this, after confirming that every argument is non-null.
   */
  private ItemGetOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView amountSymbol, @NonNull AppCompatTextView bookingDateTime,
      @NonNull AppCompatTextView bookingTitle, @NonNull RelativeLayout cardContentRoot,
      @NonNull RelativeLayout deliveryLayout, @NonNull AppCompatTextView deliveryRating,
      @NonNull AppCompatTextView deliveryRatingReview, @NonNull AppCompatTextView hotelRating,
      @NonNull AppCompatTextView hotelRatingReview, @NonNull RelativeLayout layout,
      @NonNull LinearLayout lin1, @NonNull View line, @NonNull LinearLayout offerLine,
      @NonNull LinearLayout offerLine1, @NonNull AppCompatTextView oldTitle,
      @NonNull AppCompatTextView orderId, @NonNull AppCompatTextView orderStatus,
      @NonNull AppCompatTextView paymentMode, @NonNull AppCompatTextView productAmount,
      @NonNull AppCompatTextView rateButton, @NonNull LinearLayout ratingContent,
      @NonNull RelativeLayout storeLayout, @NonNull LinearLayout subTotalLayout,
      @NonNull AppCompatTextView title1, @NonNull AppCompatTextView title2) {
    this.rootView = rootView;
    this.amountSymbol = amountSymbol;
    this.bookingDateTime = bookingDateTime;
    this.bookingTitle = bookingTitle;
    this.cardContentRoot = cardContentRoot;
    this.deliveryLayout = deliveryLayout;
    this.deliveryRating = deliveryRating;
    this.deliveryRatingReview = deliveryRatingReview;
    this.hotelRating = hotelRating;
    this.hotelRatingReview = hotelRatingReview;
    this.layout = layout;
    this.lin1 = lin1;
    this.line = line;
    this.offerLine = offerLine;
    this.offerLine1 = offerLine1;
    this.oldTitle = oldTitle;
    this.orderId = orderId;
    this.orderStatus = orderStatus;
    this.paymentMode = paymentMode;
    this.productAmount = productAmount;
    this.rateButton = rateButton;
    this.ratingContent = ratingContent;
    this.storeLayout = storeLayout;
    this.subTotalLayout = subTotalLayout;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root, which is the instance passed to bind or produced by inflate.
    return rootView;
  }

  @NonNull
  public static ItemGetOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return
    // parent instead of the item root. parent is still passed so that layout parameters are built
    // for it. Calling with attachToParent true and a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_get_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so breaking out of the block leaves it set to the first
    // required child that was not found, and no later child is checked.
    missingId: {
      // The lookups follow the alphabetical order of the field names, which is also why the root
      // cast sits between bookingTitle and deliveryLayout. When several views are absent, this
      // order decides which one gets reported.
      id = R.id.amount_symbol;
      AppCompatTextView amountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (amountSymbol == null) {
        break missingId;
      }

      id = R.id.booking_date_time;
      AppCompatTextView bookingDateTime = ViewBindings.findChildViewById(rootView, id);
      if (bookingDateTime == null) {
        break missingId;
      }

      id = R.id.booking_title;
      AppCompatTextView bookingTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingTitle == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for, because findChildViewById only looks
      // at the descendants of rootView. This step leaves id untouched, so a non-RelativeLayout
      // root raises ClassCastException here, after the first three lookups, instead of the
      // missing-view exception.
      RelativeLayout cardContentRoot = (RelativeLayout) rootView;

      id = R.id.delivery_layout;
      RelativeLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.delivery_rating;
      AppCompatTextView deliveryRating = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRating == null) {
        break missingId;
      }

      id = R.id.delivery_rating_review;
      AppCompatTextView deliveryRatingReview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRatingReview == null) {
        break missingId;
      }

      id = R.id.hotel_rating;
      AppCompatTextView hotelRating = ViewBindings.findChildViewById(rootView, id);
      if (hotelRating == null) {
        break missingId;
      }

      id = R.id.hotel_rating_review;
      AppCompatTextView hotelRatingReview = ViewBindings.findChildViewById(rootView, id);
      if (hotelRatingReview == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.offer_line;
      LinearLayout offerLine = ViewBindings.findChildViewById(rootView, id);
      if (offerLine == null) {
        break missingId;
      }

      id = R.id.offer_line1;
      LinearLayout offerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (offerLine1 == null) {
        break missingId;
      }

      id = R.id.old_title;
      AppCompatTextView oldTitle = ViewBindings.findChildViewById(rootView, id);
      if (oldTitle == null) {
        break missingId;
      }

      id = R.id.order_id;
      AppCompatTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_status;
      AppCompatTextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.payment_mode;
      AppCompatTextView paymentMode = ViewBindings.findChildViewById(rootView, id);
      if (paymentMode == null) {
        break missingId;
      }

      id = R.id.product_amount;
      AppCompatTextView productAmount = ViewBindings.findChildViewById(rootView, id);
      if (productAmount == null) {
        break missingId;
      }

      id = R.id.rate_button;
      AppCompatTextView rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.rating_content;
      LinearLayout ratingContent = ViewBindings.findChildViewById(rootView, id);
      if (ratingContent == null) {
        break missingId;
      }

      id = R.id.store_layout;
      RelativeLayout storeLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeLayout == null) {
        break missingId;
      }

      id = R.id.sub_total_layout;
      LinearLayout subTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLayout == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // This second cast of rootView yields the same object as cardContentRoot, so both fields and
      // getRoot refer to one view.
      return new ItemGetOrderDetailsBinding((RelativeLayout) rootView, amountSymbol,
          bookingDateTime, bookingTitle, cardContentRoot, deliveryLayout, deliveryRating,
          deliveryRatingReview, hotelRating, hotelRatingReview, layout, lin1, line, offerLine,
          offerLine1, oldTitle, orderId, orderStatus, paymentMode, productAmount, rateButton,
          ratingContent, storeLayout, subTotalLayout, title1, title2);
    }
    // Example: if title1 is found but title2 is missing, id is R.id.title2. getResourceName then
    // turns it into its package:type/entry name for the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing child is reported. Once it is restored in the layout, the next absent
    // one, if any, surfaces on the following bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
