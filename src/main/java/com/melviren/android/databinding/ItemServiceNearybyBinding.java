/*
 * Holds references to the twenty-six child views of the item_service_nearyby layout, so code that
 * fills in one item can reach each view through a final field. Both inflate methods inflate that
 * layout and pass the root to bind; bind can also be called on a view that was inflated elsewhere.
 * bind checks each id in a fixed order and builds the object only after all of them are found. If
 * any id is missing, it throws a NullPointerException that names the first missing id. The root
 * view must be a RelativeLayout, because bind casts it before calling the constructor.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Its references are all final and set only in the private constructor, so an instance exists only
 * after a complete, successful bind.
 */
public final class ItemServiceNearybyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final AppCompatTextView cityName;

  @NonNull
  public final LinearLayout closedLayout;

  /**
   * Declared as plain View although the name suggests a layout, so callers get only View methods
   * on it; line is typed the same way.
   */
  @NonNull
  public final View closedLayout1;

  @NonNull
  public final AppCompatTextView closedText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatTextView deliveryTime;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final LinearLayout exclusiveLayout;

  @NonNull
  public final AppCompatTextView hotelRating;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RelativeLayout labeled;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView minOrder;

  @NonNull
  public final LinearLayout minOrderLayout;

  @NonNull
  public final AppCompatTextView offer;

  @NonNull
  public final LinearLayout offerLayout;

  @NonNull
  public final LinearLayout offerLine;

  @NonNull
  public final AppCompatTextView openingHrs;

  @NonNull
  public final AppCompatTextView productDescription;

  @NonNull
  public final RoundedImageView productImg;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView productOffer;

  @NonNull
  public final LinearLayout serviceTimeLayout;

  @NonNull
  public final AppCompatTextView serviceTiming;

  private ItemServiceNearybyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout brandLayout, @NonNull LinearLayout cityLayout,
      @NonNull AppCompatTextView cityName, @NonNull LinearLayout closedLayout,
      @NonNull View closedLayout1, @NonNull AppCompatTextView closedText,
      @NonNull RelativeLayout contentLayout, @NonNull AppCompatTextView deliveryTime,
      @NonNull AppCompatTextView distance, @NonNull LinearLayout exclusiveLayout,
      @NonNull AppCompatTextView hotelRating, @NonNull RelativeLayout imageLayout,
      @NonNull RelativeLayout labeled, @NonNull View line, @NonNull AppCompatTextView minOrder,
      @NonNull LinearLayout minOrderLayout, @NonNull AppCompatTextView offer,
      @NonNull LinearLayout offerLayout, @NonNull LinearLayout offerLine,
      @NonNull AppCompatTextView openingHrs, @NonNull AppCompatTextView productDescription,
      @NonNull RoundedImageView productImg, @NonNull AppCompatTextView productName,
      @NonNull AppCompatTextView productOffer, @NonNull LinearLayout serviceTimeLayout,
      @NonNull AppCompatTextView serviceTiming) {
    this.rootView = rootView;
    this.brandLayout = brandLayout;
    this.cityLayout = cityLayout;
    this.cityName = cityName;
    this.closedLayout = closedLayout;
    this.closedLayout1 = closedLayout1;
    this.closedText = closedText;
    this.contentLayout = contentLayout;
    this.deliveryTime = deliveryTime;
    this.distance = distance;
    this.exclusiveLayout = exclusiveLayout;
    this.hotelRating = hotelRating;
    this.imageLayout = imageLayout;
    this.labeled = labeled;
    this.line = line;
    this.minOrder = minOrder;
    this.minOrderLayout = minOrderLayout;
    this.offer = offer;
    this.offerLayout = offerLayout;
    this.offerLine = offerLine;
    this.openingHrs = openingHrs;
    this.productDescription = productDescription;
    this.productImg = productImg;
    this.productName = productName;
    this.productOffer = productOffer;
    this.serviceTimeLayout = serviceTimeLayout;
    this.serviceTiming = serviceTiming;
  }

  /**
   * Returns the root exactly as bind received it, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the item is inflated without a container: the root's layout_
   * attributes from XML are not applied and nothing is attached.
   */
  @NonNull
  public static ItemServiceNearybyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceNearybyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. With true, inflate would return the
    // parent rather than the item's root, and bind would then look for the ids under the wrong
    // view; attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.item_service_nearyby, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation and no changes to the views; it only looks up the ids under rootView and
   * wraps the results.
   */
  @NonNull
  public static ItemServiceNearybyBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when the block is left early, it still holds the id
    // whose view was not found.
    int id;
    // Leaving this labeled block early skips the return and lands on the throw below. The lookup
    // order decides which id is reported: with both brand_layout and offer missing, the message
    // names brand_layout because it is checked first.
    missingId: {
      id = R.id.brand_layout;
      // Gives null when no view under rootView has this id. A view with the right id but a
      // different class is not turned into null; the assignment to the declared type throws
      // ClassCastException.
      LinearLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.city_layout;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.city_name;
      AppCompatTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.closed_layout;
      LinearLayout closedLayout = ViewBindings.findChildViewById(rootView, id);
      if (closedLayout == null) {
        break missingId;
      }

      id = R.id.closed_layout1;
      View closedLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (closedLayout1 == null) {
        break missingId;
      }

      // This id is written closedText, in camel case unlike the other ids here, and the field
      // takes the same name.
      id = R.id.closedText;
      AppCompatTextView closedText = ViewBindings.findChildViewById(rootView, id);
      if (closedText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.delivery_time;
      AppCompatTextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.distance;
      AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.exclusive_layout;
      LinearLayout exclusiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveLayout == null) {
        break missingId;
      }

      id = R.id.hotel_rating;
      AppCompatTextView hotelRating = ViewBindings.findChildViewById(rootView, id);
      if (hotelRating == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.labeled;
      RelativeLayout labeled = ViewBindings.findChildViewById(rootView, id);
      if (labeled == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.min_order;
      AppCompatTextView minOrder = ViewBindings.findChildViewById(rootView, id);
      if (minOrder == null) {
        break missingId;
      }

      id = R.id.min_order_layout;
      LinearLayout minOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (minOrderLayout == null) {
        break missingId;
      }

      id = R.id.offer;
      AppCompatTextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.offer_layout;
      LinearLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.offer_line;
      LinearLayout offerLine = ViewBindings.findChildViewById(rootView, id);
      if (offerLine == null) {
        break missingId;
      }

      id = R.id.opening_hrs;
      AppCompatTextView openingHrs = ViewBindings.findChildViewById(rootView, id);
      if (openingHrs == null) {
        break missingId;
      }

      id = R.id.product_description;
      AppCompatTextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_img;
      RoundedImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_name;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_offer;
      AppCompatTextView productOffer = ViewBindings.findChildViewById(rootView, id);
      if (productOffer == null) {
        break missingId;
      }

      id = R.id.service_time_layout;
      LinearLayout serviceTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeLayout == null) {
        break missingId;
      }

      id = R.id.service_timing;
      AppCompatTextView serviceTiming = ViewBindings.findChildViewById(rootView, id);
      if (serviceTiming == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root element is any
      // other class.
      return new ItemServiceNearybyBinding((RelativeLayout) rootView, brandLayout, cityLayout,
          cityName, closedLayout, closedLayout1, closedText, contentLayout, deliveryTime, distance,
          exclusiveLayout, hotelRating, imageLayout, labeled, line, minOrder, minOrderLayout, offer,
          offerLayout, offerLine, openingHrs, productDescription, productImg, productName,
          productOffer, serviceTimeLayout, serviceTiming);
    }
    // Turns the numeric id kept in id into its package:type/entry resource name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a null return, so callers of bind either get a full binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
