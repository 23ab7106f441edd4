/*
 * Holds direct references to the views of the home screen layout, so callers reach each view
 * through a field instead of repeated lookups. A caller either inflates
 * R.layout.activity_home_screen through one of the two inflate methods or passes an already
 * inflated root to bind. Both inflate methods end in bind, which looks up each required child id
 * under the root in a fixed sequence and throws an exception naming the first id it cannot find.
 * Only when every lookup succeeds does bind call the private constructor, which stores each view
 * in a final field. A returned binding therefore never holds a null field, and getRoot hands back
 * the root the lookups were made under.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.melviren.android.R;
import com.melviren.android.receiver.DynamicHeightViewPager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.smarteist.autoimageslider.SliderView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import pl.droidsonroids.gif.GifImageView;

@SuppressWarnings({ "FieldCanBeLocal", "unused", "RedundantSuppression", "NotNullFieldNotInitialized" })
public final class ActivityHomeScreenBinding implements ViewBinding {

  // Top of the inflated hierarchy. It stays private and is reachable only through getRoot. Every
  // lookup in bind searches beneath this view, and bind casts it to RelativeLayout, so the top
  // element of activity_home_screen must be a RelativeLayout or a subclass of it.
  @NonNull
  private final RelativeLayout rootView;

  // Bound from R.id.active_orders_recyclerview. The declared type is the project's
  // DynamicHeightViewPager, so the view carrying that id must be that class or a subclass;
  // otherwise the assignment in bind throws ClassCastException instead of returning a binding.
  // Callers must use it through that type, whatever the name suggests.
  @NonNull
  public final DynamicHeightViewPager activeOrdersRecyclerview;

  // Field names follow the ids with underscores removed and the next letter capitalised. For
  // example, R.id.address stays address, while R.id.address_layout below becomes addressLayout.
  // Use that mapping to find the lookup in bind that fills a given field.
  @NonNull
  public final AppCompatTextView address;

  // A RelativeLayout found under R.id.address_layout. If the layout declares a different container
  // class at that id, bind fails with ClassCastException at the lookup, before any later view is
  // checked.
  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final RelativeLayout appStoreLayout;

  @NonNull
  public final AppCompatImageView bannerBody;

  @NonNull
  public final LinearLayout bannerLayout1;

  @NonNull
  public final LinearLayout bannerLayout2;

  @NonNull
  public final LinearLayout bannerLayout3;

  @NonNull
  public final LinearLayout bottomContainer;

  // RecyclerView found under R.id.brands_recyclerview. bind only checks that the view exists and
  // has the right class. It sets no adapter or layout manager on this or any other RecyclerView
  // field, so whoever uses the binding must attach those.
  @NonNull
  public final RecyclerView brandsRecyclerview;

  @NonNull
  public final AppCompatTextView brandsTitle;

  // A LinearLayout, although comboViewall and couponViewall further down are text views. Each
  // field's declared type comes from its own lookup, so code that handles these views alike can
  // rely only on what View offers.
  @NonNull
  public final LinearLayout brandsViewAll;

  // FloatingActionButton from the com.github.clans.fab library, not the Material Components class
  // of the same simple name. Code importing this field's type must use the com.github.clans.fab
  // import to match.
  @NonNull
  public final FloatingActionButton call1;

  // Must be an AppCompatTextView or a subclass at R.id.cart_count. The lookup casts to exactly the
  // field type, so a view of another TextView class at that id makes bind throw.
  @NonNull
  public final AppCompatTextView cartCount;

  // Declared as plain ImageView rather than AppCompatImageView, so any ImageView subclass carrying
  // R.id.cart_icon passes bind. Code using this field can rely only on ImageView methods.
  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final AppCompatTextView cartTitle;

  @NonNull
  public final RelativeLayout categoryButton;

  @NonNull
  public final RelativeLayout changeButton;

  // GifImageView from the pl.droidsonroids.gif library, found under R.id.clockwise. Both
  // giftScratch and sandtimeRotate below use the same class.
  @NonNull
  public final GifImageView clockwise;

  @NonNull
  public final RelativeLayout comboLayoutTitle1;

  @NonNull
  public final RecyclerView comboRecyclerview;

  @NonNull
  public final AppCompatImageView comboSortimage2;

  @NonNull
  public final AppCompatTextView comboTitle;

  @NonNull
  public final AppCompatTextView comboViewall;

  @NonNull
  public final LinearLayout combotitlelayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout contentLine;

  @NonNull
  public final AppCompatImageView couponSortimage2;

  @NonNull
  public final AppCompatTextView couponViewall;

  @NonNull
  public final AppCompatTextView days;

  // The id is R.id.deal_imageSlider1. The capital S inside the id is kept, and only the underscore
  // turns into camel case, giving dealImageSlider1.
  @NonNull
  public final SliderView dealImageSlider1;

  @NonNull
  public final RelativeLayout dealLayout;

  // The id R.id.displayerAttachableView is already in camel case with no underscores, so the field
  // name equals the id unchanged.
  @NonNull
  public final RelativeLayout displayerAttachableView;

  // WormDotsIndicator from the com.tbuonomo.viewpagerdotsindicator library, bound from R.id.dot3.
  // bind connects it to no pager or slider; any such link must be made by the code using the
  // binding.
  @NonNull
  public final WormDotsIndicator dot3;

  @NonNull
  public final LinearLayout exclusiveViewAll;

  // FloatingActionMenu from the com.github.clans.fab library, found under R.id.fab. call1 and
  // whatsapp1 are FloatingActionButton instances from the same library, each looked up separately
  // by its own id.
  @NonNull
  public final FloatingActionMenu fab;

  @NonNull
  public final GifImageView giftScratch;

  @NonNull
  public final RelativeLayout giftScratchCard;

  @NonNull
  public final AppCompatTextView giftScratchCount;

  @NonNull
  public final AppCompatImageView header;

  @NonNull
  public final RelativeLayout homeButton;

  @NonNull
  public final AppCompatTextView homeTitle;

  @NonNull
  public final AppCompatTextView hours;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView image1;

  // SliderView from the com.smarteist.autoimageslider library. The fields imageSlider1,
  // dealImageSlider1 and preorderImageSlider share this class, and each is found through its own
  // id.
  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final SliderView imageSlider1;

  @NonNull
  public final AppCompatTextView launchDescription;

  @NonNull
  public final LinearLayout launchLayout;

  @NonNull
  public final RelativeLayout layoutTitle1;

  @NonNull
  public final RelativeLayout layoutTitle2;

  @NonNull
  public final RelativeLayout layoutTitle3;

  @NonNull
  public final RelativeLayout layoutTitle4;

  @NonNull
  public final RelativeLayout layoutTitle5;

  @NonNull
  public final RelativeLayout layoutTitle6;

  @NonNull
  public final RelativeLayout layoutTopbrand;

  // Typed as plain View, so the class check at the assignment in bind can never fail. bind fails
  // here only if no view under the root carries R.id.line.
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final AppCompatTextView logo;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final AppCompatTextView minutes;

  @NonNull
  public final AppCompatImageView nearbyImage1;

  @NonNull
  public final LinearLayout nearbyLayout;

  @NonNull
  public final RecyclerView nearbyRecyclerview;

  @NonNull
  public final AppCompatTextView nearbyTitle1;

  @NonNull
  public final LinearLayout nearbyViewAll;

  // NestedScrollView from androidx.core, bound from R.id.nestedscroll. Because the id has no
  // underscores, the field name matches it letter for letter.
  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final LinearLayout newsLayout;

  // Typed as DynamicHeightViewPager, the same as activeOrdersRecyclerview, even though the name
  // ends in Recyclerview. Code using it must treat it as that class and not as a RecyclerView.
  @NonNull
  public final DynamicHeightViewPager newsRecyclerview;

  @NonNull
  public final RelativeLayout noServiceLayout;

  @NonNull
  public final RelativeLayout notification;

  @NonNull
  public final AppCompatTextView notificationCount;

  @NonNull
  public final LinearLayout offerLayout;

  @NonNull
  public final AppCompatImageView offersButton;

  @NonNull
  public final RecyclerView offersRecyclerview;

  @NonNull
  public final AppCompatTextView offersTitle;

  @NonNull
  public final AppCompatImageView offersimage1;

  @NonNull
  public final LinearLayout offerstitlelayout;

  @NonNull
  public final RelativeLayout orderProcessingLayout;

  // RoundedImageView from the com.makeramen.roundedimageview library. pickupDropImg, ratingImg and
  // safetyImg use the same class, so each of their ids must carry that class in the layout.
  @NonNull
  public final RoundedImageView partnerImg;

  @NonNull
  public final LinearLayout partnerLayout;

  @NonNull
  public final RelativeLayout pickDeliver;

  @NonNull
  public final RoundedImageView pickupDropImg;

  @NonNull
  public final LinearLayout pickupDropLayout;

  @NonNull
  public final RecyclerView popularBrandRecyclerview;

  @NonNull
  public final AppCompatTextView popularBrandTitle;

  @NonNull
  public final LinearLayout popularBrandViewAll;

  // Bound from R.id.popular_brannd, and the field name follows that id letter for letter. Callers
  // must write popularBrannd, and the same holds for popularCuision and popularCusineRecyclerview.
  @NonNull
  public final LinearLayout popularBrannd;

  @NonNull
  public final LinearLayout popularCuision;

  @NonNull
  public final RecyclerView popularCusineRecyclerview;

  @NonNull
  public final AppCompatImageView popularImage1;

  @NonNull
  public final AppCompatImageView popularImage2;

  @NonNull
  public final AppCompatTextView popularOffersTitle;

  @NonNull
  public final LinearLayout popularTopbrand;

  @NonNull
  public final LinearLayout preOrderBannerLayout3;

  @NonNull
  public final AppCompatImageView preOrderIcon1;

  @NonNull
  public final RelativeLayout preOrderLayout;

  @NonNull
  public final AppCompatTextView preOrderText;

  @NonNull
  public final AppCompatTextView preOrderTitle1;

  @NonNull
  public final SliderView preorderImageSlider;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final RelativeLayout profileButton;

  @NonNull
  public final AppCompatTextView profileTitle;

  // The id R.id.progressBar is already in camel case, so the field keeps the id as written.
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundedImageView ratingImg;

  // SwipeRefreshLayout from androidx.swiperefreshlayout, found under R.id.refresh_page. bind
  // attaches no refresh listener.
  @NonNull
  public final SwipeRefreshLayout refreshPage;

  @NonNull
  public final RoundedImageView safetyImg;

  @NonNull
  public final GifImageView sandtimeRotate;

  @NonNull
  public final RelativeLayout searchButton;

  @NonNull
  public final RelativeLayout searchButtonLayout;

  @NonNull
  public final AppCompatTextView searchTitle1;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final RecyclerView servicesRecyclerview;

  @NonNull
  public final RelativeLayout spotlightLayout;

  @NonNull
  public final RecyclerView spotlightRecyclerview;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title1;

  // The ids title11 and title12 have no underscores, so their field names equal the ids. They are
  // distinct views despite the similar names, found by separate lookups.
  @NonNull
  public final AppCompatTextView title11;

  @NonNull
  public final AppCompatTextView title12;

  @NonNull
  public final LinearLayout titlelayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final RecyclerView topBrandRecyclerview;

  @NonNull
  public final AppCompatTextView topBrandTitle;

  @NonNull
  public final AppCompatImageView topbrandImage1;

  @NonNull
  public final AppCompatTextView viewProductsButton;

  @NonNull
  public final AppCompatImageView wallet;

  // The last view bind looks up. If this check passes, every required id was found, and
  // construction follows.
  @NonNull
  public final FloatingActionButton whatsapp1;

  // Private, and its only call is at the end of bind, after every lookup has returned non-null.
  // The @NonNull annotations are not checked at runtime, so that call order is what keeps them
  // true. Arguments must follow this parameter order exactly: many neighbouring parameters share a
  // type, such as the six layoutTitle RelativeLayouts. Swapping two of them in the call would
  // still compile and would silently bind the wrong views.
  private ActivityHomeScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull DynamicHeightViewPager activeOrdersRecyclerview, @NonNull AppCompatTextView address,
      @NonNull RelativeLayout addressLayout, @NonNull RelativeLayout appStoreLayout,
      @NonNull AppCompatImageView bannerBody, @NonNull LinearLayout bannerLayout1,
      @NonNull LinearLayout bannerLayout2, @NonNull LinearLayout bannerLayout3,
      @NonNull LinearLayout bottomContainer, @NonNull RecyclerView brandsRecyclerview,
      @NonNull AppCompatTextView brandsTitle, @NonNull LinearLayout brandsViewAll,
      @NonNull FloatingActionButton call1, @NonNull AppCompatTextView cartCount,
      @NonNull ImageView cartIcon, @NonNull AppCompatTextView cartTitle,
      @NonNull RelativeLayout categoryButton, @NonNull RelativeLayout changeButton,
      @NonNull GifImageView clockwise, @NonNull RelativeLayout comboLayoutTitle1,
      @NonNull RecyclerView comboRecyclerview, @NonNull AppCompatImageView comboSortimage2,
      @NonNull AppCompatTextView comboTitle, @NonNull AppCompatTextView comboViewall,
      @NonNull LinearLayout combotitlelayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout contentLine, @NonNull AppCompatImageView couponSortimage2,
      @NonNull AppCompatTextView couponViewall, @NonNull AppCompatTextView days,
      @NonNull SliderView dealImageSlider1, @NonNull RelativeLayout dealLayout,
      @NonNull RelativeLayout displayerAttachableView, @NonNull WormDotsIndicator dot3,
      @NonNull LinearLayout exclusiveViewAll, @NonNull FloatingActionMenu fab,
      @NonNull GifImageView giftScratch, @NonNull RelativeLayout giftScratchCard,
      @NonNull AppCompatTextView giftScratchCount, @NonNull AppCompatImageView header,
      @NonNull RelativeLayout homeButton, @NonNull AppCompatTextView homeTitle,
      @NonNull AppCompatTextView hours, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView image1, @NonNull SliderView imageSlider,
      @NonNull SliderView imageSlider1, @NonNull AppCompatTextView launchDescription,
      @NonNull LinearLayout launchLayout, @NonNull RelativeLayout layoutTitle1,
      @NonNull RelativeLayout layoutTitle2, @NonNull RelativeLayout layoutTitle3,
      @NonNull RelativeLayout layoutTitle4, @NonNull RelativeLayout layoutTitle5,
      @NonNull RelativeLayout layoutTitle6, @NonNull RelativeLayout layoutTopbrand,
      @NonNull View line, @NonNull RelativeLayout locationLayout, @NonNull AppCompatTextView logo,
      @NonNull AppCompatImageView menuButton, @NonNull AppCompatTextView minutes,
      @NonNull AppCompatImageView nearbyImage1, @NonNull LinearLayout nearbyLayout,
      @NonNull RecyclerView nearbyRecyclerview, @NonNull AppCompatTextView nearbyTitle1,
      @NonNull LinearLayout nearbyViewAll, @NonNull NestedScrollView nestedscroll,
      @NonNull LinearLayout newsLayout, @NonNull DynamicHeightViewPager newsRecyclerview,
      @NonNull RelativeLayout noServiceLayout, @NonNull RelativeLayout notification,
      @NonNull AppCompatTextView notificationCount, @NonNull LinearLayout offerLayout,
      @NonNull AppCompatImageView offersButton, @NonNull RecyclerView offersRecyclerview,
      @NonNull AppCompatTextView offersTitle, @NonNull AppCompatImageView offersimage1,
      @NonNull LinearLayout offerstitlelayout, @NonNull RelativeLayout orderProcessingLayout,
      @NonNull RoundedImageView partnerImg, @NonNull LinearLayout partnerLayout,
      @NonNull RelativeLayout pickDeliver, @NonNull RoundedImageView pickupDropImg,
      @NonNull LinearLayout pickupDropLayout, @NonNull RecyclerView popularBrandRecyclerview,
      @NonNull AppCompatTextView popularBrandTitle, @NonNull LinearLayout popularBrandViewAll,
      @NonNull LinearLayout popularBrannd, @NonNull LinearLayout popularCuision,
      @NonNull RecyclerView popularCusineRecyclerview, @NonNull AppCompatImageView popularImage1,
      @NonNull AppCompatImageView popularImage2, @NonNull AppCompatTextView popularOffersTitle,
      @NonNull LinearLayout popularTopbrand, @NonNull LinearLayout preOrderBannerLayout3,
      @NonNull AppCompatImageView preOrderIcon1, @NonNull RelativeLayout preOrderLayout,
      @NonNull AppCompatTextView preOrderText, @NonNull AppCompatTextView preOrderTitle1,
      @NonNull SliderView preorderImageSlider, @NonNull AppCompatTextView productName,
      @NonNull RelativeLayout profileButton, @NonNull AppCompatTextView profileTitle,
      @NonNull ProgressBar progressBar, @NonNull RoundedImageView ratingImg,
      @NonNull SwipeRefreshLayout refreshPage, @NonNull RoundedImageView safetyImg,
      @NonNull GifImageView sandtimeRotate, @NonNull RelativeLayout searchButton,
      @NonNull RelativeLayout searchButtonLayout, @NonNull AppCompatTextView searchTitle1,
      @NonNull LinearLayout serviceLayout, @NonNull RecyclerView servicesRecyclerview,
      @NonNull RelativeLayout spotlightLayout, @NonNull RecyclerView spotlightRecyclerview,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView title1, @NonNull AppCompatTextView title11,
      @NonNull AppCompatTextView title12, @NonNull LinearLayout titlelayout,
      @NonNull LinearLayout toolbarLayout, @NonNull RecyclerView topBrandRecyclerview,
      @NonNull AppCompatTextView topBrandTitle, @NonNull AppCompatImageView topbrandImage1,
      @NonNull AppCompatTextView viewProductsButton, @NonNull AppCompatImageView wallet,
      @NonNull FloatingActionButton whatsapp1) {
    // These are plain reference assignments with no validation. The binding only keeps references,
    // and the views stay part of the hierarchy under rootView.
    this.rootView = rootView;
    this.activeOrdersRecyclerview = activeOrdersRecyclerview;
    this.address = address;
    this.addressLayout = addressLayout;
    this.appStoreLayout = appStoreLayout;
    this.bannerBody = bannerBody;
    this.bannerLayout1 = bannerLayout1;
    this.bannerLayout2 = bannerLayout2;
    this.bannerLayout3 = bannerLayout3;
    this.bottomContainer = bottomContainer;
    this.brandsRecyclerview = brandsRecyclerview;
    this.brandsTitle = brandsTitle;
    this.brandsViewAll = brandsViewAll;
    this.call1 = call1;
    this.cartCount = cartCount;
    this.cartIcon = cartIcon;
    this.cartTitle = cartTitle;
    this.categoryButton = categoryButton;
    this.changeButton = changeButton;
    this.clockwise = clockwise;
    this.comboLayoutTitle1 = comboLayoutTitle1;
    this.comboRecyclerview = comboRecyclerview;
    this.comboSortimage2 = comboSortimage2;
    this.comboTitle = comboTitle;
    this.comboViewall = comboViewall;
    this.combotitlelayout = combotitlelayout;
    this.contentLayout = contentLayout;
    this.contentLine = contentLine;
    this.couponSortimage2 = couponSortimage2;
    this.couponViewall = couponViewall;
    this.days = days;
    this.dealImageSlider1 = dealImageSlider1;
    this.dealLayout = dealLayout;
    this.displayerAttachableView = displayerAttachableView;
    this.dot3 = dot3;
    this.exclusiveViewAll = exclusiveViewAll;
    this.fab = fab;
    this.giftScratch = giftScratch;
    this.giftScratchCard = giftScratchCard;
    this.giftScratchCount = giftScratchCount;
    this.header = header;
    this.homeButton = homeButton;
    this.homeTitle = homeTitle;
    this.hours = hours;
    this.icon = icon;
    this.icon1 = icon1;
    this.image = image;
    this.image1 = image1;
    this.imageSlider = imageSlider;
    this.imageSlider1 = imageSlider1;
    this.launchDescription = launchDescription;
    this.launchLayout = launchLayout;
    this.layoutTitle1 = layoutTitle1;
    this.layoutTitle2 = layoutTitle2;
    this.layoutTitle3 = layoutTitle3;
    this.layoutTitle4 = layoutTitle4;
    this.layoutTitle5 = layoutTitle5;
    this.layoutTitle6 = layoutTitle6;
    this.layoutTopbrand = layoutTopbrand;
    this.line = line;
    this.locationLayout = locationLayout;
    this.logo = logo;
    this.menuButton = menuButton;
    this.minutes = minutes;
    this.nearbyImage1 = nearbyImage1;
    this.nearbyLayout = nearbyLayout;
    this.nearbyRecyclerview = nearbyRecyclerview;
    this.nearbyTitle1 = nearbyTitle1;
    this.nearbyViewAll = nearbyViewAll;
    this.nestedscroll = nestedscroll;
    this.newsLayout = newsLayout;
    this.newsRecyclerview = newsRecyclerview;
    this.noServiceLayout = noServiceLayout;
    this.notification = notification;
    this.notificationCount = notificationCount;
    this.offerLayout = offerLayout;
    this.offersButton = offersButton;
    this.offersRecyclerview = offersRecyclerview;
    this.offersTitle = offersTitle;
    this.offersimage1 = offersimage1;
    this.offerstitlelayout = offerstitlelayout;
    this.orderProcessingLayout = orderProcessingLayout;
    this.partnerImg = partnerImg;
    this.partnerLayout = partnerLayout;
    this.pickDeliver = pickDeliver;
    this.pickupDropImg = pickupDropImg;
    this.pickupDropLayout = pickupDropLayout;
    this.popularBrandRecyclerview = popularBrandRecyclerview;
    this.popularBrandTitle = popularBrandTitle;
    this.popularBrandViewAll = popularBrandViewAll;
    this.popularBrannd = popularBrannd;
    this.popularCuision = popularCuision;
    this.popularCusineRecyclerview = popularCusineRecyclerview;
    this.popularImage1 = popularImage1;
    this.popularImage2 = popularImage2;
    this.popularOffersTitle = popularOffersTitle;
    this.popularTopbrand = popularTopbrand;
    this.preOrderBannerLayout3 = preOrderBannerLayout3;
    this.preOrderIcon1 = preOrderIcon1;
    this.preOrderLayout = preOrderLayout;
    this.preOrderText = preOrderText;
    this.preOrderTitle1 = preOrderTitle1;
    this.preorderImageSlider = preorderImageSlider;
    this.productName = productName;
    this.profileButton = profileButton;
    this.profileTitle = profileTitle;
    this.progressBar = progressBar;
    this.ratingImg = ratingImg;
    this.refreshPage = refreshPage;
    this.safetyImg = safetyImg;
    this.sandtimeRotate = sandtimeRotate;
    this.searchButton = searchButton;
    this.searchButtonLayout = searchButtonLayout;
    this.searchTitle1 = searchTitle1;
    this.serviceLayout = serviceLayout;
    this.servicesRecyclerview = servicesRecyclerview;
    this.spotlightLayout = spotlightLayout;
    this.spotlightRecyclerview = spotlightRecyclerview;
    this.text = text;
    this.title = title;
    this.title1 = title1;
    this.title11 = title11;
    this.title12 = title12;
    this.titlelayout = titlelayout;
    this.toolbarLayout = toolbarLayout;
    this.topBrandRecyclerview = topBrandRecyclerview;
    this.topBrandTitle = topBrandTitle;
    this.topbrandImage1 = topbrandImage1;
    this.viewProductsButton = viewProductsButton;
    this.wallet = wallet;
    this.whatsapp1 = whatsapp1;
  }

  // Implements the single ViewBinding method. The return type is narrowed from View to
  // RelativeLayout, which Java allows as a covariant override, so callers get RelativeLayout
  // methods without a cast.
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // Inflates with no parent and without attaching. With a null parent, LayoutInflater builds no
  // layout params for the root from a container. The caller must place getRoot() in a window or
  // container itself.
  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // attachToParent is not forwarded to LayoutInflater. The root is always inflated detached and,
  // if requested, added afterwards. Both branches therefore run bind on the same root and return
  // the binding rather than the parent.
  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // that fit parent's type. The root's layout_width and layout_height are then kept even before
    // it is attached.
    View root = inflater.inflate(R.layout.activity_home_screen, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    // The root is appended after the parent's existing children and uses the layout params
    // produced during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required id is missing, the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  // Can also be called directly on a root inflated by other means. The view passed must be the
  // RelativeLayout at the top of activity_home_screen, because all lookups search beneath it and
  // the final step casts it.
  @NonNull
  public static ActivityHomeScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block with its id.
    int id;
    // The labeled block lets any failed check jump past the return to the exception code with a
    // single break. Labels live in a separate namespace from variables, so the String local named
    // missingId after the block does not clash with this label.
    missingId: {
      // id is assigned before each lookup and not after it. When a check breaks out, id still
      // holds the id whose lookup returned null. When adding a view, keep the order of assigning
      // id, looking up, then checking for null.
      id = R.id.active_orders_recyclerview;
      // findChildViewById is generic in its return type, so the cast to DynamicHeightViewPager
      // happens at this assignment. If a view with this id has another class, this line throws
      // ClassCastException rather than the missing-view exception. The search covers the views
      // below rootView.
      DynamicHeightViewPager activeOrdersRecyclerview = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view under the root has this id. The break skips every later lookup,
      // so when several ids are missing only the first in this sequence is reported. For example,
      // if both address and wallet are absent, the message names address.
      if (activeOrdersRecyclerview == null) {
        break missingId;
      }

      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_layout;
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.app_store_layout;
      RelativeLayout appStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (appStoreLayout == null) {
        break missingId;
      }

      id = R.id.banner_body;
      AppCompatImageView bannerBody = ViewBindings.findChildViewById(rootView, id);
      if (bannerBody == null) {
        break missingId;
      }

      id = R.id.banner_layout_1;
      LinearLayout bannerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout1 == null) {
        break missingId;
      }

      id = R.id.banner_layout_2;
      LinearLayout bannerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout2 == null) {
        break missingId;
      }

      id = R.id.banner_layout_3;
      LinearLayout bannerLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout3 == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.brands_recyclerview;
      RecyclerView brandsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (brandsRecyclerview == null) {
        break missingId;
      }

      id = R.id.brands_title;
      AppCompatTextView brandsTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandsTitle == null) {
        break missingId;
      }

      id = R.id.brands_view_all;
      LinearLayout brandsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (brandsViewAll == null) {
        break missingId;
      }

      id = R.id.call1;
      FloatingActionButton call1 = ViewBindings.findChildViewById(rootView, id);
      if (call1 == null) {
        break missingId;
      }

      id = R.id.cart_count;
      AppCompatTextView cartCount = ViewBindings.findChildViewById(rootView, id);
      if (cartCount == null) {
        break missingId;
      }

      id = R.id.cart_icon;
      // The target type is ImageView, so an AppCompatImageView or any other ImageView subclass at
      // R.id.cart_icon passes this cast.
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.cart_title;
      AppCompatTextView cartTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartTitle == null) {
        break missingId;
      }

      id = R.id.category_button;
      RelativeLayout categoryButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryButton == null) {
        break missingId;
      }

      id = R.id.change_button;
      RelativeLayout changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.clockwise;
      // Succeeds only when the view at R.id.clockwise is a GifImageView. A plain ImageView with
      // this id would fail the cast at this assignment.
      GifImageView clockwise = ViewBindings.findChildViewById(rootView, id);
      if (clockwise == null) {
        break missingId;
      }

      id = R.id.combo_layout_title1;
      RelativeLayout comboLayoutTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (comboLayoutTitle1 == null) {
        break missingId;
      }

      id = R.id.combo_recyclerview;
      RecyclerView comboRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (comboRecyclerview == null) {
        break missingId;
      }

      id = R.id.combo_sortimage2;
      AppCompatImageView comboSortimage2 = ViewBindings.findChildViewById(rootView, id);
      if (comboSortimage2 == null) {
        break missingId;
      }

      id = R.id.combo_title;
      AppCompatTextView comboTitle = ViewBindings.findChildViewById(rootView, id);
      if (comboTitle == null) {
        break missingId;
      }

      id = R.id.combo_viewall;
      AppCompatTextView comboViewall = ViewBindings.findChildViewById(rootView, id);
      if (comboViewall == null) {
        break missingId;
      }

      id = R.id.combotitlelayout;
      LinearLayout combotitlelayout = ViewBindings.findChildViewById(rootView, id);
      if (combotitlelayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_line;
      LinearLayout contentLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.coupon_sortimage2;
      AppCompatImageView couponSortimage2 = ViewBindings.findChildViewById(rootView, id);
      if (couponSortimage2 == null) {
        break missingId;
      }

      id = R.id.coupon_viewall;
      AppCompatTextView couponViewall = ViewBindings.findChildViewById(rootView, id);
      if (couponViewall == null) {
        break missingId;
      }

      id = R.id.days;
      AppCompatTextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.deal_imageSlider1;
      // Here the id's mixed case shows in the R constant, R.id.deal_imageSlider1. Keep the
      // constant and the field in step if the layout's id changes.
      SliderView dealImageSlider1 = ViewBindings.findChildViewById(rootView, id);
      if (dealImageSlider1 == null) {
        break missingId;
      }

      id = R.id.deal_layout;
      RelativeLayout dealLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealLayout == null) {
        break missingId;
      }

      id = R.id.displayerAttachableView;
      RelativeLayout displayerAttachableView = ViewBindings.findChildViewById(rootView, id);
      if (displayerAttachableView == null) {
        break missingId;
      }

      id = R.id.dot3;
      WormDotsIndicator dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.exclusive_view_all;
      LinearLayout exclusiveViewAll = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveViewAll == null) {
        break missingId;
      }

      id = R.id.fab;
      // The lookup type is FloatingActionMenu. The two FloatingActionButton lookups for call1 and
      // whatsapp1 come later in the sequence and are checked independently.
      FloatingActionMenu fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.gift_scratch;
      GifImageView giftScratch = ViewBindings.findChildViewById(rootView, id);
      if (giftScratch == null) {
        break missingId;
      }

      id = R.id.gift_scratch_card;
      RelativeLayout giftScratchCard = ViewBindings.findChildViewById(rootView, id);
      if (giftScratchCard == null) {
        break missingId;
      }

      id = R.id.gift_scratch_count;
      AppCompatTextView giftScratchCount = ViewBindings.findChildViewById(rootView, id);
      if (giftScratchCount == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.home_button;
      RelativeLayout homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.home_title;
      AppCompatTextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.hours;
      AppCompatTextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.imageSlider1;
      SliderView imageSlider1 = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider1 == null) {
        break missingId;
      }

      id = R.id.launch_description;
      AppCompatTextView launchDescription = ViewBindings.findChildViewById(rootView, id);
      if (launchDescription == null) {
        break missingId;
      }

      id = R.id.launch_layout;
      LinearLayout launchLayout = ViewBindings.findChildViewById(rootView, id);
      if (launchLayout == null) {
        break missingId;
      }

      id = R.id.layout_title1;
      RelativeLayout layoutTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle1 == null) {
        break missingId;
      }

      id = R.id.layout_title2;
      RelativeLayout layoutTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle2 == null) {
        break missingId;
      }

      id = R.id.layout_title3;
      RelativeLayout layoutTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle3 == null) {
        break missingId;
      }

      id = R.id.layout_title4;
      RelativeLayout layoutTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle4 == null) {
        break missingId;
      }

      id = R.id.layout_title5;
      RelativeLayout layoutTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle5 == null) {
        break missingId;
      }

      id = R.id.layout_title6;
      RelativeLayout layoutTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle6 == null) {
        break missingId;
      }

      id = R.id.layout_topbrand;
      RelativeLayout layoutTopbrand = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbrand == null) {
        break missingId;
      }

      id = R.id.line;
      // View is the widest possible target, so this step fails only when R.id.line is absent,
      // never because of the view's class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.location_layout;
      RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatTextView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.menu_button;
      AppCompatImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.minutes;
      AppCompatTextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.nearby_image1;
      AppCompatImageView nearbyImage1 = ViewBindings.findChildViewById(rootView, id);
      if (nearbyImage1 == null) {
        break missingId;
      }

      id = R.id.nearby_layout;
      LinearLayout nearbyLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearbyLayout == null) {
        break missingId;
      }

      id = R.id.nearby_recyclerview;
      RecyclerView nearbyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (nearbyRecyclerview == null) {
        break missingId;
      }

      id = R.id.nearby_title1;
      AppCompatTextView nearbyTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (nearbyTitle1 == null) {
        break missingId;
      }

      id = R.id.nearby_view_all;
      LinearLayout nearbyViewAll = ViewBindings.findChildViewById(rootView, id);
      if (nearbyViewAll == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.news_layout;
      LinearLayout newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.news_recyclerview;
      // Cast to DynamicHeightViewPager, as for active_orders_recyclerview at the start of the
      // sequence. Both ids must carry that class in the layout.
      DynamicHeightViewPager newsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerview == null) {
        break missingId;
      }

      id = R.id.no_service_layout;
      RelativeLayout noServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noServiceLayout == null) {
        break missingId;
      }

      id = R.id.notification;
      RelativeLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notification_count;
      AppCompatTextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      id = R.id.offer_layout;
      LinearLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.offers_button;
      AppCompatImageView offersButton = ViewBindings.findChildViewById(rootView, id);
      if (offersButton == null) {
        break missingId;
      }

      id = R.id.offers_recyclerview;
      RecyclerView offersRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (offersRecyclerview == null) {
        break missingId;
      }

      id = R.id.offers_title;
      AppCompatTextView offersTitle = ViewBindings.findChildViewById(rootView, id);
      if (offersTitle == null) {
        break missingId;
      }

      id = R.id.offersimage1;
      AppCompatImageView offersimage1 = ViewBindings.findChildViewById(rootView, id);
      if (offersimage1 == null) {
        break missingId;
      }

      id = R.id.offerstitlelayout;
      LinearLayout offerstitlelayout = ViewBindings.findChildViewById(rootView, id);
      if (offerstitlelayout == null) {
        break missingId;
      }

      id = R.id.order_processing_layout;
      RelativeLayout orderProcessingLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderProcessingLayout == null) {
        break missingId;
      }

      id = R.id.partner_img;
      RoundedImageView partnerImg = ViewBindings.findChildViewById(rootView, id);
      if (partnerImg == null) {
        break missingId;
      }

      id = R.id.partner_layout;
      LinearLayout partnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (partnerLayout == null) {
        break missingId;
      }

      id = R.id.pick_deliver;
      RelativeLayout pickDeliver = ViewBindings.findChildViewById(rootView, id);
      if (pickDeliver == null) {
        break missingId;
      }

      id = R.id.pickup_drop_img;
      RoundedImageView pickupDropImg = ViewBindings.findChildViewById(rootView, id);
      if (pickupDropImg == null) {
        break missingId;
      }

      id = R.id.pickup_drop_layout;
      LinearLayout pickupDropLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupDropLayout == null) {
        break missingId;
      }

      id = R.id.popular_brand_recyclerview;
      RecyclerView popularBrandRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (popularBrandRecyclerview == null) {
        break missingId;
      }

      id = R.id.popular_brand_title;
      AppCompatTextView popularBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularBrandTitle == null) {
        break missingId;
      }

      id = R.id.popular_brand_view_all;
      LinearLayout popularBrandViewAll = ViewBindings.findChildViewById(rootView, id);
      if (popularBrandViewAll == null) {
        break missingId;
      }

      id = R.id.popular_brannd;
      // The constant R.id.popular_brannd must match the id spelling in the layout exactly. A
      // different spelling there would make this lookup return null and end the block.
      LinearLayout popularBrannd = ViewBindings.findChildViewById(rootView, id);
      if (popularBrannd == null) {
        break missingId;
      }

      id = R.id.popular_cuision;
      LinearLayout popularCuision = ViewBindings.findChildViewById(rootView, id);
      if (popularCuision == null) {
        break missingId;
      }

      id = R.id.popular_cusine_recyclerview;
      RecyclerView popularCusineRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (popularCusineRecyclerview == null) {
        break missingId;
      }

      id = R.id.popular_image1;
      AppCompatImageView popularImage1 = ViewBindings.findChildViewById(rootView, id);
      if (popularImage1 == null) {
        break missingId;
      }

      id = R.id.popular_image2;
      AppCompatImageView popularImage2 = ViewBindings.findChildViewById(rootView, id);
      if (popularImage2 == null) {
        break missingId;
      }

      id = R.id.popular_offers_title;
      AppCompatTextView popularOffersTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularOffersTitle == null) {
        break missingId;
      }

      id = R.id.popular_topbrand;
      LinearLayout popularTopbrand = ViewBindings.findChildViewById(rootView, id);
      if (popularTopbrand == null) {
        break missingId;
      }

      id = R.id.pre_order_banner_layout_3;
      LinearLayout preOrderBannerLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (preOrderBannerLayout3 == null) {
        break missingId;
      }

      id = R.id.pre_order_icon1;
      AppCompatImageView preOrderIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (preOrderIcon1 == null) {
        break missingId;
      }

      id = R.id.pre_order_layout;
      RelativeLayout preOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (preOrderLayout == null) {
        break missingId;
      }

      id = R.id.pre_order_text;
      AppCompatTextView preOrderText = ViewBindings.findChildViewById(rootView, id);
      if (preOrderText == null) {
        break missingId;
      }

      id = R.id.pre_order_title1;
      AppCompatTextView preOrderTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (preOrderTitle1 == null) {
        break missingId;
      }

      id = R.id.preorder_imageSlider;
      SliderView preorderImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (preorderImageSlider == null) {
        break missingId;
      }

      id = R.id.product_name;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.profile_button;
      RelativeLayout profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.profile_title;
      AppCompatTextView profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating_img;
      RoundedImageView ratingImg = ViewBindings.findChildViewById(rootView, id);
      if (ratingImg == null) {
        break missingId;
      }

      id = R.id.refresh_page;
      // SwipeRefreshLayout is checked like any other view. bind makes no assumption about where it
      // sits in the hierarchy, only that some view under the root has R.id.refresh_page.
      SwipeRefreshLayout refreshPage = ViewBindings.findChildViewById(rootView, id);
      if (refreshPage == null) {
        break missingId;
      }

      id = R.id.safety_img;
      RoundedImageView safetyImg = ViewBindings.findChildViewById(rootView, id);
      if (safetyImg == null) {
        break missingId;
      }

      id = R.id.sandtime_rotate;
      GifImageView sandtimeRotate = ViewBindings.findChildViewById(rootView, id);
      if (sandtimeRotate == null) {
        break missingId;
      }

      id = R.id.search_button;
      RelativeLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_button_layout;
      RelativeLayout searchButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonLayout == null) {
        break missingId;
      }

      id = R.id.search_title1;
      AppCompatTextView searchTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle1 == null) {
        break missingId;
      }

      id = R.id.service_layout;
      LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.services_recyclerview;
      RecyclerView servicesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerview == null) {
        break missingId;
      }

      id = R.id.spotlight_layout;
      RelativeLayout spotlightLayout = ViewBindings.findChildViewById(rootView, id);
      if (spotlightLayout == null) {
        break missingId;
      }

      id = R.id.spotlight_recyclerview;
      RecyclerView spotlightRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (spotlightRecyclerview == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title11;
      AppCompatTextView title11 = ViewBindings.findChildViewById(rootView, id);
      if (title11 == null) {
        break missingId;
      }

      id = R.id.title12;
      AppCompatTextView title12 = ViewBindings.findChildViewById(rootView, id);
      if (title12 == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      LinearLayout titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.top_brand_recyclerview;
      RecyclerView topBrandRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (topBrandRecyclerview == null) {
        break missingId;
      }

      id = R.id.top_brand_title;
      AppCompatTextView topBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBrandTitle == null) {
        break missingId;
      }

      id = R.id.topbrand_image1;
      AppCompatImageView topbrandImage1 = ViewBindings.findChildViewById(rootView, id);
      if (topbrandImage1 == null) {
        break missingId;
      }

      id = R.id.view_products_button;
      AppCompatTextView viewProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewProductsButton == null) {
        break missingId;
      }

      id = R.id.wallet;
      AppCompatImageView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.whatsapp1;
      // Final lookup. Passing this check means each of the required ids was found with a matching
      // class.
      FloatingActionButton whatsapp1 = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp1 == null) {
        break missingId;
      }

      // Reached only when every check above has passed. The cast of rootView to RelativeLayout
      // comes last, so a missing child is reported before any problem with the root's class. For
      // example, a root lacking R.id.wallet throws the missing-view exception even if the root is
      // not a RelativeLayout.
      return new ActivityHomeScreenBinding((RelativeLayout) rootView, activeOrdersRecyclerview,
          address, addressLayout, appStoreLayout, bannerBody, bannerLayout1, bannerLayout2,
          bannerLayout3, bottomContainer, brandsRecyclerview, brandsTitle, brandsViewAll, call1,
          cartCount, cartIcon, cartTitle, categoryButton, changeButton, clockwise,
          comboLayoutTitle1, comboRecyclerview, comboSortimage2, comboTitle, comboViewall,
          combotitlelayout, contentLayout, contentLine, couponSortimage2, couponViewall, days,
          dealImageSlider1, dealLayout, displayerAttachableView, dot3, exclusiveViewAll, fab,
          giftScratch, giftScratchCard, giftScratchCount, header, homeButton, homeTitle, hours,
          icon, icon1, image, image1, imageSlider, imageSlider1, launchDescription, launchLayout,
          layoutTitle1, layoutTitle2, layoutTitle3, layoutTitle4, layoutTitle5, layoutTitle6,
          layoutTopbrand, line, locationLayout, logo, menuButton, minutes, nearbyImage1,
          nearbyLayout, nearbyRecyclerview, nearbyTitle1, nearbyViewAll, nestedscroll, newsLayout,
          newsRecyclerview, noServiceLayout, notification, notificationCount, offerLayout,
          offersButton, offersRecyclerview, offersTitle, offersimage1, offerstitlelayout,
          orderProcessingLayout, partnerImg, partnerLayout, pickDeliver, pickupDropImg,
          pickupDropLayout, popularBrandRecyclerview, popularBrandTitle, popularBrandViewAll,
          popularBrannd, popularCuision, popularCusineRecyclerview, popularImage1, popularImage2,
          popularOffersTitle, popularTopbrand, preOrderBannerLayout3, preOrderIcon1,
          preOrderLayout, preOrderText, preOrderTitle1, preorderImageSlider, productName,
          profileButton, profileTitle, progressBar, ratingImg, refreshPage, safetyImg,
          sandtimeRotate, searchButton, searchButtonLayout, searchTitle1, serviceLayout,
          servicesRecyclerview, spotlightLayout, spotlightRecyclerview, text, title, title1,
          title11, title12, titlelayout, toolbarLayout, topBrandRecyclerview, topBrandTitle,
          topbrandImage1, viewProductsButton, wallet, whatsapp1);
    }
    // getResourceName turns the numeric id left in id into its full name, in the form
    // package:type/entry, so the message names the view. For example, it ends in id/wallet when
    // wallet was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the id name appended. bind never returns a partly
    // filled binding: a caller gets either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
