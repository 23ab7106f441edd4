/*
 * Binds the products-details layout, whose root is a NestedScrollView, to typed view references.
 * inflate builds the tree from R.layout.activity_all_products_details and passes the root to bind.
 * bind finds every required child by id and calls the private constructor only if all are present;
 * otherwise it throws a NullPointerException naming the first id that was not found. Fields are
 * final and are reached through the public fields and getRoot().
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.melviren.android.R;

public final class ActivityAllProductsDetailsBinding implements ViewBinding {
  /**
   * The scrolling root that getRoot() returns; bind requires the root to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView addressIcon2;

  @NonNull
  public final LinearLayout changeHomeButton;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final NestedScrollView layout;

  @NonNull
  public final AppCompatImageView licenceImage;

  @NonNull
  public final RelativeLayout licenceLayout;

  @NonNull
  public final AppCompatTextView licenceNumber;

  /**
   * line and view1 are typed as plain View, so a view of any class with these ids is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView noServiceItem;

  @NonNull
  public final LinearLayout noServiceLayout;

  @NonNull
  public final RecyclerView productsRecyclerview;

  @NonNull
  public final LinearLayout scrollable;

  @NonNull
  public final AppCompatTextView serviceText;

  @NonNull
  public final AppCompatTextView shopAddress;

  @NonNull
  public final AppCompatTextView shopDescription;

  @NonNull
  public final AppCompatTextView shopName;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final View view1;

  /**
   * Private, so only bind constructs a binding after all lookups succeed; the arguments are stored
   * unchanged.
   */
  private ActivityAllProductsDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView addressIcon2, @NonNull LinearLayout changeHomeButton,
      @NonNull NestedScrollView layout, @NonNull AppCompatImageView licenceImage,
      @NonNull RelativeLayout licenceLayout, @NonNull AppCompatTextView licenceNumber,
      @NonNull View line, @NonNull AppCompatImageView noServiceItem,
      @NonNull LinearLayout noServiceLayout, @NonNull RecyclerView productsRecyclerview,
      @NonNull LinearLayout scrollable, @NonNull AppCompatTextView serviceText,
      @NonNull AppCompatTextView shopAddress, @NonNull AppCompatTextView shopDescription,
      @NonNull AppCompatTextView shopName, @NonNull TabLayout slidingTabs, @NonNull View view1) {
    this.rootView = rootView;
    this.addressIcon2 = addressIcon2;
    this.changeHomeButton = changeHomeButton;
    this.layout = layout;
    this.licenceImage = licenceImage;
    this.licenceLayout = licenceLayout;
    this.licenceNumber = licenceNumber;
    this.line = line;
    this.noServiceItem = noServiceItem;
    this.noServiceLayout = noServiceLayout;
    this.productsRecyclerview = productsRecyclerview;
    this.scrollable = scrollable;
    this.serviceText = serviceText;
    this.shopAddress = shopAddress;
    this.shopDescription = shopDescription;
    this.shopName = shopName;
    this.slidingTabs = slidingTabs;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllProductsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllProductsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root even when parent is
    // given; parent, if present, still supplies the root's LayoutParams. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_products_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind happens after addView, so a missing view throws after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAllProductsDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which id failed.
    int id;
    // A null lookup breaks out of the labeled block, and falling through to its return means every
    // view was found. For instance, if address_icon2 and change_home_button exist but
    // licence_image does not, the break at that check leaves id as R.id.licence_image.
    missingId: {
      id = R.id.address_icon2;
      AppCompatImageView addressIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon2 == null) {
        break missingId;
      }

      id = R.id.change_home_button;
      LinearLayout changeHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeHomeButton == null) {
        break missingId;
      }

      // The root itself rather than a child, so there is no null check; a root of another type
      // throws ClassCastException.
      NestedScrollView layout = (NestedScrollView) rootView;

      id = R.id.licence_image;
      AppCompatImageView licenceImage = ViewBindings.findChildViewById(rootView, id);
      if (licenceImage == null) {
        break missingId;
      }

      id = R.id.licence_layout;
      RelativeLayout licenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenceLayout == null) {
        break missingId;
      }

      id = R.id.licence_number;
      AppCompatTextView licenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (licenceNumber == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as View, so any class of view with this id passes; only a null result takes the
      // error path.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.no_service_item;
      AppCompatImageView noServiceItem = ViewBindings.findChildViewById(rootView, id);
      if (noServiceItem == null) {
        break missingId;
      }

      id = R.id.no_service_layout;
      LinearLayout noServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noServiceLayout == null) {
        break missingId;
      }

      id = R.id.products_recyclerview;
      RecyclerView productsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerview == null) {
        break missingId;
      }

      id = R.id.scrollable;
      LinearLayout scrollable = ViewBindings.findChildViewById(rootView, id);
      if (scrollable == null) {
        break missingId;
      }

      id = R.id.serviceText;
      AppCompatTextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.shop_address;
      AppCompatTextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_description;
      AppCompatTextView shopDescription = ViewBindings.findChildViewById(rootView, id);
      if (shopDescription == null) {
        break missingId;
      }

      id = R.id.shop_name;
      AppCompatTextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is passed both as rootView and, via the local layout, as the layout field.
      return new ActivityAllProductsDetailsBinding((NestedScrollView) rootView, addressIcon2,
          changeHomeButton, layout, licenceImage, licenceLayout, licenceNumber, line,
          noServiceItem, noServiceLayout, productsRecyclerview, scrollable, serviceText,
          shopAddress, shopDescription, shopName, slidingTabs, view1);
    }
    // Reachable only via a break; it converts the failed numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
