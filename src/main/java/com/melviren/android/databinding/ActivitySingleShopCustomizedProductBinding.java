/*
 * Gives callers typed references to the views of the activity_single_shop_customized_product
 * layout, so screen code never has to look each view up by id itself. A caller either inflates the
 * layout through one of the two inflate methods, both of which end in bind, or passes an already
 * inflated tree straight to bind. bind searches the tree for every required id in a fixed order
 * and builds the object through the private constructor only when all of them are found; that
 * constructor stores each view in a final field. If any id is absent, no object is built and a
 * NullPointerException naming the first missing resource is thrown instead. getRoot hands back the
 * outermost RelativeLayout of the tree.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ViewBinding, whose getRoot contract lets shared code treat this like any other
 * binding. Every instance comes from bind, because the constructor is private, so every field is
 * non-null once an object exists. Each field is a plain strong reference into the inflated tree,
 * so holding a binding keeps the whole hierarchy reachable; an owner that outlives the views
 * should drop its reference to the binding.
 */
public final class ActivitySingleShopCustomizedProductBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot. Its static type
   * is RelativeLayout because bind casts the root it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field from here on is final and set once by the constructor to a view that bind
   * found, so it never changes for the life of the binding. To point at views in a freshly
   * inflated tree, a new binding has to be built with bind.
   */
  @NonNull
  public final AppCompatImageView addressIcon2;

  @NonNull
  public final AppCompatTextView amountSymbol;

  /**
   * Typed as NestedScrollView, so scroll methods such as scrollTo and fullScroll can be called on
   * it without a cast.
   */
  @NonNull
  public final NestedScrollView appBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final LinearLayout changeHomeButton;

  @NonNull
  public final LinearLayout changeHomeButton1;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final AppCompatTextView cityName;

  @NonNull
  public final LinearLayout closedLayout;

  @NonNull
  public final AppCompatTextView closedText;

  @NonNull
  public final LinearLayout comboLayout;

  /**
   * The binding only supplies the reference; a RecyclerView shows nothing until the caller gives
   * it an adapter, and also a layout manager unless the layout sets one. The same applies to
   * couponRecyclerview.
   */
  @NonNull
  public final RecyclerView comboRecyclerview;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final RecyclerView couponRecyclerview;

  @NonNull
  public final AppCompatTextView deliveryTime;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final LinearLayout exclusiveLayout;

  /**
   * Typed as SwitchCompat, so checked state and its listener come from CompoundButton methods such
   * as isChecked and setOnCheckedChangeListener.
   */
  @NonNull
  public final SwitchCompat filter;

  @NonNull
  public final AppCompatTextView fortwo;

  @NonNull
  public final AppCompatImageView homviewCartImage;

  @NonNull
  public final AppCompatTextView hotelRating;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final AppCompatImageView licenceImage;

  @NonNull
  public final RelativeLayout licenceLayout;

  @NonNull
  public final AppCompatTextView licenceNumber;

  /**
   * Held as a plain View, so only the base View API, such as visibility and background, is
   * reachable without a cast; view1 is held the same way.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout minOrderLayout;

  @NonNull
  public final AppCompatTextView noOfItems;

  @NonNull
  public final AppCompatImageView noServiceItem;

  @NonNull
  public final LinearLayout noServiceLayout;

  @NonNull
  public final AppCompatImageView noTabItem;

  @NonNull
  public final LinearLayout noTabLayout;

  @NonNull
  public final AppCompatTextView offer;

  @NonNull
  public final LinearLayout offerLayout;

  @NonNull
  public final LinearLayout offerLine;

  @NonNull
  public final AppCompatTextView openingHrs;

  /**
   * GifImageView from the pl.droidsonroids.gif package, an ImageView subclass, so the standard
   * image calls work on it alongside its animated drawable support.
   */
  @NonNull
  public final GifImageView productLoading;

  @NonNull
  public final AppCompatTextView productOffer;

  @NonNull
  public final AppCompatTextView recipePrice;

  /**
   * RoundedImageView from the com.makeramen.roundedimageview package, an ImageView subclass;
   * shopImage has the same type.
   */
  @NonNull
  public final RoundedImageView resImg;

  @NonNull
  public final AppCompatTextView restaurantFollows;

  @NonNull
  public final LinearLayout scrollable;

  @NonNull
  public final AppCompatTextView searchTitle;

  @NonNull
  public final AppCompatTextView serviceName;

  @NonNull
  public final AppCompatTextView serviceSpecial;

  @NonNull
  public final AppCompatTextView serviceSpecial1;

  @NonNull
  public final AppCompatTextView serviceText;

  @NonNull
  public final LinearLayout serviceTimeLayout;

  @NonNull
  public final AppCompatTextView serviceTiming;

  @NonNull
  public final RelativeLayout servicesDetails;

  @NonNull
  public final AppCompatTextView shopAddress;

  @NonNull
  public final AppCompatTextView shopDescription;

  @NonNull
  public final RoundedImageView shopImage;

  @NonNull
  public final AppCompatTextView shopName;

  @NonNull
  public final AppCompatTextView statusTxt;

  @NonNull
  public final AppCompatTextView tabText;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final AppCompatTextView title123;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final RelativeLayout toolbarLayout1;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout viewAll;

  @NonNull
  public final RelativeLayout viewCartDialog;

  @NonNull
  public final LinearLayout viewCartIcon;

  @NonNull
  public final LinearLayout weatherLayout;

  /**
   * Private so that only bind can create an instance, which means every argument has already
   * passed its null check. The constructor makes no checks of its own and copies each view into
   * the field of the same name. The argument order must match the call in bind exactly: many
   * neighbouring parameters share a type, such as changeHomeButton and changeHomeButton1, so a
   * swap would still compile and quietly bind the wrong view.
   */
  private ActivitySingleShopCustomizedProductBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addressIcon2, @NonNull AppCompatTextView amountSymbol,
      @NonNull NestedScrollView appBar, @NonNull AppCompatImageView backButton,
      @NonNull RelativeLayout bottomContainer, @NonNull LinearLayout brandLayout,
      @NonNull LinearLayout changeHomeButton, @NonNull LinearLayout changeHomeButton1,
      @NonNull LinearLayout cityLayout, @NonNull AppCompatTextView cityName,
      @NonNull LinearLayout closedLayout, @NonNull AppCompatTextView closedText,
      @NonNull LinearLayout comboLayout, @NonNull RecyclerView comboRecyclerview,
      @NonNull LinearLayout couponLayout, @NonNull RecyclerView couponRecyclerview,
      @NonNull AppCompatTextView deliveryTime, @NonNull AppCompatTextView distance,
      @NonNull LinearLayout exclusiveLayout, @NonNull SwitchCompat filter,
      @NonNull AppCompatTextView fortwo, @NonNull AppCompatImageView homviewCartImage,
      @NonNull AppCompatTextView hotelRating, @NonNull RelativeLayout imageLayout,
      @NonNull LinearLayout layoutContainer, @NonNull AppCompatImageView licenceImage,
      @NonNull RelativeLayout licenceLayout, @NonNull AppCompatTextView licenceNumber,
      @NonNull View line2, @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout minOrderLayout, @NonNull AppCompatTextView noOfItems,
      @NonNull AppCompatImageView noServiceItem, @NonNull LinearLayout noServiceLayout,
      @NonNull AppCompatImageView noTabItem, @NonNull LinearLayout noTabLayout,
      @NonNull AppCompatTextView offer, @NonNull LinearLayout offerLayout,
      @NonNull LinearLayout offerLine, @NonNull AppCompatTextView openingHrs,
      @NonNull GifImageView productLoading, @NonNull AppCompatTextView productOffer,
      @NonNull AppCompatTextView recipePrice, @NonNull RoundedImageView resImg,
      @NonNull AppCompatTextView restaurantFollows, @NonNull LinearLayout scrollable,
      @NonNull AppCompatTextView searchTitle, @NonNull AppCompatTextView serviceName,
      @NonNull AppCompatTextView serviceSpecial, @NonNull AppCompatTextView serviceSpecial1,
      @NonNull AppCompatTextView serviceText, @NonNull LinearLayout serviceTimeLayout,
      @NonNull AppCompatTextView serviceTiming, @NonNull RelativeLayout servicesDetails,
      @NonNull AppCompatTextView shopAddress, @NonNull AppCompatTextView shopDescription,
      @NonNull RoundedImageView shopImage, @NonNull AppCompatTextView shopName,
      @NonNull AppCompatTextView statusTxt, @NonNull AppCompatTextView tabText,
      @NonNull RelativeLayout title, @NonNull AppCompatTextView title123,
      @NonNull RelativeLayout toolbarLayout, @NonNull RelativeLayout toolbarLayout1,
      @NonNull AppCompatTextView toolbarTitle, @NonNull View view1, @NonNull LinearLayout viewAll,
      @NonNull RelativeLayout viewCartDialog, @NonNull LinearLayout viewCartIcon,
      @NonNull LinearLayout weatherLayout) {
    // rootView is the only value bind casts instead of finding by lookup.
    this.rootView = rootView;
    this.addressIcon2 = addressIcon2;
    this.amountSymbol = amountSymbol;
    this.appBar = appBar;
    this.backButton = backButton;
    this.bottomContainer = bottomContainer;
    this.brandLayout = brandLayout;
    this.changeHomeButton = changeHomeButton;
    this.changeHomeButton1 = changeHomeButton1;
    this.cityLayout = cityLayout;
    this.cityName = cityName;
    this.closedLayout = closedLayout;
    this.closedText = closedText;
    this.comboLayout = comboLayout;
    this.comboRecyclerview = comboRecyclerview;
    this.couponLayout = couponLayout;
    this.couponRecyclerview = couponRecyclerview;
    this.deliveryTime = deliveryTime;
    this.distance = distance;
    this.exclusiveLayout = exclusiveLayout;
    this.filter = filter;
    this.fortwo = fortwo;
    this.homviewCartImage = homviewCartImage;
    this.hotelRating = hotelRating;
    this.imageLayout = imageLayout;
    this.layoutContainer = layoutContainer;
    this.licenceImage = licenceImage;
    this.licenceLayout = licenceLayout;
    this.licenceNumber = licenceNumber;
    this.line2 = line2;
    this.mainLayout = mainLayout;
    this.minOrderLayout = minOrderLayout;
    this.noOfItems = noOfItems;
    this.noServiceItem = noServiceItem;
    this.noServiceLayout = noServiceLayout;
    this.noTabItem = noTabItem;
    this.noTabLayout = noTabLayout;
    this.offer = offer;
    this.offerLayout = offerLayout;
    this.offerLine = offerLine;
    this.openingHrs = openingHrs;
    this.productLoading = productLoading;
    this.productOffer = productOffer;
    this.recipePrice = recipePrice;
    this.resImg = resImg;
    this.restaurantFollows = restaurantFollows;
    this.scrollable = scrollable;
    this.searchTitle = searchTitle;
    this.serviceName = serviceName;
    this.serviceSpecial = serviceSpecial;
    this.serviceSpecial1 = serviceSpecial1;
    this.serviceText = serviceText;
    this.serviceTimeLayout = serviceTimeLayout;
    this.serviceTiming = serviceTiming;
    this.servicesDetails = servicesDetails;
    this.shopAddress = shopAddress;
    this.shopDescription = shopDescription;
    this.shopImage = shopImage;
    this.shopName = shopName;
    this.statusTxt = statusTxt;
    this.tabText = tabText;
    this.title = title;
    this.title123 = title123;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLayout1 = toolbarLayout1;
    this.toolbarTitle = toolbarTitle;
    this.view1 = view1;
    this.viewAll = viewAll;
    this.viewCartDialog = viewCartDialog;
    this.viewCartIcon = viewCartIcon;
    this.weatherLayout = weatherLayout;
  }

  /**
   * Returns the same RelativeLayout on every call. The covariant return type spares callers a cast
   * when they need RelativeLayout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, LayoutInflater ignores the
   * layout_ attributes on the root element, so the root gets its parameters later from whatever
   * container it is added to.
   */
  @NonNull
  public static ActivitySingleShopCustomizedProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because the attach step calls parent.addView directly.
   */
  @NonNull
  public static ActivitySingleShopCustomizedProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, so inflate returns the layout's own root instead of
    // parent, and bind receives that root. parent, when given, still supplies the LayoutParams
    // type used for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_single_shop_customized_product, parent, false);
    // Attachment comes after inflation and before binding. For example, inflate(inflater,
    // container, true) adds the new root as the last child of container and then runs bind on it.
    // If a required view is missing, the exception is thrown with the root already added to
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind reaches the caller unchanged.
    return bind(root);
  }

  /**
   * Accepts any view and expects it to be the root of this layout. Lookups go through
   * ViewBindings.findChildViewById, which searches the descendants of rootView and does not match
   * rootView itself. If rootView is not a ViewGroup, the first lookup already returns null and the
   * error names address_icon2. Each result is assigned to a typed local, and the generic return is
   * cast at that assignment. A view found under the right id but of another class therefore raises
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivitySingleShopCustomizedProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search
    // and its resource name is reported.
    int id;
    // The labelled block stands in for a chain of nested ifs. break missingId jumps past the
    // return to the error path below, and id keeps the value of the lookup that failed. Because id
    // is rewritten just before each search, it always names the current candidate, never an
    // earlier success.
    missingId: {
      // The search runs in the order of these steps, so when several views are missing only the
      // earliest is reported. For example, if both amount_symbol and weather_layout are absent,
      // the error names amount_symbol and weather_layout is never searched.
      id = R.id.address_icon2;
      AppCompatImageView addressIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon2 == null) {
        break missingId;
      }

      // R.id constants are shared by all layouts of the app, so a lookup compiles as long as any
      // layout defines the id. Only this run-time search proves the view is in this particular
      // tree.
      id = R.id.amount_symbol;
      AppCompatTextView amountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (amountSymbol == null) {
        break missingId;
      }

      id = R.id.app_bar;
      NestedScrollView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.brand_layout;
      LinearLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.change_home_button;
      LinearLayout changeHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeHomeButton == null) {
        break missingId;
      }

      id = R.id.change_home_button1;
      LinearLayout changeHomeButton1 = ViewBindings.findChildViewById(rootView, id);
      if (changeHomeButton1 == null) {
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

      id = R.id.closedText;
      AppCompatTextView closedText = ViewBindings.findChildViewById(rootView, id);
      if (closedText == null) {
        break missingId;
      }

      id = R.id.combo_layout;
      LinearLayout comboLayout = ViewBindings.findChildViewById(rootView, id);
      if (comboLayout == null) {
        break missingId;
      }

      id = R.id.combo_recyclerview;
      RecyclerView comboRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (comboRecyclerview == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_recyclerview;
      RecyclerView couponRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerview == null) {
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

      id = R.id.filter;
      SwitchCompat filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.fortwo;
      AppCompatTextView fortwo = ViewBindings.findChildViewById(rootView, id);
      if (fortwo == null) {
        break missingId;
      }

      id = R.id.homview_cart_image;
      AppCompatImageView homviewCartImage = ViewBindings.findChildViewById(rootView, id);
      if (homviewCartImage == null) {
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

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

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

      // Looked up as a plain View, so a view of any class carrying this id passes; only its
      // presence is enforced. The same holds for view1.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.min_order_layout;
      LinearLayout minOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (minOrderLayout == null) {
        break missingId;
      }

      id = R.id.no_of_items;
      AppCompatTextView noOfItems = ViewBindings.findChildViewById(rootView, id);
      if (noOfItems == null) {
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

      id = R.id.no_tab_item;
      AppCompatImageView noTabItem = ViewBindings.findChildViewById(rootView, id);
      if (noTabItem == null) {
        break missingId;
      }

      id = R.id.no_tab_layout;
      LinearLayout noTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTabLayout == null) {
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

      // The assignment casts to GifImageView, so a plain ImageView under productLoading would
      // throw ClassCastException here instead of breaking out with the missing-view message.
      id = R.id.productLoading;
      GifImageView productLoading = ViewBindings.findChildViewById(rootView, id);
      if (productLoading == null) {
        break missingId;
      }

      id = R.id.product_offer;
      AppCompatTextView productOffer = ViewBindings.findChildViewById(rootView, id);
      if (productOffer == null) {
        break missingId;
      }

      id = R.id.recipe_price;
      AppCompatTextView recipePrice = ViewBindings.findChildViewById(rootView, id);
      if (recipePrice == null) {
        break missingId;
      }

      id = R.id.res_img;
      RoundedImageView resImg = ViewBindings.findChildViewById(rootView, id);
      if (resImg == null) {
        break missingId;
      }

      id = R.id.restaurant_follows;
      AppCompatTextView restaurantFollows = ViewBindings.findChildViewById(rootView, id);
      if (restaurantFollows == null) {
        break missingId;
      }

      id = R.id.scrollable;
      LinearLayout scrollable = ViewBindings.findChildViewById(rootView, id);
      if (scrollable == null) {
        break missingId;
      }

      id = R.id.search_title;
      AppCompatTextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.service_name;
      AppCompatTextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.service_special;
      AppCompatTextView serviceSpecial = ViewBindings.findChildViewById(rootView, id);
      if (serviceSpecial == null) {
        break missingId;
      }

      id = R.id.service_special1;
      AppCompatTextView serviceSpecial1 = ViewBindings.findChildViewById(rootView, id);
      if (serviceSpecial1 == null) {
        break missingId;
      }

      id = R.id.serviceText;
      AppCompatTextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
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

      id = R.id.services_details;
      RelativeLayout servicesDetails = ViewBindings.findChildViewById(rootView, id);
      if (servicesDetails == null) {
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

      id = R.id.shop_image;
      RoundedImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.shop_name;
      AppCompatTextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.status_txt;
      AppCompatTextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.tabText;
      AppCompatTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title123;
      AppCompatTextView title123 = ViewBindings.findChildViewById(rootView, id);
      if (title123 == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout1;
      RelativeLayout toolbarLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout1 == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_all;
      LinearLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.view_cart_dialog;
      RelativeLayout viewCartDialog = ViewBindings.findChildViewById(rootView, id);
      if (viewCartDialog == null) {
        break missingId;
      }

      id = R.id.view_cart_icon;
      LinearLayout viewCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewCartIcon == null) {
        break missingId;
      }

      // The last check; reaching the next statement means every required view was found.
      id = R.id.weather_layout;
      LinearLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups. A root that is a ViewGroup of another class
      // passes every search and then throws ClassCastException here.
      return new ActivitySingleShopCustomizedProductBinding((RelativeLayout) rootView, addressIcon2,
          amountSymbol, appBar, backButton, bottomContainer, brandLayout, changeHomeButton,
          changeHomeButton1, cityLayout, cityName, closedLayout, closedText, comboLayout,
          comboRecyclerview, couponLayout, couponRecyclerview, deliveryTime, distance,
          exclusiveLayout, filter, fortwo, homviewCartImage, hotelRating, imageLayout,
          layoutContainer, licenceImage, licenceLayout, licenceNumber, line2, mainLayout,
          minOrderLayout, noOfItems, noServiceItem, noServiceLayout, noTabItem, noTabLayout, offer,
          offerLayout, offerLine, openingHrs, productLoading, productOffer, recipePrice, resImg,
          restaurantFollows, scrollable, searchTitle, serviceName, serviceSpecial, serviceSpecial1,
          serviceText, serviceTimeLayout, serviceTiming, servicesDetails, shopAddress,
          shopDescription, shopImage, shopName, statusTxt, tabText, title, title123,
          toolbarLayout, toolbarLayout1, toolbarTitle, view1, viewAll, viewCartDialog,
          viewCartIcon, weatherLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form. A failure at the amount_symbol step, for example, gives a message
    // ending in id/amount_symbol, preceded by the app's package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object. The
    // exception carries no cause and is not caught anywhere in this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
