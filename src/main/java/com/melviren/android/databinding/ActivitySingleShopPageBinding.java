/*
 * Binds the activity_single_shop_page layout to typed view references. inflate expands the layout
 * resource, optionally attaches it to a parent, and hands the root to bind. bind looks up each
 * required child view by id and passes them all to the private constructor. The resulting object
 * holds one final field per view, plus the root RelativeLayout that getRoot returns, and nothing
 * is changed after construction. bind checks the ids in a fixed order and stops at the first one
 * it cannot find, throwing a NullPointerException that names it, so it never returns a partly
 * filled binding. bind can also be called directly on an existing view tree, which must have a
 * RelativeLayout root and contain every required id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.melviren.android.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.skydoves.transformationlayout.TransformationLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Immutable holder of the layout's views. The only way to create an instance is through bind, the
 * one caller of the private constructor, so every public field refers to a view that was found
 * under the root.
 */
public final class ActivitySingleShopPageBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, narrowed to RelativeLayout. It is the one stored view not
   * looked up by id, and it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once, from bind's lookup of the id whose name matches it, for example
   * addressIcon2 from R.id.address_icon2. None of them can be null, since bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final AppCompatImageView addressIcon2;

  @NonNull
  public final AppCompatTextView amountSymbol;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Declared as plain View to match bind's lookup, so callers get only View methods without a
   * cast; view1 is declared the same way.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final FloatingActionButton browseMenu;

  @NonNull
  public final LinearLayout changeHomeButton;

  /**
   * A separate view from changeHomeButton, with its own id R.id.change_home_button1. Both are
   * LinearLayout, so swapping them in the constructor call would still compile.
   */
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
   * The RecyclerView fields, here and below, are bare references. This class sets no adapter or
   * layout manager on any of them, so the caller must do that before items can appear.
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
   * A SwitchCompat, so its checked state is read and changed through the CompoundButton API, such
   * as isChecked and setChecked, not through a text view method.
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
   * A GifImageView from the pl.droidsonroids.gif package, as is productLoading. This class only
   * holds the reference and does not start or stop any animation on it.
   */
  @NonNull
  public final GifImageView loadingMenu;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CardView menuHome;

  @NonNull
  public final RecyclerView menuRecyclerview;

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

  @NonNull
  public final LinearLayout pastOrderLayout;

  @NonNull
  public final RecyclerView pastorderRecyclerview;

  @NonNull
  public final GifImageView productLoading;

  @NonNull
  public final AppCompatTextView productOffer;

  /**
   * Despite its name, this is a NestedScrollView, not a LinearLayout or RelativeLayout. Like other
   * scroll containers, it accepts a single direct child, so content must be added inside that
   * child rather than to this view.
   */
  @NonNull
  public final NestedScrollView productsLayout;

  @NonNull
  public final RecyclerView productsRecyclerview;

  @NonNull
  public final AppCompatTextView recipePrice;

  @NonNull
  public final LinearLayout repeatProductLayout;

  @NonNull
  public final RecyclerView repeatProductRecyclerview;

  @NonNull
  public final AppCompatTextView repeatProductTitle123;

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

  /**
   * A Material TabLayout that this class never configures. It has only the tabs the layout itself
   * declares until the caller adds more.
   */
  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final AppCompatTextView statusTxt;

  @NonNull
  public final AppCompatTextView tabText;

  /**
   * Holds a RelativeLayout container, not a text view, so setText is not available on it. The text
   * fields with similar names are title123 and toolbarTitle.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final AppCompatTextView title123;

  @NonNull
  public final Toolbar toolbar;

  /**
   * toolbarLayout is a CollapsingToolbarLayout, while toolbarLayout1 below is a plain
   * RelativeLayout. They come from different ids and cannot be used in place of each other.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final RelativeLayout toolbarLayout1;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TransformationLayout transformationLayout;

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

  private ActivitySingleShopPageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addressIcon2, @NonNull AppCompatTextView amountSymbol,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView backButton,
      @NonNull View backgroundView, @NonNull RelativeLayout bottomContainer,
      @NonNull LinearLayout brandLayout, @NonNull FloatingActionButton browseMenu,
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
      @NonNull GifImageView loadingMenu, @NonNull RelativeLayout mainLayout,
      @NonNull CardView menuHome, @NonNull RecyclerView menuRecyclerview,
      @NonNull LinearLayout minOrderLayout, @NonNull AppCompatTextView noOfItems,
      @NonNull AppCompatImageView noServiceItem, @NonNull LinearLayout noServiceLayout,
      @NonNull AppCompatImageView noTabItem, @NonNull LinearLayout noTabLayout,
      @NonNull AppCompatTextView offer, @NonNull LinearLayout offerLayout,
      @NonNull LinearLayout offerLine, @NonNull AppCompatTextView openingHrs,
      @NonNull LinearLayout pastOrderLayout, @NonNull RecyclerView pastorderRecyclerview,
      @NonNull GifImageView productLoading, @NonNull AppCompatTextView productOffer,
      @NonNull NestedScrollView productsLayout, @NonNull RecyclerView productsRecyclerview,
      @NonNull AppCompatTextView recipePrice, @NonNull LinearLayout repeatProductLayout,
      @NonNull RecyclerView repeatProductRecyclerview,
      @NonNull AppCompatTextView repeatProductTitle123, @NonNull RoundedImageView resImg,
      @NonNull AppCompatTextView restaurantFollows, @NonNull LinearLayout scrollable,
      @NonNull AppCompatTextView searchTitle, @NonNull AppCompatTextView serviceName,
      @NonNull AppCompatTextView serviceSpecial, @NonNull AppCompatTextView serviceSpecial1,
      @NonNull AppCompatTextView serviceText, @NonNull LinearLayout serviceTimeLayout,
      @NonNull AppCompatTextView serviceTiming, @NonNull RelativeLayout servicesDetails,
      @NonNull AppCompatTextView shopAddress, @NonNull AppCompatTextView shopDescription,
      @NonNull RoundedImageView shopImage, @NonNull AppCompatTextView shopName,
      @NonNull TabLayout slidingTabs, @NonNull AppCompatTextView statusTxt,
      @NonNull AppCompatTextView tabText, @NonNull RelativeLayout title,
      @NonNull AppCompatTextView title123, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull RelativeLayout toolbarLayout1,
      @NonNull AppCompatTextView toolbarTitle, @NonNull TransformationLayout transformationLayout,
      @NonNull View view1, @NonNull LinearLayout viewAll, @NonNull RelativeLayout viewCartDialog,
      @NonNull LinearLayout viewCartIcon, @NonNull LinearLayout weatherLayout) {
    // The root is kept apart from the child fields, and getRoot returns exactly this reference.
    this.rootView = rootView;
    this.addressIcon2 = addressIcon2;
    this.amountSymbol = amountSymbol;
    this.appBar = appBar;
    this.backButton = backButton;
    this.backgroundView = backgroundView;
    this.bottomContainer = bottomContainer;
    this.brandLayout = brandLayout;
    this.browseMenu = browseMenu;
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
    this.loadingMenu = loadingMenu;
    this.mainLayout = mainLayout;
    this.menuHome = menuHome;
    this.menuRecyclerview = menuRecyclerview;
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
    this.pastOrderLayout = pastOrderLayout;
    this.pastorderRecyclerview = pastorderRecyclerview;
    this.productLoading = productLoading;
    this.productOffer = productOffer;
    this.productsLayout = productsLayout;
    this.productsRecyclerview = productsRecyclerview;
    this.recipePrice = recipePrice;
    this.repeatProductLayout = repeatProductLayout;
    this.repeatProductRecyclerview = repeatProductRecyclerview;
    this.repeatProductTitle123 = repeatProductTitle123;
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
    this.slidingTabs = slidingTabs;
    this.statusTxt = statusTxt;
    this.tabText = tabText;
    this.title = title;
    this.title123 = title123;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLayout1 = toolbarLayout1;
    this.toolbarTitle = toolbarTitle;
    this.transformationLayout = transformationLayout;
    this.view1 = view1;
    this.viewAll = viewAll;
    this.viewCartDialog = viewCartDialog;
    this.viewCartIcon = viewCartIcon;
    this.weatherLayout = weatherLayout;
  }

  /**
   * Meets ViewBinding.getRoot with a covariant RelativeLayout return type, so callers get the root
   * as a RelativeLayout without casting from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, then delegates to the three-argument overload. With
   * a null parent, the root gets no layout params from a parent, so the layout_ attributes on the
   * root element have nothing to apply to.
   */
  @NonNull
  public static ActivitySingleShopPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleShopPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, so the inflater returns the layout's
    // own root rather than parent. parent, when given, still supplies the layout params for that
    // root, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_single_shop_page, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it. The
    // root is then added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so attaching it has no effect
    // on which views are found.
    return bind(root);
  }

  /**
   * Looks up every required view in the same order as the fields are declared and builds the
   * binding only when all of them are found. Views located before a failure are simply dropped
   * when the exception is thrown.
   */
  @NonNull
  public static ActivitySingleShopPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The views found inside this block are local to it and go out of scope at its end, which is
    // why the constructor call and return sit inside the block. id is declared outside it so that
    // the code after the block can still read it.
    missingId: {
      // id is assigned before each lookup, never after, so at a break it names the view that
      // failed. For example, if address_icon2 is found but amount_symbol is not, the break after
      // the amount_symbol check leaves id equal to R.id.amount_symbol.
      id = R.id.address_icon2;
      // findChildViewById returns null when no view with this id exists under rootView. Because
      // the result comes back through a generic type, a view found with this id but of another
      // class fails with ClassCastException at this assignment, not with a null.
      AppCompatImageView addressIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon2 == null) {
        break missingId;
      }

      id = R.id.amount_symbol;
      AppCompatTextView amountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (amountSymbol == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Looked up as plain View, so any view class carrying this id is accepted here; the same
      // holds for view1 further down.
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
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

      id = R.id.browse_menu;
      FloatingActionButton browseMenu = ViewBindings.findChildViewById(rootView, id);
      if (browseMenu == null) {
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

      // The view under loading_menu must be a GifImageView or a subclass of it; an ordinary
      // ImageView with this id would fail the cast at this assignment.
      id = R.id.loading_menu;
      GifImageView loadingMenu = ViewBindings.findChildViewById(rootView, id);
      if (loadingMenu == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.menu_home;
      CardView menuHome = ViewBindings.findChildViewById(rootView, id);
      if (menuHome == null) {
        break missingId;
      }

      id = R.id.menu_recyclerview;
      RecyclerView menuRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerview == null) {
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

      id = R.id.openingHrs;
      AppCompatTextView openingHrs = ViewBindings.findChildViewById(rootView, id);
      if (openingHrs == null) {
        break missingId;
      }

      id = R.id.past_order_layout;
      LinearLayout pastOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (pastOrderLayout == null) {
        break missingId;
      }

      id = R.id.pastorder_recyclerview;
      RecyclerView pastorderRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pastorderRecyclerview == null) {
        break missingId;
      }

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

      // Assigning to NestedScrollView means the view under products_layout must be a
      // NestedScrollView or a subclass. A framework ScrollView with this id would fail the cast,
      // since it is not in NestedScrollView's class hierarchy.
      id = R.id.products_layout;
      NestedScrollView productsLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsLayout == null) {
        break missingId;
      }

      id = R.id.products_recyclerview;
      RecyclerView productsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerview == null) {
        break missingId;
      }

      id = R.id.recipe_price;
      AppCompatTextView recipePrice = ViewBindings.findChildViewById(rootView, id);
      if (recipePrice == null) {
        break missingId;
      }

      id = R.id.repeat_product_layout;
      LinearLayout repeatProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatProductLayout == null) {
        break missingId;
      }

      id = R.id.repeat_product_recyclerview;
      RecyclerView repeatProductRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (repeatProductRecyclerview == null) {
        break missingId;
      }

      id = R.id.repeat_product_title123;
      AppCompatTextView repeatProductTitle123 = ViewBindings.findChildViewById(rootView, id);
      if (repeatProductTitle123 == null) {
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

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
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

      // title is looked up as a RelativeLayout. A text view given this id would fail the cast here
      // even though the name suggests text.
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The view under transformationLayout must be the TransformationLayout class from the
      // com.skydoves.transformationlayout package or a subclass of it.
      id = R.id.transformationLayout;
      TransformationLayout transformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (transformationLayout == null) {
        break missingId;
      }

      // As with backgroundView, any view class with the view1 id passes this check, because the
      // target type is plain View.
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

      // This is the last check. Reaching the return below means every lookup succeeded, in order,
      // with no view missing.
      id = R.id.weather_layout;
      LinearLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      // Arguments are passed by position, in the constructor's parameter order. Several neighbours
      // share a type, for example changeHomeButton, changeHomeButton1 and cityLayout are all
      // LinearLayout, so a reordering would compile and silently bind the wrong views. The cast to
      // RelativeLayout is evaluated only after every lookup has succeeded, and it throws
      // ClassCastException if the root passed to bind is some other class.
      return new ActivitySingleShopPageBinding((RelativeLayout) rootView, addressIcon2,
          amountSymbol, appBar, backButton, backgroundView, bottomContainer, brandLayout,
          browseMenu, changeHomeButton, changeHomeButton1, cityLayout, cityName, closedLayout,
          closedText, comboLayout, comboRecyclerview, couponLayout, couponRecyclerview,
          deliveryTime, distance, exclusiveLayout, filter, fortwo, homviewCartImage, hotelRating,
          imageLayout, layoutContainer, licenceImage, licenceLayout, licenceNumber, loadingMenu,
          mainLayout, menuHome, menuRecyclerview, minOrderLayout, noOfItems, noServiceItem,
          noServiceLayout, noTabItem, noTabLayout, offer, offerLayout, offerLine, openingHrs,
          pastOrderLayout, pastorderRecyclerview, productLoading, productOffer, productsLayout,
          productsRecyclerview, recipePrice, repeatProductLayout, repeatProductRecyclerview,
          repeatProductTitle123, resImg, restaurantFollows, scrollable, searchTitle, serviceName,
          serviceSpecial, serviceSpecial1, serviceText, serviceTimeLayout, serviceTiming,
          servicesDetails, shopAddress, shopDescription, shopImage, shopName, slidingTabs,
          statusTxt, tabText, title, title123, toolbar, toolbarLayout, toolbarLayout1, toolbarTitle,
          transformationLayout, view1, viewAll, viewCartDialog, viewCartIcon, weatherLayout);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName turns it
    // into the package:type/entry form, for example a name ending in id/amount_symbol, which can
    // be matched to the layout far more easily than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, matching bind's @NonNull return.
    // As a result, no binding object ever exists for a view tree that lacks any of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
