/*
 * Binds the views of the activity_single_order_status layout to typed, final public fields so
 * callers can reach each one without calling findViewById themselves. A binding comes from either
 * inflate overload, which inflates the layout and then calls bind, or from bind directly on a root
 * that is already inflated. bind looks up every required id in a fixed order and passes the
 * results to the private constructor. If any id is missing, nothing is built and a
 * NullPointerException names the first missing id. The binding holds only view references, and the
 * root, which getRoot returns, is also stored in nestedScroll.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melviren.android.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zolad.zoominimageview.ZoomInImageView;

public final class ActivitySingleOrderStatusBinding implements ViewBinding {
  /**
   * The inflated layout root. It is private, reachable only through getRoot, and holds the very
   * object that bind also stores in nestedScroll.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound to R.id.accept_layout, the first id bind checks. The view there must be a LinearLayout
   * or a subclass of it, because bind casts it to that type.
   */
  @NonNull
  public final LinearLayout acceptLayout;

  @NonNull
  public final LinearLayout acceptedLayout;

  /**
   * A text view bound to R.id.accepted_text. This class sets no text on it, so what it shows comes
   * from the layout until a caller changes it.
   */
  @NonNull
  public final AppCompatTextView acceptedText;

  @NonNull
  public final RelativeLayout addressLayout1;

  @NonNull
  public final RelativeLayout addressTitleLayout;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final AppCompatTextView bookTitle;

  @NonNull
  public final AppCompatTextView bookingDateTime;

  /**
   * Image view bound to R.id.call. It is separate from callLayout, which is the RelativeLayout
   * under R.id.call_layout, so a listener set on one does not cover the other.
   */
  @NonNull
  public final AppCompatImageView call;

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
   * Declared as a LinearLayout and bound to R.id.checkbox. It is a different view from
   * optCheckbox, which is the AppCompatCheckBox under R.id.opt_checkbox.
   */
  @NonNull
  public final LinearLayout checkbox;

  /**
   * RecyclerView bound to R.id.combo_order_list. This class sets neither an adapter nor a layout
   * manager on it, so any items it shows depend on what callers attach.
   */
  @NonNull
  public final RecyclerView comboOrderList;

  @NonNull
  public final LinearLayout comboProductList;

  /**
   * Material TextInputEditText bound to R.id.cooking_instructions. The binding keeps no copy of
   * its text, so reading it always gives whatever the field holds at that moment.
   */
  @NonNull
  public final TextInputEditText cookingInstructions;

  @NonNull
  public final LinearLayout cookingInstructionsLayout;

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

  /**
   * Bound to R.id.dalivery_name. This field and the two after it use the id's spelling, so a
   * search for "delivery" does not find them.
   */
  @NonNull
  public final AppCompatTextView daliveryName;

  @NonNull
  public final AppCompatTextView daliveryPhone;

  @NonNull
  public final AppCompatTextView daliveryRating;

  @NonNull
  public final LinearLayout deliveredLayout;

  @NonNull
  public final AppCompatTextView deliveredText;

  @NonNull
  public final AppCompatTextView delivery;

  @NonNull
  public final LinearLayout deliveryAmtLayout;

  /**
   * RoundedImageView from the roundedimageview library, bound to R.id.delivery_img. The view at
   * that id must be of this class or a subclass, or bind throws ClassCastException.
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

  @NonNull
  public final RelativeLayout deliveryTipsLayout;

  @NonNull
  public final AppCompatTextView deliveryTipsSymbol;

  @NonNull
  public final LinearLayout dispatcherLayout;

  @NonNull
  public final AppCompatTextView dispatcherText;

  @NonNull
  public final AppCompatImageView homeReachedImg;

  @NonNull
  public final AppCompatTextView homeReachedTxt;

  @NonNull
  public final AppCompatImageView imageSelect;

  @NonNull
  public final LinearLayout instructionLayout;

  /**
   * RecyclerView bound to R.id.instruction_recyclerview. As with the other lists here, callers
   * must supply its adapter.
   */
  @NonNull
  public final RecyclerView instructionRecyclerview;

  @NonNull
  public final AppCompatTextView items;

  /**
   * Typed as plain View, so a view of any class at R.id.line satisfies bind. A caller that needs a
   * narrower type must cast it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout modePaymentLayout;

  /**
   * Not looked up by id. bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * next and next1 are two distinct image views, bound to R.id.next and R.id.next1. Either one
   * missing makes bind fail.
   */
  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView next1;

  @NonNull
  public final AppCompatTextView oldTitle;

  @NonNull
  public final AppCompatTextView onthewayText;

  /**
   * The only checkbox widget in this binding. Its checked state lives in the view, not in this
   * class.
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

  /**
   * A text view bound to R.id.order_id, not an order number value. Its own Android view id is that
   * resource constant.
   */
  @NonNull
  public final AppCompatTextView orderId;

  /**
   * ZoomInImageView from the zoominimageview library, bound to R.id.order_images. bind requires it
   * to be that class or a subclass of it.
   */
  @NonNull
  public final ZoomInImageView orderImages;

  @NonNull
  public final RelativeLayout orderLayout;

  /**
   * RecyclerView bound to R.id.order_list. It is separate from comboOrderList and from the
   * LinearLayout productList, and each is looked up by its own id.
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
   * Bound to R.id.paking_amt_layout. Its spelling differs from packingLayout and packingSymbol, so
   * look it up by this exact name.
   */
  @NonNull
  public final LinearLayout pakingAmtLayout;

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

  /**
   * A text view only. Neither this nor timer is driven by anything in this class, so any changing
   * text must be set by callers.
   */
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

  @NonNull
  public final AppCompatTextView refundPolicy;

  /**
   * Its id is R.id.secondaryText, written in camel case unlike most ids here. The field name
   * matches the id unchanged.
   */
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

  /**
   * Bound to R.id.showTitle, which also uses a camel-case id. It is distinct from title and
   * oldTitle.
   */
  @NonNull
  public final AppCompatTextView showTitle;

  @NonNull
  public final AppCompatTextView subTotal;

  @NonNull
  public final LinearLayout subTotalLayout;

  /**
   * A RelativeLayout at R.id.sub_total_layout1. It is not the LinearLayout subTotalLayout at
   * R.id.sub_total_layout, although the names differ only by the trailing 1.
   */
  @NonNull
  public final RelativeLayout subTotalLayout1;

  @NonNull
  public final AppCompatTextView subTotalSymbol;

  @NonNull
  public final AppCompatTextView tax;

  @NonNull
  public final LinearLayout taxAmtLayout;

  @NonNull
  public final RelativeLayout taxLayout;

  @NonNull
  public final AppCompatTextView taxSymbol;

  @NonNull
  public final AppCompatTextView timer;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView wallet;

  @NonNull
  public final LinearLayout walletAmtLayout;

  @NonNull
  public final RelativeLayout walletLayout;

  /**
   * Bound to R.id.wallet_symbol, the last id bind checks. If only this view is missing, every
   * other lookup runs before the failure is reported.
   */
  @NonNull
  public final AppCompatTextView walletSymbol;

  /**
   * Private, and reached only from bind's return statement. Arguments are matched by position, and
   * many neighbours share a type, such as acceptLayout and acceptedLayout, which are both
   * LinearLayout. Swapping two of them in the call in bind would still compile but would store the
   * wrong views, so the call and this parameter list must stay in the same order.
   */
  private ActivitySingleOrderStatusBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout acceptLayout, @NonNull LinearLayout acceptedLayout,
      @NonNull AppCompatTextView acceptedText, @NonNull RelativeLayout addressLayout1,
      @NonNull RelativeLayout addressTitleLayout, @NonNull LinearLayout amountLayout,
      @NonNull AppCompatTextView bookTitle, @NonNull AppCompatTextView bookingDateTime,
      @NonNull AppCompatImageView call, @NonNull RelativeLayout callLayout,
      @NonNull LinearLayout cancelOrderLayout, @NonNull LinearLayout cancelledLayout,
      @NonNull AppCompatTextView cancelledText, @NonNull AppCompatTextView changeAmount,
      @NonNull LinearLayout checkbox, @NonNull RecyclerView comboOrderList,
      @NonNull LinearLayout comboProductList, @NonNull TextInputEditText cookingInstructions,
      @NonNull LinearLayout cookingInstructionsLayout, @NonNull AppCompatTextView coupon,
      @NonNull LinearLayout couponCostLayout, @NonNull RelativeLayout couponLayout,
      @NonNull RelativeLayout couponPriceLayout, @NonNull AppCompatTextView couponSymbol,
      @NonNull AppCompatTextView couponTextTitle, @NonNull AppCompatTextView daliveryName,
      @NonNull AppCompatTextView daliveryPhone, @NonNull AppCompatTextView daliveryRating,
      @NonNull LinearLayout deliveredLayout, @NonNull AppCompatTextView deliveredText,
      @NonNull AppCompatTextView delivery, @NonNull LinearLayout deliveryAmtLayout,
      @NonNull RoundedImageView deliveryImg, @NonNull TextInputEditText deliveryInstructions,
      @NonNull LinearLayout deliveryInstructionsLayout, @NonNull RelativeLayout deliveryLayout,
      @NonNull LinearLayout deliveryReachedLayout, @NonNull AppCompatTextView deliverySymbol,
      @NonNull AppCompatTextView deliveryTips, @NonNull LinearLayout deliveryTipsAmtLayout,
      @NonNull RelativeLayout deliveryTipsLayout, @NonNull AppCompatTextView deliveryTipsSymbol,
      @NonNull LinearLayout dispatcherLayout, @NonNull AppCompatTextView dispatcherText,
      @NonNull AppCompatImageView homeReachedImg, @NonNull AppCompatTextView homeReachedTxt,
      @NonNull AppCompatImageView imageSelect, @NonNull LinearLayout instructionLayout,
      @NonNull RecyclerView instructionRecyclerview, @NonNull AppCompatTextView items,
      @NonNull View line, @NonNull LinearLayout modePaymentLayout,
      @NonNull NestedScrollView nestedScroll, @NonNull AppCompatImageView next,
      @NonNull AppCompatImageView next1, @NonNull AppCompatTextView oldTitle,
      @NonNull AppCompatTextView onthewayText, @NonNull AppCompatCheckBox optCheckbox,
      @NonNull AppCompatTextView optText, @NonNull AppCompatImageView orderAccepted,
      @NonNull AppCompatImageView orderCancelled, @NonNull AppCompatImageView orderDelivered,
      @NonNull LinearLayout orderDetailsLayout, @NonNull AppCompatImageView orderDispatcher,
      @NonNull AppCompatTextView orderId, @NonNull ZoomInImageView orderImages,
      @NonNull RelativeLayout orderLayout, @NonNull RecyclerView orderList,
      @NonNull AppCompatImageView orderOntheway, @NonNull AppCompatTextView orderPickupItems,
      @NonNull AppCompatImageView orderPlaced, @NonNull AppCompatImageView orderProcessing,
      @NonNull LinearLayout orderStatusLayout, @NonNull AppCompatTextView packing,
      @NonNull RelativeLayout packingLayout, @NonNull AppCompatTextView packingSymbol,
      @NonNull LinearLayout pakingAmtLayout, @NonNull AppCompatTextView paymentMode,
      @NonNull LinearLayout peakAmtLayout, @NonNull AppCompatTextView peakCharge,
      @NonNull RelativeLayout peakLayout, @NonNull AppCompatTextView peakSymbol,
      @NonNull LinearLayout pickupLayout, @NonNull LinearLayout pickupList,
      @NonNull LinearLayout pickupReachedLayout, @NonNull LinearLayout placedLayout,
      @NonNull AppCompatTextView placedText, @NonNull AppCompatTextView prepTimer,
      @NonNull LinearLayout preparedLayout, @NonNull AppCompatTextView processingText,
      @NonNull LinearLayout productList, @NonNull AppCompatTextView ratingReview,
      @NonNull AppCompatTextView refundPolicy, @NonNull AppCompatTextView secondaryText,
      @NonNull RelativeLayout servicesDetails, @NonNull AppCompatTextView shopAddress,
      @NonNull LinearLayout shopLayout, @NonNull AppCompatTextView shopName,
      @NonNull AppCompatImageView shopReachedImg, @NonNull AppCompatTextView shopReachedTxt,
      @NonNull AppCompatTextView showTitle, @NonNull AppCompatTextView subTotal,
      @NonNull LinearLayout subTotalLayout, @NonNull RelativeLayout subTotalLayout1,
      @NonNull AppCompatTextView subTotalSymbol, @NonNull AppCompatTextView tax,
      @NonNull LinearLayout taxAmtLayout, @NonNull RelativeLayout taxLayout,
      @NonNull AppCompatTextView taxSymbol, @NonNull AppCompatTextView timer,
      @NonNull LinearLayout timerLayout, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView wallet, @NonNull LinearLayout walletAmtLayout,
      @NonNull RelativeLayout walletLayout, @NonNull AppCompatTextView walletSymbol) {
    // The fields are plain reference assignments with no checks of their own. The @NonNull promise
    // on every field rests on bind having rejected null for each argument.
    this.rootView = rootView;
    this.acceptLayout = acceptLayout;
    this.acceptedLayout = acceptedLayout;
    this.acceptedText = acceptedText;
    this.addressLayout1 = addressLayout1;
    this.addressTitleLayout = addressTitleLayout;
    this.amountLayout = amountLayout;
    this.bookTitle = bookTitle;
    this.bookingDateTime = bookingDateTime;
    this.call = call;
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
    this.coupon = coupon;
    this.couponCostLayout = couponCostLayout;
    this.couponLayout = couponLayout;
    this.couponPriceLayout = couponPriceLayout;
    this.couponSymbol = couponSymbol;
    this.couponTextTitle = couponTextTitle;
    this.daliveryName = daliveryName;
    this.daliveryPhone = daliveryPhone;
    this.daliveryRating = daliveryRating;
    this.deliveredLayout = deliveredLayout;
    this.deliveredText = deliveredText;
    this.delivery = delivery;
    this.deliveryAmtLayout = deliveryAmtLayout;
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
    this.homeReachedImg = homeReachedImg;
    this.homeReachedTxt = homeReachedTxt;
    this.imageSelect = imageSelect;
    this.instructionLayout = instructionLayout;
    this.instructionRecyclerview = instructionRecyclerview;
    this.items = items;
    this.line = line;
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
    this.orderImages = orderImages;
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
    this.prepTimer = prepTimer;
    this.preparedLayout = preparedLayout;
    this.processingText = processingText;
    this.productList = productList;
    this.ratingReview = ratingReview;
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
    this.tax = tax;
    this.taxAmtLayout = taxAmtLayout;
    this.taxLayout = taxLayout;
    this.taxSymbol = taxSymbol;
    this.timer = timer;
    this.timerLayout = timerLayout;
    this.title = title;
    this.wallet = wallet;
    this.walletAmtLayout = walletAmtLayout;
    this.walletLayout = walletLayout;
    this.walletSymbol = walletSymbol;
  }

  /**
   * Returns the same NestedScrollView instance on every call. This is the view to hand to
   * setContentView or to add to a parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater ignores the layout parameters set on the layout's root element.
   */
  @NonNull
  public static ActivitySingleOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. If attachToParent is true and parent is
   * null, the addView call throws NullPointerException.
   */
  @NonNull
  public static ActivitySingleOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout's own root, and bind and its NestedScrollView cast would then work on the
    // wrong view. Passing parent still lets the inflater build matching layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.activity_single_order_status, parent, false);
    if (attachToParent) {
      // The root is added to the parent before bind runs. If bind then throws because an id is
      // missing, the root has already been added to the parent.
      parent.addView(root);
    }
    // Hands the freshly inflated root to the same lookup path used for views inflated elsewhere.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose root is a NestedScrollView and whose descendants
   * carry every id below. Each lookup either stores a non-null view in a local or leaves the
   * labelled block, so the constructor runs only when every view has been found. Nothing is
   * cached; each call repeats all the lookups and returns a new binding.
   */
  @NonNull
  public static ActivitySingleOrderStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block used in place of a flag. Any break jumps past the return to the error path
    // after the block, and only finishing every lookup reaches the return.
    missingId: {
      // id is set before each lookup and never reset. After a break it still holds the id that
      // failed, which the error path turns into a name.
      id = R.id.accept_layout;
      // findChildViewById is generic, so its result is cast to the declared variable type. A view
      // that exists but has the wrong class throws ClassCastException here, not the missing-id
      // NullPointerException.
      LinearLayout acceptLayout = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found. The break skips every later lookup, so
      // at most one missing id is ever reported.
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
      RelativeLayout addressTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleLayout == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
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

      // If the layout holds two views with the same id, the lookup returns a single view and only
      // that one is bound.
      id = R.id.call;
      AppCompatImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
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

      // The variable type forces the view at R.id.checkbox to be a LinearLayout, whatever its id
      // suggests.
      id = R.id.checkbox;
      LinearLayout checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The first of the RecyclerView lookups. Only the view's presence and class are checked, not
      // any adapter or content.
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

      // The dalivery ids are checked in order: name, then phone, then rating. If several are
      // missing, the name id is the one reported.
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

      id = R.id.delivery_amt_layout;
      LinearLayout deliveryAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAmtLayout == null) {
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

      id = R.id.image_select;
      AppCompatImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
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

      id = R.id.items;
      AppCompatTextView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      // Requested as plain View, so only presence is checked for this id and the class check
      // accepts anything.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mode_payment_layout;
      LinearLayout modePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (modePaymentLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id, and this step cannot break the block. If the
      // root is not a NestedScrollView, this cast throws ClassCastException, but only after every
      // earlier lookup has succeeded. If an earlier id is missing, the NullPointerException comes
      // first.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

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

      id = R.id.order_images;
      ZoomInImageView orderImages = ViewBindings.findChildViewById(rootView, id);
      if (orderImages == null) {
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

      id = R.id.paking_amt_layout;
      LinearLayout pakingAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (pakingAmtLayout == null) {
        break missingId;
      }

      id = R.id.payment_mode;
      AppCompatTextView paymentMode = ViewBindings.findChildViewById(rootView, id);
      if (paymentMode == null) {
        break missingId;
      }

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

      id = R.id.refund_policy;
      AppCompatTextView refundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (refundPolicy == null) {
        break missingId;
      }

      // The camel-case id R.id.secondaryText sits among snake-case ones. The lookup order follows
      // the field names, which is why it falls between refund_policy and services_details.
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

      // R.id.sub_total_layout1 is a separate id from R.id.sub_total_layout, and the two are
      // checked one after the other.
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

      // Worked case: if tax_symbol is the only missing id, the lookups from accept_layout through
      // tax_layout all succeed. This check then breaks with id equal to R.id.tax_symbol, and the
      // error message ends in "id/tax_symbol". The lookups for timer and the later ids never run.
      id = R.id.tax_symbol;
      AppCompatTextView taxSymbol = ViewBindings.findChildViewById(rootView, id);
      if (taxSymbol == null) {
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

      // The final check. Passing it means every required view was found.
      id = R.id.wallet_symbol;
      AppCompatTextView walletSymbol = ViewBindings.findChildViewById(rootView, id);
      if (walletSymbol == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Casting rootView again cannot fail here,
      // because the cast into nestedScroll has already succeeded. The argument order mirrors the
      // constructor's parameters one for one.
      return new ActivitySingleOrderStatusBinding((NestedScrollView) rootView, acceptLayout,
          acceptedLayout, acceptedText, addressLayout1, addressTitleLayout, amountLayout,
          bookTitle, bookingDateTime, call, callLayout, cancelOrderLayout, cancelledLayout,
          cancelledText, changeAmount, checkbox, comboOrderList, comboProductList,
          cookingInstructions, cookingInstructionsLayout, coupon, couponCostLayout, couponLayout,
          couponPriceLayout, couponSymbol, couponTextTitle, daliveryName, daliveryPhone,
          daliveryRating, deliveredLayout, deliveredText, delivery, deliveryAmtLayout, deliveryImg,
          deliveryInstructions, deliveryInstructionsLayout, deliveryLayout, deliveryReachedLayout,
          deliverySymbol, deliveryTips, deliveryTipsAmtLayout, deliveryTipsLayout,
          deliveryTipsSymbol, dispatcherLayout, dispatcherText, homeReachedImg, homeReachedTxt,
          imageSelect, instructionLayout, instructionRecyclerview, items, line, modePaymentLayout,
          nestedScroll, next, next1, oldTitle, onthewayText, optCheckbox, optText, orderAccepted,
          orderCancelled, orderDelivered, orderDetailsLayout, orderDispatcher, orderId,
          orderImages, orderLayout, orderList, orderOntheway, orderPickupItems, orderPlaced,
          orderProcessing, orderStatusLayout, packing, packingLayout, packingSymbol,
          pakingAmtLayout, paymentMode, peakAmtLayout, peakCharge, peakLayout, peakSymbol,
          pickupLayout, pickupList, pickupReachedLayout, placedLayout, placedText, prepTimer,
          preparedLayout, processingText, productList, ratingReview, refundPolicy, secondaryText,
          servicesDetails, shopAddress, shopLayout, shopName, shopReachedImg, shopReachedTxt,
          showTitle, subTotal, subTotalLayout, subTotalLayout1, subTotalSymbol, tax, taxAmtLayout,
          taxLayout, taxSymbol, timer, timerLayout, title, wallet, walletAmtLayout, walletLayout,
          walletSymbol);
    }
    // Reached only through a break, so id names the lookup that returned null. getResourceName
    // returns the "package:type/entry" form, for example ending in "id/accept_layout" when the
    // first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resolved name. A caller that
    // wants to tell a missing view apart from other failures has to read this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
