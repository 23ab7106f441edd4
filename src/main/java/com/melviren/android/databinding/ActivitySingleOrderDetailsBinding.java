/*
 * Holds typed references to the views of the activity_single_order_details layout, so callers
 * reach each view through a field instead of repeated id lookups. A caller gets an instance from
 * either inflate overload or from bind. Both inflate paths end in bind, and bind is the only place
 * the private constructor is called. bind walks the tree looking up one id after another, and the
 * first id that yields no view stops the walk with a NullPointerException naming that id. Once
 * built, the binding holds the root as a RelativeLayout and every other view in a public final
 * field, none of them null, and never changes them afterwards.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.melviren.android.R;
import com.melviren.android.activity.ui.AppMapView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding so code written against that interface can call getRoot. The class is
 * final and its constructor private, so instances come only from the static factories below.
 */
public final class ActivitySingleOrderDetailsBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and typed as RelativeLayout. It is the same object
   * passed into bind, cast only after every child lookup succeeded, and it is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below points at a view inside rootView's tree, found by the resource id
   * whose name corresponds to the field's name, for example accept_layout for acceptLayout. The
   * fields are final and assigned only in the constructor, so a view swapped into the tree later
   * is not picked up by them.
   */
  @NonNull
  public final LinearLayout acceptLayout;

  @NonNull
  public final LinearLayout acceptedLayout;

  @NonNull
  public final AppCompatTextView acceptedText;

  @NonNull
  public final RelativeLayout addressLayout1;

  @NonNull
  public final LinearLayout addressTitleLayout;

  @NonNull
  public final LinearLayout amountLayout;

  /**
   * An AppBarLayout, while toolbarLayout holds the CollapsingToolbarLayout. The binding records
   * both references but links them in no way; any nesting between them comes from the layout
   * resource.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView bookTitle;

  @NonNull
  public final AppCompatTextView bookingDateTime;

  @NonNull
  public final AppCompatImageView call;

  /**
   * Typed as the FloatingActionButton from com.github.clans.fab rather than the Material one, so
   * calls on it use that library's API. The view with id call1 must be that class or a subclass,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FloatingActionButton call1;

  @NonNull
  public final RelativeLayout callLayout;

  @NonNull
  public final LinearLayout cancelOrderLayout;

  @NonNull
  public final LinearLayout cancelledLayout;

  @NonNull
  public final AppCompatTextView cancelledText;

  @NonNull
  public final AppCompatTextView changeAmount;

  /**
   * Despite its name this field is a LinearLayout, matching the view with id checkbox. The
   * AppCompatCheckBox in this binding is optCheckbox, which has its own id.
   */
  @NonNull
  public final LinearLayout checkbox;

  @NonNull
  public final RecyclerView comboOrderList;

  @NonNull
  public final LinearLayout comboProductList;

  /**
   * One of the two TextInputEditText fields, alongside deliveryInstructions. Each has its own
   * LinearLayout wrapper field, cookingInstructionsLayout and deliveryInstructionsLayout, bound to
   * a separate id, so hiding a wrapper and clearing its text field are two separate calls.
   */
  @NonNull
  public final TextInputEditText cookingInstructions;

  @NonNull
  public final LinearLayout cookingInstructionsLayout;

  /**
   * CoordinatorLayout does not extend RelativeLayout, and the root is cast to RelativeLayout, so
   * this view is not the root but sits somewhere inside the tree.
   */
  @NonNull
  public final CoordinatorLayout coordinateLayout;

  @NonNull
  public final AppCompatTextView coupon;

  @NonNull
  public final LinearLayout couponCostLayout;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final RelativeLayout couponPriceLayout;

  @NonNull
  public final AppCompatTextView couponSymbol;

  @NonNull
  public final AppCompatTextView couponTextTitle;

  @NonNull
  public final AppCompatTextView da;

  /**
   * Spelled dalivery, as in its id dalivery_name, and likewise daliveryPhone and daliveryRating.
   * The delivery fields nearby use the other spelling, so a search for one spelling misses the
   * other group.
   */
  @NonNull
  public final AppCompatTextView daliveryName;

  @NonNull
  public final AppCompatTextView daliveryPhone;

  @NonNull
  public final AppCompatTextView daliveryRating;

  @NonNull
  public final LinearLayout dateSlotLayout;

  @NonNull
  public final LinearLayout deliveredLayout;

  @NonNull
  public final AppCompatTextView deliveredText;

  @NonNull
  public final AppCompatTextView delivery;

  @NonNull
  public final AppCompatTextView deliveryAddressName;

  @NonNull
  public final LinearLayout deliveryAmtLayout;

  @NonNull
  public final AppCompatTextView deliveryDate;

  /**
   * Typed as RoundedImageView from com.makeramen.roundedimageview. The view with id delivery_img
   * must be that class or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final RoundedImageView deliveryImg;

  @NonNull
  public final TextInputEditText deliveryInstructions;

  @NonNull
  public final LinearLayout deliveryInstructionsLayout;

  @NonNull
  public final RelativeLayout deliveryLayout;

  @NonNull
  public final LinearLayout deliveryReachedLayout;

  @NonNull
  public final AppCompatTextView deliverySymbol;

  @NonNull
  public final AppCompatTextView deliveryTips;

  @NonNull
  public final LinearLayout deliveryTipsAmtLayout;

  /**
   * deliveryTips comes with deliveryTipsAmtLayout, deliveryTipsLayout and deliveryTipsSymbol: a
   * text view, a LinearLayout, a RelativeLayout and a symbol text view. The peak, surge, wallet
   * and delivery fields follow the same shape, while packing's LinearLayout is spelled
   * pakingAmtLayout. Each is a separate id, and the binding sets no text or visibility on any of
   * them.
   */
  @NonNull
  public final RelativeLayout deliveryTipsLayout;

  @NonNull
  public final AppCompatTextView deliveryTipsSymbol;

  @NonNull
  public final LinearLayout dispatcherLayout;

  @NonNull
  public final AppCompatTextView dispatcherText;

  @NonNull
  public final LinearLayout documentLayout;

  /**
   * One of five RecyclerView fields, with comboOrderList, imageRecyclerView,
   * instructionRecyclerview and orderList. The binding attaches no adapter or layout manager to
   * any of them, so each must be set up by the code using the binding before it shows rows.
   */
  @NonNull
  public final RecyclerView documentsRecyclerView;

  /**
   * A FloatingActionMenu from the same clans library as call1 and whatsapp1. The binding only
   * holds the reference and sets up no relation between the menu and those buttons.
   */
  @NonNull
  public final FloatingActionMenu fab;

  @NonNull
  public final AppCompatImageView homeReachedImg;

  @NonNull
  public final AppCompatTextView homeReachedTxt;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final AppCompatImageView imageSelect;

  @NonNull
  public final AppCompatTextView incVat;

  @NonNull
  public final LinearLayout instructionLayout;

  @NonNull
  public final RecyclerView instructionRecyclerview;

  @NonNull
  public final AppCompatTextView itemOrder;

  @NonNull
  public final AppCompatTextView itemOrder2;

  @NonNull
  public final LinearLayout itemOrderLayout;

  @NonNull
  public final LinearLayout itemOrderLayout2;

  @NonNull
  public final AppCompatTextView itemTot;

  @NonNull
  public final AppCompatTextView items;

  /**
   * Typed as plain View, the widest type in this class, so any view carrying id line satisfies the
   * lookup and no cast can fail for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout mapLayout;

  /**
   * Typed as AppMapView from com.melviren.android.activity.ui. The binding only stores the
   * reference and calls nothing on it.
   */
  @NonNull
  public final AppMapView mapView;

  @NonNull
  public final LinearLayout modePaymentLayout;

  /**
   * The NestedScrollView found by id nested_scroll. Like every field it is a reference only, so
   * scroll position and content live in the view, not in the binding.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView next1;

  @NonNull
  public final AppCompatTextView oldTitle;

  @NonNull
  public final AppCompatTextView onthewayText;

  /**
   * The only AppCompatCheckBox in this binding. It is paired by name with optText, which is a
   * separate text view with its own id.
   */
  @NonNull
  public final AppCompatCheckBox optCheckbox;

  @NonNull
  public final AppCompatTextView optText;

  @NonNull
  public final AppCompatImageView orderAccepted;

  @NonNull
  public final AppCompatImageView orderCancelled;

  @NonNull
  public final AppCompatImageView orderDelivered;

  @NonNull
  public final LinearLayout orderDetailsLayout;

  @NonNull
  public final AppCompatImageView orderDispatcher;

  @NonNull
  public final AppCompatTextView orderId;

  @NonNull
  public final RelativeLayout orderLayout;

  /**
   * orderList is a RecyclerView, while productList, comboProductList and pickupList are
   * LinearLayouts, so a field name ending in List does not say which type it has.
   */
  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final AppCompatImageView orderOntheway;

  @NonNull
  public final AppCompatTextView orderPickupItems;

  @NonNull
  public final AppCompatImageView orderPlaced;

  @NonNull
  public final AppCompatImageView orderProcessing;

  @NonNull
  public final LinearLayout orderStatusLayout;

  @NonNull
  public final AppCompatTextView packing;

  @NonNull
  public final RelativeLayout packingLayout;

  @NonNull
  public final AppCompatTextView packingSymbol;

  /**
   * Follows its id paking_amt_layout letter for letter, while the sibling fields use packing, as
   * in packingLayout and packingSymbol. Code must use each name exactly as written.
   */
  @NonNull
  public final LinearLayout pakingAmtLayout;

  @NonNull
  public final AppCompatTextView payNowButton;

  @NonNull
  public final AppCompatTextView paymentMode;

  @NonNull
  public final LinearLayout peakAmtLayout;

  @NonNull
  public final AppCompatTextView peakCharge;

  @NonNull
  public final RelativeLayout peakLayout;

  @NonNull
  public final AppCompatTextView peakSymbol;

  @NonNull
  public final LinearLayout pickupLayout;

  @NonNull
  public final LinearLayout pickupList;

  @NonNull
  public final LinearLayout pickupReachedLayout;

  @NonNull
  public final LinearLayout placedLayout;

  @NonNull
  public final AppCompatTextView placedText;

  @NonNull
  public final AppCompatImageView poweredByGoogle;

  @NonNull
  public final AppCompatTextView prepTimer;

  @NonNull
  public final LinearLayout preparedLayout;

  @NonNull
  public final AppCompatTextView processingText;

  @NonNull
  public final LinearLayout productList;

  @NonNull
  public final AppCompatTextView ratingReview;

  /**
   * payNowButton, receivedButton and trackButton are declared as AppCompatTextView, not as a
   * Button type. Only the text view API is reachable through these fields.
   */
  @NonNull
  public final AppCompatTextView receivedButton;

  @NonNull
  public final AppCompatTextView refundPolicy;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final RelativeLayout servicesDetails;

  @NonNull
  public final AppCompatTextView shopAddress;

  @NonNull
  public final LinearLayout shopLayout;

  @NonNull
  public final AppCompatTextView shopName;

  @NonNull
  public final AppCompatImageView shopReachedImg;

  @NonNull
  public final AppCompatTextView shopReachedTxt;

  @NonNull
  public final AppCompatTextView showTitle;

  @NonNull
  public final AppCompatTextView subTotal;

  @NonNull
  public final LinearLayout subTotalLayout;

  /**
   * A RelativeLayout, unlike subTotalLayout, which is a LinearLayout. The trailing 1 marks a
   * separate id, sub_total_layout1, not a second reference to the same view; the same holds for
   * addressLayout1, itemOrderLayout2 and toolbarLayout1.
   */
  @NonNull
  public final RelativeLayout subTotalLayout1;

  @NonNull
  public final AppCompatTextView subTotalSymbol;

  @NonNull
  public final LinearLayout surgeAmtLayout;

  @NonNull
  public final AppCompatTextView surgeCharge;

  @NonNull
  public final RelativeLayout surgeLayout;

  @NonNull
  public final AppCompatTextView surgeSymbol;

  @NonNull
  public final AppCompatTextView tax;

  @NonNull
  public final LinearLayout taxAmtLayout;

  @NonNull
  public final RelativeLayout taxLayout;

  @NonNull
  public final AppCompatTextView taxPerText;

  @NonNull
  public final AppCompatTextView taxSymbol;

  @NonNull
  public final AppCompatTextView timeSlot;

  @NonNull
  public final LinearLayout timeSlotLayout;

  /**
   * timer and prepTimer are plain text views. The binding runs no countdown, so any change to
   * their text comes from callers.
   */
  @NonNull
  public final AppCompatTextView timer;

  @NonNull
  public final LinearLayout timerLayout;

  /**
   * One of several separate text views with title in their names, alongside bookTitle,
   * couponTextTitle, oldTitle, showTitle and toolbarTitle. Each is bound to its own id.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * A RelativeLayout bound to id toolbar_layout1, distinct in both id and type from toolbarLayout,
   * the CollapsingToolbarLayout above.
   */
  @NonNull
  public final RelativeLayout toolbarLayout1;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView totalAmount;

  /**
   * totalAmount1Layout and totalAmountLayout are both LinearLayouts with separate ids,
   * total_amount1_layout and total_amount_layout. The digit sits in the middle of the first name,
   * not at its end.
   */
  @NonNull
  public final LinearLayout totalAmount1Layout;

  @NonNull
  public final LinearLayout totalAmountLayout;

  @NonNull
  public final AppCompatTextView totalAmountSymbol;

  @NonNull
  public final AppCompatTextView trackButton;

  @NonNull
  public final AppCompatTextView wallet;

  @NonNull
  public final LinearLayout walletAmtLayout;

  @NonNull
  public final RelativeLayout walletLayout;

  @NonNull
  public final AppCompatTextView walletSymbol;

  /**
   * The last field, again a clans FloatingActionButton. Its id is also the last one bind checks,
   * so its lookup is reached only when every earlier lookup has succeeded.
   */
  @NonNull
  public final FloatingActionButton whatsapp1;

  /**
   * Private, so only bind can create a binding, and only after every lookup returned a view. The
   * parameters are positional and many share a type; for example acceptLayout and acceptedLayout
   * are both LinearLayout. Swapping two same-typed arguments in the call inside bind would still
   * compile and would bind the wrong view. The parameter list, the assignments and that call must
   * therefore keep the same order whenever a view is added or removed.
   */
  private ActivitySingleOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout acceptLayout, @NonNull LinearLayout acceptedLayout,
      @NonNull AppCompatTextView acceptedText, @NonNull RelativeLayout addressLayout1,
      @NonNull LinearLayout addressTitleLayout, @NonNull LinearLayout amountLayout,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatTextView bookTitle, @NonNull AppCompatTextView bookingDateTime,
      @NonNull AppCompatImageView call, @NonNull FloatingActionButton call1,
      @NonNull RelativeLayout callLayout, @NonNull LinearLayout cancelOrderLayout,
      @NonNull LinearLayout cancelledLayout, @NonNull AppCompatTextView cancelledText,
      @NonNull AppCompatTextView changeAmount, @NonNull LinearLayout checkbox,
      @NonNull RecyclerView comboOrderList, @NonNull LinearLayout comboProductList,
      @NonNull TextInputEditText cookingInstructions,
      @NonNull LinearLayout cookingInstructionsLayout, @NonNull CoordinatorLayout coordinateLayout,
      @NonNull AppCompatTextView coupon, @NonNull LinearLayout couponCostLayout,
      @NonNull RelativeLayout couponLayout, @NonNull RelativeLayout couponPriceLayout,
      @NonNull AppCompatTextView couponSymbol, @NonNull AppCompatTextView couponTextTitle,
      @NonNull AppCompatTextView da, @NonNull AppCompatTextView daliveryName,
      @NonNull AppCompatTextView daliveryPhone, @NonNull AppCompatTextView daliveryRating,
      @NonNull LinearLayout dateSlotLayout, @NonNull LinearLayout deliveredLayout,
      @NonNull AppCompatTextView deliveredText, @NonNull AppCompatTextView delivery,
      @NonNull AppCompatTextView deliveryAddressName, @NonNull LinearLayout deliveryAmtLayout,
      @NonNull AppCompatTextView deliveryDate, @NonNull RoundedImageView deliveryImg,
      @NonNull TextInputEditText deliveryInstructions,
      @NonNull LinearLayout deliveryInstructionsLayout, @NonNull RelativeLayout deliveryLayout,
      @NonNull LinearLayout deliveryReachedLayout, @NonNull AppCompatTextView deliverySymbol,
      @NonNull AppCompatTextView deliveryTips, @NonNull LinearLayout deliveryTipsAmtLayout,
      @NonNull RelativeLayout deliveryTipsLayout, @NonNull AppCompatTextView deliveryTipsSymbol,
      @NonNull LinearLayout dispatcherLayout, @NonNull AppCompatTextView dispatcherText,
      @NonNull LinearLayout documentLayout, @NonNull RecyclerView documentsRecyclerView,
      @NonNull FloatingActionMenu fab, @NonNull AppCompatImageView homeReachedImg,
      @NonNull AppCompatTextView homeReachedTxt, @NonNull LinearLayout imageLayout,
      @NonNull RecyclerView imageRecyclerView, @NonNull AppCompatImageView imageSelect,
      @NonNull AppCompatTextView incVat, @NonNull LinearLayout instructionLayout,
      @NonNull RecyclerView instructionRecyclerview, @NonNull AppCompatTextView itemOrder,
      @NonNull AppCompatTextView itemOrder2, @NonNull LinearLayout itemOrderLayout,
      @NonNull LinearLayout itemOrderLayout2, @NonNull AppCompatTextView itemTot,
      @NonNull AppCompatTextView items, @NonNull View line, @NonNull RelativeLayout mapLayout,
      @NonNull AppMapView mapView, @NonNull LinearLayout modePaymentLayout,
      @NonNull NestedScrollView nestedScroll, @NonNull AppCompatImageView next,
      @NonNull AppCompatImageView next1, @NonNull AppCompatTextView oldTitle,
      @NonNull AppCompatTextView onthewayText, @NonNull AppCompatCheckBox optCheckbox,
      @NonNull AppCompatTextView optText, @NonNull AppCompatImageView orderAccepted,
      @NonNull AppCompatImageView orderCancelled, @NonNull AppCompatImageView orderDelivered,
      @NonNull LinearLayout orderDetailsLayout, @NonNull AppCompatImageView orderDispatcher,
      @NonNull AppCompatTextView orderId, @NonNull RelativeLayout orderLayout,
      @NonNull RecyclerView orderList, @NonNull AppCompatImageView orderOntheway,
      @NonNull AppCompatTextView orderPickupItems, @NonNull AppCompatImageView orderPlaced,
      @NonNull AppCompatImageView orderProcessing, @NonNull LinearLayout orderStatusLayout,
      @NonNull AppCompatTextView packing, @NonNull RelativeLayout packingLayout,
      @NonNull AppCompatTextView packingSymbol, @NonNull LinearLayout pakingAmtLayout,
      @NonNull AppCompatTextView payNowButton, @NonNull AppCompatTextView paymentMode,
      @NonNull LinearLayout peakAmtLayout, @NonNull AppCompatTextView peakCharge,
      @NonNull RelativeLayout peakLayout, @NonNull AppCompatTextView peakSymbol,
      @NonNull LinearLayout pickupLayout, @NonNull LinearLayout pickupList,
      @NonNull LinearLayout pickupReachedLayout, @NonNull LinearLayout placedLayout,
      @NonNull AppCompatTextView placedText, @NonNull AppCompatImageView poweredByGoogle,
      @NonNull AppCompatTextView prepTimer, @NonNull LinearLayout preparedLayout,
      @NonNull AppCompatTextView processingText, @NonNull LinearLayout productList,
      @NonNull AppCompatTextView ratingReview, @NonNull AppCompatTextView receivedButton,
      @NonNull AppCompatTextView refundPolicy, @NonNull AppCompatTextView secondaryText,
      @NonNull RelativeLayout servicesDetails, @NonNull AppCompatTextView shopAddress,
      @NonNull LinearLayout shopLayout, @NonNull AppCompatTextView shopName,
      @NonNull AppCompatImageView shopReachedImg, @NonNull AppCompatTextView shopReachedTxt,
      @NonNull AppCompatTextView showTitle, @NonNull AppCompatTextView subTotal,
      @NonNull LinearLayout subTotalLayout, @NonNull RelativeLayout subTotalLayout1,
      @NonNull AppCompatTextView subTotalSymbol, @NonNull LinearLayout surgeAmtLayout,
      @NonNull AppCompatTextView surgeCharge, @NonNull RelativeLayout surgeLayout,
      @NonNull AppCompatTextView surgeSymbol, @NonNull AppCompatTextView tax,
      @NonNull LinearLayout taxAmtLayout, @NonNull RelativeLayout taxLayout,
      @NonNull AppCompatTextView taxPerText, @NonNull AppCompatTextView taxSymbol,
      @NonNull AppCompatTextView timeSlot, @NonNull LinearLayout timeSlotLayout,
      @NonNull AppCompatTextView timer, @NonNull LinearLayout timerLayout,
      @NonNull AppCompatTextView title, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull RelativeLayout toolbarLayout1, @NonNull AppCompatTextView toolbarTitle,
      @NonNull AppCompatTextView totalAmount, @NonNull LinearLayout totalAmount1Layout,
      @NonNull LinearLayout totalAmountLayout, @NonNull AppCompatTextView totalAmountSymbol,
      @NonNull AppCompatTextView trackButton, @NonNull AppCompatTextView wallet,
      @NonNull LinearLayout walletAmtLayout, @NonNull RelativeLayout walletLayout,
      @NonNull AppCompatTextView walletSymbol, @NonNull FloatingActionButton whatsapp1) {
    // Storing the root as RelativeLayout lets getRoot return that narrower type without a cast.
    this.rootView = rootView;
    // Each remaining assignment copies one parameter into the field of the same name. None of them
    // checks its value, so the @NonNull promise rests entirely on the null checks in bind.
    this.acceptLayout = acceptLayout;
    this.acceptedLayout = acceptedLayout;
    this.acceptedText = acceptedText;
    this.addressLayout1 = addressLayout1;
    this.addressTitleLayout = addressTitleLayout;
    this.amountLayout = amountLayout;
    this.appBar = appBar;
    this.backButton = backButton;
    this.bookTitle = bookTitle;
    this.bookingDateTime = bookingDateTime;
    this.call = call;
    this.call1 = call1;
    this.callLayout = callLayout;
    this.cancelOrderLayout = cancelOrderLayout;
    this.cancelledLayout = cancelledLayout;
    this.cancelledText = cancelledText;
    this.changeAmount = changeAmount;
    this.checkbox = checkbox;
    this.comboOrderList = comboOrderList;
    this.comboProductList = comboProductList;
    this.cookingInstructions = cookingInstructions;
    this.cookingInstructionsLayout = cookingInstructionsLayout;
    this.coordinateLayout = coordinateLayout;
    this.coupon = coupon;
    this.couponCostLayout = couponCostLayout;
    this.couponLayout = couponLayout;
    this.couponPriceLayout = couponPriceLayout;
    this.couponSymbol = couponSymbol;
    this.couponTextTitle = couponTextTitle;
    this.da = da;
    this.daliveryName = daliveryName;
    this.daliveryPhone = daliveryPhone;
    this.daliveryRating = daliveryRating;
    this.dateSlotLayout = dateSlotLayout;
    this.deliveredLayout = deliveredLayout;
    this.deliveredText = deliveredText;
    this.delivery = delivery;
    this.deliveryAddressName = deliveryAddressName;
    this.deliveryAmtLayout = deliveryAmtLayout;
    this.deliveryDate = deliveryDate;
    this.deliveryImg = deliveryImg;
    this.deliveryInstructions = deliveryInstructions;
    this.deliveryInstructionsLayout = deliveryInstructionsLayout;
    this.deliveryLayout = deliveryLayout;
    this.deliveryReachedLayout = deliveryReachedLayout;
    this.deliverySymbol = deliverySymbol;
    this.deliveryTips = deliveryTips;
    this.deliveryTipsAmtLayout = deliveryTipsAmtLayout;
    this.deliveryTipsLayout = deliveryTipsLayout;
    this.deliveryTipsSymbol = deliveryTipsSymbol;
    this.dispatcherLayout = dispatcherLayout;
    this.dispatcherText = dispatcherText;
    this.documentLayout = documentLayout;
    this.documentsRecyclerView = documentsRecyclerView;
    this.fab = fab;
    this.homeReachedImg = homeReachedImg;
    this.homeReachedTxt = homeReachedTxt;
    this.imageLayout = imageLayout;
    this.imageRecyclerView = imageRecyclerView;
    this.imageSelect = imageSelect;
    this.incVat = incVat;
    this.instructionLayout = instructionLayout;
    this.instructionRecyclerview = instructionRecyclerview;
    this.itemOrder = itemOrder;
    this.itemOrder2 = itemOrder2;
    this.itemOrderLayout = itemOrderLayout;
    this.itemOrderLayout2 = itemOrderLayout2;
    this.itemTot = itemTot;
    this.items = items;
    this.line = line;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.modePaymentLayout = modePaymentLayout;
    this.nestedScroll = nestedScroll;
    this.next = next;
    this.next1 = next1;
    this.oldTitle = oldTitle;
    this.onthewayText = onthewayText;
    this.optCheckbox = optCheckbox;
    this.optText = optText;
    this.orderAccepted = orderAccepted;
    this.orderCancelled = orderCancelled;
    this.orderDelivered = orderDelivered;
    this.orderDetailsLayout = orderDetailsLayout;
    this.orderDispatcher = orderDispatcher;
    this.orderId = orderId;
    this.orderLayout = orderLayout;
    this.orderList = orderList;
    this.orderOntheway = orderOntheway;
    this.orderPickupItems = orderPickupItems;
    this.orderPlaced = orderPlaced;
    this.orderProcessing = orderProcessing;
    this.orderStatusLayout = orderStatusLayout;
    this.packing = packing;
    this.packingLayout = packingLayout;
    this.packingSymbol = packingSymbol;
    this.pakingAmtLayout = pakingAmtLayout;
    this.payNowButton = payNowButton;
    this.paymentMode = paymentMode;
    this.peakAmtLayout = peakAmtLayout;
    this.peakCharge = peakCharge;
    this.peakLayout = peakLayout;
    this.peakSymbol = peakSymbol;
    this.pickupLayout = pickupLayout;
    this.pickupList = pickupList;
    this.pickupReachedLayout = pickupReachedLayout;
    this.placedLayout = placedLayout;
    this.placedText = placedText;
    this.poweredByGoogle = poweredByGoogle;
    this.prepTimer = prepTimer;
    this.preparedLayout = preparedLayout;
    this.processingText = processingText;
    this.productList = productList;
    this.ratingReview = ratingReview;
    this.receivedButton = receivedButton;
    this.refundPolicy = refundPolicy;
    this.secondaryText = secondaryText;
    this.servicesDetails = servicesDetails;
    this.shopAddress = shopAddress;
    this.shopLayout = shopLayout;
    this.shopName = shopName;
    this.shopReachedImg = shopReachedImg;
    this.shopReachedTxt = shopReachedTxt;
    this.showTitle = showTitle;
    this.subTotal = subTotal;
    this.subTotalLayout = subTotalLayout;
    this.subTotalLayout1 = subTotalLayout1;
    this.subTotalSymbol = subTotalSymbol;
    this.surgeAmtLayout = surgeAmtLayout;
    this.surgeCharge = surgeCharge;
    this.surgeLayout = surgeLayout;
    this.surgeSymbol = surgeSymbol;
    this.tax = tax;
    this.taxAmtLayout = taxAmtLayout;
    this.taxLayout = taxLayout;
    this.taxPerText = taxPerText;
    this.taxSymbol = taxSymbol;
    this.timeSlot = timeSlot;
    this.timeSlotLayout = timeSlotLayout;
    this.timer = timer;
    this.timerLayout = timerLayout;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLayout1 = toolbarLayout1;
    this.toolbarTitle = toolbarTitle;
    this.totalAmount = totalAmount;
    this.totalAmount1Layout = totalAmount1Layout;
    this.totalAmountLayout = totalAmountLayout;
    this.totalAmountSymbol = totalAmountSymbol;
    this.trackButton = trackButton;
    this.wallet = wallet;
    this.walletAmtLayout = walletAmtLayout;
    this.walletLayout = walletLayout;
    this.walletSymbol = walletSymbol;
    // Last assignment. A field added to the class needs a matching parameter and assignment here;
    // otherwise the final field is left unassigned and the class does not compile.
    this.whatsapp1 = whatsapp1;
  }

  /**
   * Overrides ViewBinding.getRoot, whose declared return type is View, with the covariant type
   * RelativeLayout. Callers get the layout's top view typed without a cast, ready to pass to
   * setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very object bind received, so it already has whatever parent inflate attached it
    // to.
    return rootView;
  }

  /**
   * Form for when no container is known. It inflates the layout detached from any parent.
   */
  @NonNull
  public static ActivitySingleOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params from the root's layout_ attributes,
    // so those attributes are not applied at this point. The false flag is required anyway,
    // because there is no parent to attach to.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_single_order_details and binds it. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivitySingleOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With true the inflater would
    // return the parent rather than the new layout root, and bind needs the root. A non-null
    // parent still supplies the layout params here.
    View root = inflater.inflate(R.layout.activity_single_order_details, parent, false);
    // Adding the view by hand after inflation gives the same end result as attachToRoot true,
    // while keeping a reference to the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, not only one just inflated by the methods
   * above. It looks up each id in turn under rootView and stops at the first one that finds
   * nothing. On success it returns a new binding; otherwise it throws, so callers never get a
   * binding with a null field.
   */
  @NonNull
  public static ActivitySingleOrderDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // The labeled block is the single exit for every failed lookup. Any break jumps past the
    // return to the error path at the end of the method, so reaching the return implies that all
    // checks passed.
    missingId: {
      // id is set before each lookup instead of passing the constant straight in, because the
      // error path reads id to name the failure. Example: if accept_layout is found but
      // accepted_layout is not, the second check breaks with id equal to R.id.accepted_layout and
      // the message names accepted_layout. Later ids are not looked up at all.
      id = R.id.accept_layout;
      // findChildViewById is generic, and its type is inferred from the variable, so the cast to
      // LinearLayout happens on this assignment. A view of another type with this id throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout acceptLayout = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id was found under rootView. The same test follows every
      // lookup below and always leads to the same break.
      if (acceptLayout == null) {
        break missingId;
      }

      id = R.id.accepted_layout;
      LinearLayout acceptedLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptedLayout == null) {
        break missingId;
      }

      id = R.id.accepted_text;
      AppCompatTextView acceptedText = ViewBindings.findChildViewById(rootView, id);
      if (acceptedText == null) {
        break missingId;
      }

      id = R.id.address_layout1;
      RelativeLayout addressLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout1 == null) {
        break missingId;
      }

      id = R.id.address_title_layout;
      LinearLayout addressTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleLayout == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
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

      id = R.id.book_title;
      AppCompatTextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.booking_date_time;
      AppCompatTextView bookingDateTime = ViewBindings.findChildViewById(rootView, id);
      if (bookingDateTime == null) {
        break missingId;
      }

      // Three different ids, call, call1 and call_layout, fill three fields of three types: an
      // image view, a clans FloatingActionButton and a RelativeLayout.
      id = R.id.call;
      AppCompatImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.call1;
      FloatingActionButton call1 = ViewBindings.findChildViewById(rootView, id);
      if (call1 == null) {
        break missingId;
      }

      id = R.id.call_layout;
      RelativeLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.cancel_order_layout;
      LinearLayout cancelOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderLayout == null) {
        break missingId;
      }

      id = R.id.cancelled_layout;
      LinearLayout cancelledLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelledLayout == null) {
        break missingId;
      }

      id = R.id.cancelled_text;
      AppCompatTextView cancelledText = ViewBindings.findChildViewById(rootView, id);
      if (cancelledText == null) {
        break missingId;
      }

      id = R.id.change_amount;
      AppCompatTextView changeAmount = ViewBindings.findChildViewById(rootView, id);
      if (changeAmount == null) {
        break missingId;
      }

      // The id checkbox must resolve to a LinearLayout. A check box widget under this id would
      // fail the cast on this line.
      id = R.id.checkbox;
      LinearLayout checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.combo_order_list;
      RecyclerView comboOrderList = ViewBindings.findChildViewById(rootView, id);
      if (comboOrderList == null) {
        break missingId;
      }

      id = R.id.combo_product_list;
      LinearLayout comboProductList = ViewBindings.findChildViewById(rootView, id);
      if (comboProductList == null) {
        break missingId;
      }

      id = R.id.cooking_instructions;
      TextInputEditText cookingInstructions = ViewBindings.findChildViewById(rootView, id);
      if (cookingInstructions == null) {
        break missingId;
      }

      id = R.id.cooking_instructions_layout;
      LinearLayout cookingInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cookingInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.coordinate_layout;
      CoordinatorLayout coordinateLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinateLayout == null) {
        break missingId;
      }

      id = R.id.coupon;
      AppCompatTextView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.coupon_cost_layout;
      LinearLayout couponCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponCostLayout == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      RelativeLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_price_layout;
      RelativeLayout couponPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceLayout == null) {
        break missingId;
      }

      id = R.id.coupon_symbol;
      AppCompatTextView couponSymbol = ViewBindings.findChildViewById(rootView, id);
      if (couponSymbol == null) {
        break missingId;
      }

      id = R.id.coupon_text_title;
      AppCompatTextView couponTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTextTitle == null) {
        break missingId;
      }

      id = R.id.da;
      AppCompatTextView da = ViewBindings.findChildViewById(rootView, id);
      if (da == null) {
        break missingId;
      }

      id = R.id.dalivery_name;
      AppCompatTextView daliveryName = ViewBindings.findChildViewById(rootView, id);
      if (daliveryName == null) {
        break missingId;
      }

      id = R.id.dalivery_phone;
      AppCompatTextView daliveryPhone = ViewBindings.findChildViewById(rootView, id);
      if (daliveryPhone == null) {
        break missingId;
      }

      id = R.id.dalivery_rating;
      AppCompatTextView daliveryRating = ViewBindings.findChildViewById(rootView, id);
      if (daliveryRating == null) {
        break missingId;
      }

      id = R.id.date_slot_layout;
      LinearLayout dateSlotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateSlotLayout == null) {
        break missingId;
      }

      id = R.id.delivered_layout;
      LinearLayout deliveredLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveredLayout == null) {
        break missingId;
      }

      id = R.id.delivered_text;
      AppCompatTextView deliveredText = ViewBindings.findChildViewById(rootView, id);
      if (deliveredText == null) {
        break missingId;
      }

      id = R.id.delivery;
      AppCompatTextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.delivery_address_name;
      AppCompatTextView deliveryAddressName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressName == null) {
        break missingId;
      }

      id = R.id.delivery_amt_layout;
      LinearLayout deliveryAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAmtLayout == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      AppCompatTextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.delivery_img;
      RoundedImageView deliveryImg = ViewBindings.findChildViewById(rootView, id);
      if (deliveryImg == null) {
        break missingId;
      }

      id = R.id.delivery_instructions;
      TextInputEditText deliveryInstructions = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructions == null) {
        break missingId;
      }

      id = R.id.delivery_instructions_layout;
      LinearLayout deliveryInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.delivery_layout;
      RelativeLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.delivery_reached_layout;
      LinearLayout deliveryReachedLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryReachedLayout == null) {
        break missingId;
      }

      id = R.id.delivery_symbol;
      AppCompatTextView deliverySymbol = ViewBindings.findChildViewById(rootView, id);
      if (deliverySymbol == null) {
        break missingId;
      }

      // The four ids of the delivery tips group are checked back to back. A layout that drops the
      // whole group therefore reports only delivery_tips as missing, since the walk stops there.
      id = R.id.delivery_tips;
      AppCompatTextView deliveryTips = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTips == null) {
        break missingId;
      }

      id = R.id.delivery_tips_amt_layout;
      LinearLayout deliveryTipsAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTipsAmtLayout == null) {
        break missingId;
      }

      id = R.id.delivery_tips_layout;
      RelativeLayout deliveryTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTipsLayout == null) {
        break missingId;
      }

      id = R.id.delivery_tips_symbol;
      AppCompatTextView deliveryTipsSymbol = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTipsSymbol == null) {
        break missingId;
      }

      id = R.id.dispatcher_layout;
      LinearLayout dispatcherLayout = ViewBindings.findChildViewById(rootView, id);
      if (dispatcherLayout == null) {
        break missingId;
      }

      id = R.id.dispatcher_text;
      AppCompatTextView dispatcherText = ViewBindings.findChildViewById(rootView, id);
      if (dispatcherText == null) {
        break missingId;
      }

      id = R.id.document_layout;
      LinearLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }

      // This id is camelCase in R, as are imageRecyclerView, mapView, secondaryText and showTitle,
      // so id names are not uniformly snake_case and must be typed as they appear.
      id = R.id.documentsRecyclerView;
      RecyclerView documentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentsRecyclerView == null) {
        break missingId;
      }

      // fab is a FloatingActionMenu looked up like any other view. call1 and whatsapp1 are found
      // by their own ids, not through the menu.
      id = R.id.fab;
      FloatingActionMenu fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.home_reached_img;
      AppCompatImageView homeReachedImg = ViewBindings.findChildViewById(rootView, id);
      if (homeReachedImg == null) {
        break missingId;
      }

      id = R.id.home_reached_txt;
      AppCompatTextView homeReachedTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeReachedTxt == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.image_select;
      AppCompatImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.inc_vat;
      AppCompatTextView incVat = ViewBindings.findChildViewById(rootView, id);
      if (incVat == null) {
        break missingId;
      }

      id = R.id.instruction_layout;
      LinearLayout instructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionLayout == null) {
        break missingId;
      }

      id = R.id.instruction_recyclerview;
      RecyclerView instructionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (instructionRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_order;
      AppCompatTextView itemOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrder == null) {
        break missingId;
      }

      id = R.id.item_order2;
      AppCompatTextView itemOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (itemOrder2 == null) {
        break missingId;
      }

      id = R.id.item_order_layout;
      LinearLayout itemOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderLayout == null) {
        break missingId;
      }

      id = R.id.item_order_layout2;
      LinearLayout itemOrderLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderLayout2 == null) {
        break missingId;
      }

      id = R.id.item_tot;
      AppCompatTextView itemTot = ViewBindings.findChildViewById(rootView, id);
      if (itemTot == null) {
        break missingId;
      }

      id = R.id.items;
      AppCompatTextView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      // Declared as View, so this lookup can only fail by returning null, never by a type
      // mismatch.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.map_layout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      // The view under id mapView must be an AppMapView or a subclass, or this assignment throws
      // ClassCastException before the null check runs.
      id = R.id.mapView;
      AppMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mode_payment_layout;
      LinearLayout modePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (modePaymentLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next1;
      AppCompatImageView next1 = ViewBindings.findChildViewById(rootView, id);
      if (next1 == null) {
        break missingId;
      }

      id = R.id.old_title;
      AppCompatTextView oldTitle = ViewBindings.findChildViewById(rootView, id);
      if (oldTitle == null) {
        break missingId;
      }

      id = R.id.ontheway_text;
      AppCompatTextView onthewayText = ViewBindings.findChildViewById(rootView, id);
      if (onthewayText == null) {
        break missingId;
      }

      // The only lookup typed as AppCompatCheckBox.
      id = R.id.opt_checkbox;
      AppCompatCheckBox optCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (optCheckbox == null) {
        break missingId;
      }

      id = R.id.opt_text;
      AppCompatTextView optText = ViewBindings.findChildViewById(rootView, id);
      if (optText == null) {
        break missingId;
      }

      id = R.id.order_accepted;
      AppCompatImageView orderAccepted = ViewBindings.findChildViewById(rootView, id);
      if (orderAccepted == null) {
        break missingId;
      }

      id = R.id.order_cancelled;
      AppCompatImageView orderCancelled = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelled == null) {
        break missingId;
      }

      id = R.id.order_delivered;
      AppCompatImageView orderDelivered = ViewBindings.findChildViewById(rootView, id);
      if (orderDelivered == null) {
        break missingId;
      }

      id = R.id.order_details_layout;
      LinearLayout orderDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayout == null) {
        break missingId;
      }

      id = R.id.order_dispatcher;
      AppCompatImageView orderDispatcher = ViewBindings.findChildViewById(rootView, id);
      if (orderDispatcher == null) {
        break missingId;
      }

      id = R.id.order_id;
      AppCompatTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_layout;
      RelativeLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.order_list;
      RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.order_ontheway;
      AppCompatImageView orderOntheway = ViewBindings.findChildViewById(rootView, id);
      if (orderOntheway == null) {
        break missingId;
      }

      id = R.id.order_pickup_items;
      AppCompatTextView orderPickupItems = ViewBindings.findChildViewById(rootView, id);
      if (orderPickupItems == null) {
        break missingId;
      }

      id = R.id.order_placed;
      AppCompatImageView orderPlaced = ViewBindings.findChildViewById(rootView, id);
      if (orderPlaced == null) {
        break missingId;
      }

      id = R.id.order_processing;
      AppCompatImageView orderProcessing = ViewBindings.findChildViewById(rootView, id);
      if (orderProcessing == null) {
        break missingId;
      }

      id = R.id.order_status_layout;
      LinearLayout orderStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusLayout == null) {
        break missingId;
      }

      id = R.id.packing;
      AppCompatTextView packing = ViewBindings.findChildViewById(rootView, id);
      if (packing == null) {
        break missingId;
      }

      id = R.id.packing_layout;
      RelativeLayout packingLayout = ViewBindings.findChildViewById(rootView, id);
      if (packingLayout == null) {
        break missingId;
      }

      id = R.id.packing_symbol;
      AppCompatTextView packingSymbol = ViewBindings.findChildViewById(rootView, id);
      if (packingSymbol == null) {
        break missingId;
      }

      // The id is paking_amt_layout, spelled differently from packing_layout and packing_symbol
      // just above. The constant has to exist in R under exactly this name, or the class does not
      // compile.
      id = R.id.paking_amt_layout;
      LinearLayout pakingAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (pakingAmtLayout == null) {
        break missingId;
      }

      id = R.id.pay_now_button;
      AppCompatTextView payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.payment_mode;
      AppCompatTextView paymentMode = ViewBindings.findChildViewById(rootView, id);
      if (paymentMode == null) {
        break missingId;
      }

      // Like the delivery tips group, the four peak ids are checked in one run, so a missing group
      // is reported by its first id, peak_amt_layout.
      id = R.id.peak_amt_layout;
      LinearLayout peakAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (peakAmtLayout == null) {
        break missingId;
      }

      id = R.id.peak_charge;
      AppCompatTextView peakCharge = ViewBindings.findChildViewById(rootView, id);
      if (peakCharge == null) {
        break missingId;
      }

      id = R.id.peak_layout;
      RelativeLayout peakLayout = ViewBindings.findChildViewById(rootView, id);
      if (peakLayout == null) {
        break missingId;
      }

      id = R.id.peak_symbol;
      AppCompatTextView peakSymbol = ViewBindings.findChildViewById(rootView, id);
      if (peakSymbol == null) {
        break missingId;
      }

      id = R.id.pickup_layout;
      LinearLayout pickupLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupLayout == null) {
        break missingId;
      }

      id = R.id.pickup_list;
      LinearLayout pickupList = ViewBindings.findChildViewById(rootView, id);
      if (pickupList == null) {
        break missingId;
      }

      id = R.id.pickup_reached_layout;
      LinearLayout pickupReachedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupReachedLayout == null) {
        break missingId;
      }

      id = R.id.placed_layout;
      LinearLayout placedLayout = ViewBindings.findChildViewById(rootView, id);
      if (placedLayout == null) {
        break missingId;
      }

      id = R.id.placed_text;
      AppCompatTextView placedText = ViewBindings.findChildViewById(rootView, id);
      if (placedText == null) {
        break missingId;
      }

      id = R.id.powered_by_google;
      AppCompatImageView poweredByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (poweredByGoogle == null) {
        break missingId;
      }

      id = R.id.prep_timer;
      AppCompatTextView prepTimer = ViewBindings.findChildViewById(rootView, id);
      if (prepTimer == null) {
        break missingId;
      }

      id = R.id.prepared_layout;
      LinearLayout preparedLayout = ViewBindings.findChildViewById(rootView, id);
      if (preparedLayout == null) {
        break missingId;
      }

      id = R.id.processing_text;
      AppCompatTextView processingText = ViewBindings.findChildViewById(rootView, id);
      if (processingText == null) {
        break missingId;
      }

      id = R.id.product_list;
      LinearLayout productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.rating_review;
      AppCompatTextView ratingReview = ViewBindings.findChildViewById(rootView, id);
      if (ratingReview == null) {
        break missingId;
      }

      id = R.id.received_button;
      AppCompatTextView receivedButton = ViewBindings.findChildViewById(rootView, id);
      if (receivedButton == null) {
        break missingId;
      }

      id = R.id.refund_policy;
      AppCompatTextView refundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (refundPolicy == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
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

      id = R.id.shop_layout;
      LinearLayout shopLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.shop_name;
      AppCompatTextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shop_reached_img;
      AppCompatImageView shopReachedImg = ViewBindings.findChildViewById(rootView, id);
      if (shopReachedImg == null) {
        break missingId;
      }

      id = R.id.shop_reached_txt;
      AppCompatTextView shopReachedTxt = ViewBindings.findChildViewById(rootView, id);
      if (shopReachedTxt == null) {
        break missingId;
      }

      id = R.id.showTitle;
      AppCompatTextView showTitle = ViewBindings.findChildViewById(rootView, id);
      if (showTitle == null) {
        break missingId;
      }

      id = R.id.sub_total;
      AppCompatTextView subTotal = ViewBindings.findChildViewById(rootView, id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.sub_total_layout;
      LinearLayout subTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLayout == null) {
        break missingId;
      }

      id = R.id.sub_total_layout1;
      RelativeLayout subTotalLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLayout1 == null) {
        break missingId;
      }

      id = R.id.sub_total_symbol;
      AppCompatTextView subTotalSymbol = ViewBindings.findChildViewById(rootView, id);
      if (subTotalSymbol == null) {
        break missingId;
      }

      id = R.id.surge_amt_layout;
      LinearLayout surgeAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (surgeAmtLayout == null) {
        break missingId;
      }

      id = R.id.surge_charge;
      AppCompatTextView surgeCharge = ViewBindings.findChildViewById(rootView, id);
      if (surgeCharge == null) {
        break missingId;
      }

      id = R.id.surge_layout;
      RelativeLayout surgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (surgeLayout == null) {
        break missingId;
      }

      id = R.id.surge_symbol;
      AppCompatTextView surgeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (surgeSymbol == null) {
        break missingId;
      }

      // The tax group, tax, tax_amt_layout, tax_layout, tax_per_text and tax_symbol, is looked up
      // in a run. A layout without any of them reports only tax as missing.
      id = R.id.tax;
      AppCompatTextView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.tax_amt_layout;
      LinearLayout taxAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxAmtLayout == null) {
        break missingId;
      }

      id = R.id.tax_layout;
      RelativeLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxLayout == null) {
        break missingId;
      }

      id = R.id.tax_per_text;
      AppCompatTextView taxPerText = ViewBindings.findChildViewById(rootView, id);
      if (taxPerText == null) {
        break missingId;
      }

      id = R.id.tax_symbol;
      AppCompatTextView taxSymbol = ViewBindings.findChildViewById(rootView, id);
      if (taxSymbol == null) {
        break missingId;
      }

      id = R.id.time_slot;
      AppCompatTextView timeSlot = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot == null) {
        break missingId;
      }

      id = R.id.time_slot_layout;
      LinearLayout timeSlotLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotLayout == null) {
        break missingId;
      }

      id = R.id.timer;
      AppCompatTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // toolbar_layout and toolbar_layout1 are separate ids of different types, a
      // CollapsingToolbarLayout and a RelativeLayout. Mixing them up fails with a
      // ClassCastException, not with the missing-view message.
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

      id = R.id.total_amount;
      AppCompatTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_amount1_layout;
      LinearLayout totalAmount1Layout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount1Layout == null) {
        break missingId;
      }

      id = R.id.total_amount_layout;
      LinearLayout totalAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLayout == null) {
        break missingId;
      }

      id = R.id.total_amount_symbol;
      AppCompatTextView totalAmountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountSymbol == null) {
        break missingId;
      }

      id = R.id.track_button;
      AppCompatTextView trackButton = ViewBindings.findChildViewById(rootView, id);
      if (trackButton == null) {
        break missingId;
      }

      id = R.id.wallet;
      AppCompatTextView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.wallet_amt_layout;
      LinearLayout walletAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletAmtLayout == null) {
        break missingId;
      }

      id = R.id.wallet_layout;
      RelativeLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.wallet_symbol;
      AppCompatTextView walletSymbol = ViewBindings.findChildViewById(rootView, id);
      if (walletSymbol == null) {
        break missingId;
      }

      // The final lookup. When it finds a view, every id has been checked, and control falls
      // through to the return.
      id = R.id.whatsapp1;
      FloatingActionButton whatsapp1 = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp1 == null) {
        break missingId;
      }

      // Reached only when no break ran, so every argument is non-null. The cast of rootView to
      // RelativeLayout comes last, so a root of another type throws ClassCastException only after
      // all children were found. The arguments follow the constructor's parameter order exactly.
      return new ActivitySingleOrderDetailsBinding((RelativeLayout) rootView, acceptLayout,
          acceptedLayout, acceptedText, addressLayout1, addressTitleLayout, amountLayout, appBar,
          backButton, bookTitle, bookingDateTime, call, call1, callLayout, cancelOrderLayout,
          cancelledLayout, cancelledText, changeAmount, checkbox, comboOrderList, comboProductList,
          cookingInstructions, cookingInstructionsLayout, coordinateLayout, coupon,
          couponCostLayout, couponLayout, couponPriceLayout, couponSymbol, couponTextTitle, da,
          daliveryName, daliveryPhone, daliveryRating, dateSlotLayout, deliveredLayout,
          deliveredText, delivery, deliveryAddressName, deliveryAmtLayout, deliveryDate, deliveryImg,
          deliveryInstructions, deliveryInstructionsLayout, deliveryLayout, deliveryReachedLayout,
          deliverySymbol, deliveryTips, deliveryTipsAmtLayout, deliveryTipsLayout,
          deliveryTipsSymbol, dispatcherLayout, dispatcherText, documentLayout,
          documentsRecyclerView, fab, homeReachedImg, homeReachedTxt, imageLayout, imageRecyclerView,
          imageSelect, incVat, instructionLayout, instructionRecyclerview, itemOrder, itemOrder2,
          itemOrderLayout, itemOrderLayout2, itemTot, items, line, mapLayout, mapView,
          modePaymentLayout, nestedScroll, next, next1, oldTitle, onthewayText, optCheckbox, optText,
          orderAccepted, orderCancelled, orderDelivered, orderDetailsLayout, orderDispatcher,
          orderId, orderLayout, orderList, orderOntheway, orderPickupItems, orderPlaced,
          orderProcessing, orderStatusLayout, packing, packingLayout, packingSymbol,
          pakingAmtLayout, payNowButton, paymentMode, peakAmtLayout, peakCharge, peakLayout,
          peakSymbol, pickupLayout, pickupList, pickupReachedLayout, placedLayout, placedText,
          poweredByGoogle, prepTimer, preparedLayout, processingText, productList, ratingReview,
          receivedButton, refundPolicy, secondaryText, servicesDetails, shopAddress, shopLayout,
          shopName, shopReachedImg, shopReachedTxt, showTitle, subTotal, subTotalLayout,
          subTotalLayout1, subTotalSymbol, surgeAmtLayout, surgeCharge, surgeLayout, surgeSymbol,
          tax, taxAmtLayout, taxLayout, taxPerText, taxSymbol, timeSlot, timeSlotLayout, timer,
          timerLayout, title, toolbarLayout, toolbarLayout1, toolbarTitle, totalAmount,
          totalAmount1Layout, totalAmountLayout, totalAmountSymbol, trackButton, wallet,
          walletAmtLayout, walletLayout, walletSymbol, whatsapp1);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // in the form package:type/entry, so the message says which id was missing rather than
    // printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so inflate and bind either
    // return a complete binding or fail. For the accepted_layout case above, the message ends in
    // id/accepted_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
