/*
 * Gives typed, non-null access to the views of the activity_single_batch_details layout. The
 * static inflate methods build the view tree from that layout resource and hand its root to bind.
 * bind looks up each required child by its resource id, stops at the first one it cannot find, and
 * throws a NullPointerException that names that id. When every lookup succeeds, bind passes the
 * found views in a fixed order to the private constructor, which stores them in final fields;
 * getRoot then returns the RelativeLayout root. No state is shared beyond those references, and
 * they never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.melviren.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds one final reference per bound view, so an instance keeps the whole view tree reachable for
 * as long as the instance itself is reachable. An instance can only be obtained through bind,
 * directly or through inflate, so it exists only when every listed view was found.
 */
public final class ActivitySingleBatchDetailsBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, and exposed only through getRoot. It is the same object bind
   * received, cast to RelativeLayout, so a layout whose root is another class fails in bind with a
   * ClassCastException before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field that follows, this is set once by the constructor from a view that
   * bind has already checked for null, so callers can use it without a null check despite the
   * nullable lookups.
   */
  @NonNull
  public final LinearLayout acceptLayout;

  @NonNull
  public final LinearLayout acceptedLayout;

  @NonNull
  public final AppCompatTextView acceptedText;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView bookTitle;

  @NonNull
  public final AppCompatTextView bookingDateTime;

  /**
   * Shares its name stem with call1 but has a different widget class; the two come from separate
   * ids and are not interchangeable.
   */
  @NonNull
  public final AppCompatImageView call;

  /**
   * A FloatingActionButton from the com.github.clans.fab library, not the Material one, so its API
   * follows that library's class.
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

  /**
   * Despite its name, this is bound as a LinearLayout; the actual checkbox widget in this binding
   * is optCheckbox.
   */
  @NonNull
  public final LinearLayout checkbox;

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

  @NonNull
  public final AppCompatTextView daliveryName;

  @NonNull
  public final AppCompatTextView daliveryPhone;

  @NonNull
  public final LinearLayout deliveredLayout;

  @NonNull
  public final AppCompatTextView deliveredText;

  @NonNull
  public final AppCompatTextView delivery;

  @NonNull
  public final LinearLayout deliveryAmtLayout;

  @NonNull
  public final RoundedImageView deliveryImg;

  /**
   * An editable TextInputEditText, the only text field here typed for user input; the other text
   * views are AppCompatTextView.
   */
  @NonNull
  public final TextInputEditText deliveryInstructions;

  @NonNull
  public final LinearLayout deliveryInstructionsLayout;

  @NonNull
  public final RelativeLayout deliveryLayout;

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

  /**
   * A FloatingActionMenu from the same library as call1 and whatsapp1; this binding keeps the menu
   * and the buttons as separate references and does not link them.
   */
  @NonNull
  public final FloatingActionMenu fab;

  @NonNull
  public final LinearLayout instructionLayout;

  /**
   * Bound with no adapter or layout manager; whoever uses this binding must supply both before the
   * list shows anything.
   */
  @NonNull
  public final RecyclerView instructionRecyclerview;

  /**
   * Typed as plain View, so the lookup for R.id.line accepts any view class placed under that id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout modePaymentLayout;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatTextView oldTitle;

  @NonNull
  public final AppCompatTextView onthewayText;

  /**
   * The AppCompatCheckBox in this layout; optText is a separate text view, and nothing here ties
   * the two together.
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

  @NonNull
  public final AppCompatImageView orderOntheway;

  @NonNull
  public final AppCompatImageView orderPlaced;

  @NonNull
  public final LinearLayout orderStatusLayout;

  @NonNull
  public final AppCompatTextView packing;

  @NonNull
  public final RelativeLayout packingLayout;

  @NonNull
  public final AppCompatTextView packingSymbol;

  @NonNull
  public final LinearLayout pakingAmtLayout;

  /**
   * Typed as AppCompatTextView rather than a button class, so click handling has to be attached to
   * the text view itself.
   */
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
  public final LinearLayout pickupReachedLayout;

  @NonNull
  public final LinearLayout placedLayout;

  @NonNull
  public final AppCompatTextView placedText;

  @NonNull
  public final AppCompatTextView prepTimer;

  @NonNull
  public final AppCompatTextView refundPolicy;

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
  public final AppCompatTextView subTotal;

  @NonNull
  public final LinearLayout subTotalLayout;

  /**
   * A separate id and a different class from subTotalLayout, which is a LinearLayout; mixing up
   * the two names compiles only where the declared type allows it.
   */
  @NonNull
  public final RelativeLayout subTotalLayout1;

  @NonNull
  public final AppCompatTextView subTotalSymbol;

  @NonNull
  public final LinearLayout taskList;

  /**
   * Like instructionRecyclerview, this is left without an adapter or layout manager by this class.
   */
  @NonNull
  public final RecyclerView taskOrderList;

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

  /**
   * A CollapsingToolbarLayout, distinct from toolbarLayout1 below, which is a RelativeLayout under
   * its own id.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final RelativeLayout toolbarLayout1;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView totalAmount;

  /**
   * Bound from total_amount1_layout, a different id from totalAmountLayout; both are LinearLayout,
   * so swapping them would not be caught by the compiler.
   */
  @NonNull
  public final LinearLayout totalAmount1Layout;

  @NonNull
  public final LinearLayout totalAmountLayout;

  @NonNull
  public final AppCompatTextView totalAmountSymbol;

  @NonNull
  public final AppCompatTextView wallet;

  @NonNull
  public final LinearLayout walletAmtLayout;

  @NonNull
  public final RelativeLayout walletLayout;

  @NonNull
  public final AppCompatTextView walletSymbol;

  /**
   * The second clans-library FloatingActionButton, looked up last in bind.
   */
  @NonNull
  public final FloatingActionButton whatsapp1;

  /**
   * Private so that bind is the only way in, which guarantees every argument is a view that was
   * found. The parameter order must match the argument list in bind exactly: many parameters share
   * a type, so swapping two same-typed arguments would still compile and quietly bind a view to
   * the wrong field.
   */
  private ActivitySingleBatchDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout acceptLayout, @NonNull LinearLayout acceptedLayout,
      @NonNull AppCompatTextView acceptedText, @NonNull LinearLayout amountLayout,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatTextView bookTitle, @NonNull AppCompatTextView bookingDateTime,
      @NonNull AppCompatImageView call, @NonNull FloatingActionButton call1,
      @NonNull RelativeLayout callLayout, @NonNull LinearLayout cancelOrderLayout,
      @NonNull LinearLayout cancelledLayout, @NonNull AppCompatTextView cancelledText,
      @NonNull LinearLayout checkbox, @NonNull AppCompatTextView coupon,
      @NonNull LinearLayout couponCostLayout, @NonNull RelativeLayout couponLayout,
      @NonNull RelativeLayout couponPriceLayout, @NonNull AppCompatTextView couponSymbol,
      @NonNull AppCompatTextView couponTextTitle, @NonNull AppCompatTextView da,
      @NonNull AppCompatTextView daliveryName, @NonNull AppCompatTextView daliveryPhone,
      @NonNull LinearLayout deliveredLayout, @NonNull AppCompatTextView deliveredText,
      @NonNull AppCompatTextView delivery, @NonNull LinearLayout deliveryAmtLayout,
      @NonNull RoundedImageView deliveryImg, @NonNull TextInputEditText deliveryInstructions,
      @NonNull LinearLayout deliveryInstructionsLayout, @NonNull RelativeLayout deliveryLayout,
      @NonNull AppCompatTextView deliverySymbol, @NonNull AppCompatTextView deliveryTips,
      @NonNull LinearLayout deliveryTipsAmtLayout, @NonNull RelativeLayout deliveryTipsLayout,
      @NonNull AppCompatTextView deliveryTipsSymbol, @NonNull LinearLayout dispatcherLayout,
      @NonNull AppCompatTextView dispatcherText, @NonNull FloatingActionMenu fab,
      @NonNull LinearLayout instructionLayout, @NonNull RecyclerView instructionRecyclerview,
      @NonNull View line, @NonNull LinearLayout modePaymentLayout, @NonNull AppCompatImageView next,
      @NonNull AppCompatTextView oldTitle, @NonNull AppCompatTextView onthewayText,
      @NonNull AppCompatCheckBox optCheckbox, @NonNull AppCompatTextView optText,
      @NonNull AppCompatImageView orderAccepted, @NonNull AppCompatImageView orderCancelled,
      @NonNull AppCompatImageView orderDelivered, @NonNull LinearLayout orderDetailsLayout,
      @NonNull AppCompatImageView orderDispatcher, @NonNull AppCompatTextView orderId,
      @NonNull RelativeLayout orderLayout, @NonNull AppCompatImageView orderOntheway,
      @NonNull AppCompatImageView orderPlaced, @NonNull LinearLayout orderStatusLayout,
      @NonNull AppCompatTextView packing, @NonNull RelativeLayout packingLayout,
      @NonNull AppCompatTextView packingSymbol, @NonNull LinearLayout pakingAmtLayout,
      @NonNull AppCompatTextView payNowButton, @NonNull AppCompatTextView paymentMode,
      @NonNull LinearLayout peakAmtLayout, @NonNull AppCompatTextView peakCharge,
      @NonNull RelativeLayout peakLayout, @NonNull AppCompatTextView peakSymbol,
      @NonNull LinearLayout pickupLayout, @NonNull LinearLayout pickupReachedLayout,
      @NonNull LinearLayout placedLayout, @NonNull AppCompatTextView placedText,
      @NonNull AppCompatTextView prepTimer, @NonNull AppCompatTextView refundPolicy,
      @NonNull RelativeLayout servicesDetails, @NonNull AppCompatTextView shopAddress,
      @NonNull LinearLayout shopLayout, @NonNull AppCompatTextView shopName,
      @NonNull AppCompatImageView shopReachedImg, @NonNull AppCompatTextView shopReachedTxt,
      @NonNull AppCompatTextView subTotal, @NonNull LinearLayout subTotalLayout,
      @NonNull RelativeLayout subTotalLayout1, @NonNull AppCompatTextView subTotalSymbol,
      @NonNull LinearLayout taskList, @NonNull RecyclerView taskOrderList,
      @NonNull AppCompatTextView tax, @NonNull LinearLayout taxAmtLayout,
      @NonNull RelativeLayout taxLayout, @NonNull AppCompatTextView taxSymbol,
      @NonNull AppCompatTextView timer, @NonNull LinearLayout timerLayout,
      @NonNull AppCompatTextView title, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull RelativeLayout toolbarLayout1, @NonNull AppCompatTextView toolbarTitle,
      @NonNull AppCompatTextView totalAmount, @NonNull LinearLayout totalAmount1Layout,
      @NonNull LinearLayout totalAmountLayout, @NonNull AppCompatTextView totalAmountSymbol,
      @NonNull AppCompatTextView wallet, @NonNull LinearLayout walletAmtLayout,
      @NonNull RelativeLayout walletLayout, @NonNull AppCompatTextView walletSymbol,
      @NonNull FloatingActionButton whatsapp1) {
    // The assignments just copy references; no view is modified, measured or attached here.
    this.rootView = rootView;
    this.acceptLayout = acceptLayout;
    this.acceptedLayout = acceptedLayout;
    this.acceptedText = acceptedText;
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
    this.checkbox = checkbox;
    this.coupon = coupon;
    this.couponCostLayout = couponCostLayout;
    this.couponLayout = couponLayout;
    this.couponPriceLayout = couponPriceLayout;
    this.couponSymbol = couponSymbol;
    this.couponTextTitle = couponTextTitle;
    this.da = da;
    this.daliveryName = daliveryName;
    this.daliveryPhone = daliveryPhone;
    this.deliveredLayout = deliveredLayout;
    this.deliveredText = deliveredText;
    this.delivery = delivery;
    this.deliveryAmtLayout = deliveryAmtLayout;
    this.deliveryImg = deliveryImg;
    this.deliveryInstructions = deliveryInstructions;
    this.deliveryInstructionsLayout = deliveryInstructionsLayout;
    this.deliveryLayout = deliveryLayout;
    this.deliverySymbol = deliverySymbol;
    this.deliveryTips = deliveryTips;
    this.deliveryTipsAmtLayout = deliveryTipsAmtLayout;
    this.deliveryTipsLayout = deliveryTipsLayout;
    this.deliveryTipsSymbol = deliveryTipsSymbol;
    this.dispatcherLayout = dispatcherLayout;
    this.dispatcherText = dispatcherText;
    this.fab = fab;
    this.instructionLayout = instructionLayout;
    this.instructionRecyclerview = instructionRecyclerview;
    this.line = line;
    this.modePaymentLayout = modePaymentLayout;
    this.next = next;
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
    this.orderOntheway = orderOntheway;
    this.orderPlaced = orderPlaced;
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
    this.pickupReachedLayout = pickupReachedLayout;
    this.placedLayout = placedLayout;
    this.placedText = placedText;
    this.prepTimer = prepTimer;
    this.refundPolicy = refundPolicy;
    this.servicesDetails = servicesDetails;
    this.shopAddress = shopAddress;
    this.shopLayout = shopLayout;
    this.shopName = shopName;
    this.shopReachedImg = shopReachedImg;
    this.shopReachedTxt = shopReachedTxt;
    this.subTotal = subTotal;
    this.subTotalLayout = subTotalLayout;
    this.subTotalLayout1 = subTotalLayout1;
    this.subTotalSymbol = subTotalSymbol;
    this.taskList = taskList;
    this.taskOrderList = taskOrderList;
    this.tax = tax;
    this.taxAmtLayout = taxAmtLayout;
    this.taxLayout = taxLayout;
    this.taxSymbol = taxSymbol;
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
    this.wallet = wallet;
    this.walletAmtLayout = walletAmtLayout;
    this.walletLayout = walletLayout;
    this.walletSymbol = walletSymbol;
    this.whatsapp1 = whatsapp1;
  }

  /**
   * Satisfies the ViewBinding contract with the narrower RelativeLayout return type, which Java
   * allows as a covariant override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, so an activity can pass it to setContentView and
    // the views in the fields will be the ones shown.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater creates no
   * LayoutParams from the root's layout attributes, so those apply only once the caller adds the
   * root to a container.
   */
  @NonNull
  public static ActivitySingleBatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload; because attachToParent is false there, the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the parent is
   * then used directly to add the root.
   */
  @NonNull
  public static ActivitySingleBatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment even when the caller wants it. With attachment,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // search and cast the wrong view. The parent is still passed so the root gets LayoutParams
    // suited to that container.
    View root = inflater.inflate(R.layout.activity_single_batch_details, parent, false);
    // Attaching by hand after inflation gives the caller the same end result as inflater
    // attachment, while root stays the layout's own root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing-view exception from bind leaves the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on an already inflated tree, such as one inflated elsewhere. Lookups run in a fixed
   * order, alphabetical by field name; if several views are missing, only the first one in that
   * order is reported. For example, with both coupon and wallet absent, the error names coupon.
   */
  @NonNull
  public static ActivitySingleBatchDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can name
    // the missing view below.
    int id;
    // A labeled block rather than a loop: any break jumps straight to the error path after the
    // block, and the only normal exit is the return at its end.
    missingId: {
      // Each step sets id before the lookup, so when a lookup returns null, id already holds the
      // id that failed.
      id = R.id.accept_layout;
      // ViewBindings.findChildViewById looks among the descendants of rootView, not at rootView
      // itself, and returns null when nothing matches. Its result is generic, so assigning it to a
      // LinearLayout local performs a cast: a view of an incompatible class under this id throws
      // ClassCastException here rather than producing a null.
      LinearLayout acceptLayout = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout has no view with this id below the root; breaking skips
      // every later lookup.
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

      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // The app bar is found anywhere below the root, not only among its direct children, so
      // nesting it deeper in the layout still binds.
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

      // Looked up as AppCompatImageView, while call1 on the next lookup expects the clans
      // FloatingActionButton; each id must hold a view compatible with its own declared type.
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

      // The view under R.id.checkbox must be a LinearLayout or a subclass of it; a plain CheckBox
      // placed under that id would fail the cast in this assignment.
      id = R.id.checkbox;
      LinearLayout checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      // Checked like every other entry, so removing this id from the layout makes bind throw even
      // if nothing else reads the field.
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

      // The declared RoundedImageView type means the layout must use that library's view, or a
      // subclass, under delivery_img.
      id = R.id.delivery_img;
      RoundedImageView deliveryImg = ViewBindings.findChildViewById(rootView, id);
      if (deliveryImg == null) {
        break missingId;
      }

      // TextInputEditText is the inner edit field; the lookup targets its own id, not that of any
      // surrounding input layout.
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

      // Bound as FloatingActionMenu; if the same id named a single FloatingActionButton instead,
      // this assignment would throw ClassCastException.
      id = R.id.fab;
      FloatingActionMenu fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.instruction_layout;
      LinearLayout instructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionLayout == null) {
        break missingId;
      }

      // Only the RecyclerView reference is obtained; its items depend entirely on the adapter a
      // caller installs later.
      id = R.id.instruction_recyclerview;
      RecyclerView instructionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (instructionRecyclerview == null) {
        break missingId;
      }

      // Because the declared type is View, this lookup can only fail by returning null, never by a
      // class mismatch.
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

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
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

      // The only AppCompatCheckBox lookup; its checked state is read or changed by callers, not
      // here.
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

      // The container is checked independently of its children; finding it does not guarantee any
      // child lookup will succeed, so every child is checked as well.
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

      id = R.id.order_ontheway;
      AppCompatImageView orderOntheway = ViewBindings.findChildViewById(rootView, id);
      if (orderOntheway == null) {
        break missingId;
      }

      id = R.id.order_placed;
      AppCompatImageView orderPlaced = ViewBindings.findChildViewById(rootView, id);
      if (orderPlaced == null) {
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

      // Bound exactly under the id paking_amt_layout as spelled, so the layout id must match that
      // spelling character for character.
      id = R.id.paking_amt_layout;
      LinearLayout pakingAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (pakingAmtLayout == null) {
        break missingId;
      }

      // Any AppCompatTextView subclass works here, but a plain Button would not, since Button does
      // not extend AppCompatTextView.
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

      id = R.id.refund_policy;
      AppCompatTextView refundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (refundPolicy == null) {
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

      // A separate id from sub_total_layout on the previous lookup, and a different class; both
      // must be present for bind to succeed.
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

      id = R.id.task_list;
      LinearLayout taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      // The second RecyclerView in this binding, with its own id; the two lists are found
      // separately and are not linked.
      id = R.id.task_order_list;
      RecyclerView taskOrderList = ViewBindings.findChildViewById(rootView, id);
      if (taskOrderList == null) {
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

      // Because findChildViewById searches all descendants of rootView, the nested toolbar inside
      // appBar is found even though it is not a direct child of the root.
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Distinct from toolbar_layout just above and typed as RelativeLayout, so each of the two
      // ids must name a view of its own class.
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

      // The last required lookup; only after this check passes can control reach the return below.
      id = R.id.whatsapp1;
      FloatingActionButton whatsapp1 = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp1 == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child lookup succeeded, so a root of the
      // wrong class is reported as a ClassCastException, not as a missing id. The argument order
      // here must mirror the constructor parameters one for one.
      return new ActivitySingleBatchDetailsBinding((RelativeLayout) rootView, acceptLayout,
          acceptedLayout, acceptedText, amountLayout, appBar, backButton, bookTitle,
          bookingDateTime, call, call1, callLayout, cancelOrderLayout, cancelledLayout,
          cancelledText, checkbox, coupon, couponCostLayout, couponLayout, couponPriceLayout,
          couponSymbol, couponTextTitle, da, daliveryName, daliveryPhone, deliveredLayout,
          deliveredText, delivery, deliveryAmtLayout, deliveryImg, deliveryInstructions,
          deliveryInstructionsLayout, deliveryLayout, deliverySymbol, deliveryTips,
          deliveryTipsAmtLayout, deliveryTipsLayout, deliveryTipsSymbol, dispatcherLayout,
          dispatcherText, fab, instructionLayout, instructionRecyclerview, line, modePaymentLayout,
          next, oldTitle, onthewayText, optCheckbox, optText, orderAccepted, orderCancelled,
          orderDelivered, orderDetailsLayout, orderDispatcher, orderId, orderLayout, orderOntheway,
          orderPlaced, orderStatusLayout, packing, packingLayout, packingSymbol, pakingAmtLayout,
          payNowButton, paymentMode, peakAmtLayout, peakCharge, peakLayout, peakSymbol, pickupLayout,
          pickupReachedLayout, placedLayout, placedText, prepTimer, refundPolicy, servicesDetails,
          shopAddress, shopLayout, shopName, shopReachedImg, shopReachedTxt, subTotal,
          subTotalLayout, subTotalLayout1, subTotalSymbol, taskList, taskOrderList, tax,
          taxAmtLayout, taxLayout, taxSymbol, timer, timerLayout, title, toolbarLayout,
          toolbarLayout1, toolbarTitle, totalAmount, totalAmount1Layout, totalAmountLayout,
          totalAmountSymbol, wallet, walletAmtLayout, walletLayout, walletSymbol, whatsapp1);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    // getResourceName turns that integer into a readable name in the form package:id/entry, for
    // example one ending in id/coupon. It throws Resources.NotFoundException if the integer does
    // not match any resource.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate overloads declare nothing, and
    // no caller ever receives a partially filled binding or a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
