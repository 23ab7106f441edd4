/*
 * Binds the views of the activity_pickup_cart_list layout to typed, final fields, so callers can
 * reach each child view without making their own findViewById calls. A caller either inflates the
 * layout with one of the inflate methods or hands an already inflated root to bind, and both
 * inflate paths end in bind. bind looks up each required child by its resource id, and the first
 * one that is absent stops the lookup and throws, so a returned binding always has every field
 * set. The layout's root must be a NestedScrollView, and getRoot returns it. Instances hold no
 * state beyond these view references, which are fixed at construction.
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

/**
 * Holds references into one inflated view tree. The fields are public and final, so callers read
 * views directly but cannot replace them after bind. Implementing ViewBinding lets code that works
 * with any binding get the root through getRoot.
 */
public final class ActivityPickupCartListBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and exposed through getRoot. Its declared type fixes the
   * layout's root element as a NestedScrollView, and bind enforces this with a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView addTiips;

  @NonNull
  public final RelativeLayout addToCartItemLayout;

  /**
   * An editable field, like deliveryInstructions and walletAmount. Anything typed here reaches
   * code only as text through getText, so callers must parse it and handle an empty or non-numeric
   * entry themselves.
   */
  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final AppCompatTextView amountButton;

  /**
   * A RecyclerView, as is instructionRecyclerview. It shows nothing until caller code gives it a
   * layout manager and an adapter, because bind only finds it.
   */
  @NonNull
  public final RecyclerView batchList;

  /**
   * Declared as a plain View, so bind accepts whatever view class the layout uses for
   * cart_loading. Callers that need a specific type must cast it themselves.
   */
  @NonNull
  public final View cartLoading;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout contentLayout1;

  @NonNull
  public final LinearLayout contentLayout2;

  @NonNull
  public final AppCompatTextView delivery;

  @NonNull
  public final LinearLayout deliveryAmtLayout;

  @NonNull
  public final TextInputEditText deliveryInstructions;

  @NonNull
  public final LinearLayout deliveryInstructionsLayout;

  @NonNull
  public final RelativeLayout deliveryLayout;

  @NonNull
  public final AppCompatTextView deliverySymbol;

  @NonNull
  public final AppCompatImageView imageSelect;

  @NonNull
  public final LinearLayout instructionLayout;

  @NonNull
  public final RecyclerView instructionRecyclerview;

  @NonNull
  public final AppCompatTextView itemContent;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView noCart;

  /**
   * Every bound view must exist in the tree whether or not it is currently visible. bind only
   * checks that the id is present, so hidden sections such as this one must keep their ids in the
   * layout.
   */
  @NonNull
  public final RelativeLayout noCartLayout;

  @NonNull
  public final AppCompatCheckBox optCheckbox;

  @NonNull
  public final AppCompatTextView optText;

  @NonNull
  public final LinearLayout otherAmountLayout;

  @NonNull
  public final AppCompatCheckBox otherPay;

  @NonNull
  public final AppCompatTextView peakCharge;

  @NonNull
  public final LinearLayout peakChargeAmtLayout;

  @NonNull
  public final AppCompatTextView peakChargeDescp;

  @NonNull
  public final RelativeLayout peakChargeLayout;

  @NonNull
  public final AppCompatTextView peakChargeSymbol;

  @NonNull
  public final AppCompatTextView peakChargeText;

  /**
   * Typed as LinearLayout rather than RadioGroup, so it offers none of RadioGroup's checked-child
   * tracking. Any one-choice rule among its children has to be kept by caller code.
   */
  @NonNull
  public final LinearLayout radiogroup;

  @NonNull
  public final AppCompatTextView refundPolicy;

  @NonNull
  public final AppCompatTextView s;

  @NonNull
  public final AppCompatTextView s3;

  /**
   * Another plain View field, matched by id alone, with no class check beyond View.
   */
  @NonNull
  public final View serviceLine;

  @NonNull
  public final AppCompatTextView submitWallet;

  /**
   * One of several AppCompatCheckBox fields, along with twenty, thirty, otherPay, optCheckbox and
   * walletCheckbox. Each checks and unchecks on its own unless caller code links them.
   */
  @NonNull
  public final AppCompatCheckBox ten;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatCheckBox thirty;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final AppCompatTextView tipName;

  @NonNull
  public final LinearLayout tipsAmtLayout;

  @NonNull
  public final RelativeLayout tipsLayout;

  @NonNull
  public final LinearLayout tipsOverallLayout;

  @NonNull
  public final LinearLayout totalAmt;

  @NonNull
  public final AppCompatTextView totalBill;

  @NonNull
  public final RelativeLayout totalBillLayout;

  @NonNull
  public final AppCompatCheckBox twenty;

  @NonNull
  public final AppCompatTextView viewProductsButton;

  @NonNull
  public final AppCompatTextView wallet;

  @NonNull
  public final AppCompatTextView wallet1;

  @NonNull
  public final TextInputEditText walletAmount;

  @NonNull
  public final AppCompatCheckBox walletCheckbox;

  @NonNull
  public final AppCompatTextView walletContent;

  @NonNull
  public final RelativeLayout walletLayout;

  @NonNull
  public final RelativeLayout walletLayout1;

  @NonNull
  public final LinearLayout walletLayout2;

  @NonNull
  public final LinearLayout walletSection;

  @NonNull
  public final AppCompatTextView walletSymbol;

  /**
   * Private, so bind is the only way to build an instance. bind calls it only after every lookup
   * has succeeded, which is why every parameter can be NonNull. The parameter order must match the
   * argument list at the end of bind exactly. Many neighbouring parameters share a type, such as
   * the AppCompatTextView ones, so a swap would still compile but would bind views to the wrong
   * fields.
   */
  private ActivityPickupCartListBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView addTiips, @NonNull RelativeLayout addToCartItemLayout,
      @NonNull TextInputEditText amount, @NonNull AppCompatTextView amountButton,
      @NonNull RecyclerView batchList, @NonNull View cartLoading,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout contentLayout1,
      @NonNull LinearLayout contentLayout2, @NonNull AppCompatTextView delivery,
      @NonNull LinearLayout deliveryAmtLayout, @NonNull TextInputEditText deliveryInstructions,
      @NonNull LinearLayout deliveryInstructionsLayout, @NonNull RelativeLayout deliveryLayout,
      @NonNull AppCompatTextView deliverySymbol, @NonNull AppCompatImageView imageSelect,
      @NonNull LinearLayout instructionLayout, @NonNull RecyclerView instructionRecyclerview,
      @NonNull AppCompatTextView itemContent, @NonNull AppCompatTextView itemTitle,
      @NonNull AppCompatImageView next, @NonNull AppCompatImageView noCart,
      @NonNull RelativeLayout noCartLayout, @NonNull AppCompatCheckBox optCheckbox,
      @NonNull AppCompatTextView optText, @NonNull LinearLayout otherAmountLayout,
      @NonNull AppCompatCheckBox otherPay, @NonNull AppCompatTextView peakCharge,
      @NonNull LinearLayout peakChargeAmtLayout, @NonNull AppCompatTextView peakChargeDescp,
      @NonNull RelativeLayout peakChargeLayout, @NonNull AppCompatTextView peakChargeSymbol,
      @NonNull AppCompatTextView peakChargeText, @NonNull LinearLayout radiogroup,
      @NonNull AppCompatTextView refundPolicy, @NonNull AppCompatTextView s,
      @NonNull AppCompatTextView s3, @NonNull View serviceLine,
      @NonNull AppCompatTextView submitWallet, @NonNull AppCompatCheckBox ten,
      @NonNull AppCompatTextView text, @NonNull AppCompatCheckBox thirty,
      @NonNull AppCompatTextView tip, @NonNull AppCompatTextView tipName,
      @NonNull LinearLayout tipsAmtLayout, @NonNull RelativeLayout tipsLayout,
      @NonNull LinearLayout tipsOverallLayout, @NonNull LinearLayout totalAmt,
      @NonNull AppCompatTextView totalBill, @NonNull RelativeLayout totalBillLayout,
      @NonNull AppCompatCheckBox twenty, @NonNull AppCompatTextView viewProductsButton,
      @NonNull AppCompatTextView wallet, @NonNull AppCompatTextView wallet1,
      @NonNull TextInputEditText walletAmount, @NonNull AppCompatCheckBox walletCheckbox,
      @NonNull AppCompatTextView walletContent, @NonNull RelativeLayout walletLayout,
      @NonNull RelativeLayout walletLayout1, @NonNull LinearLayout walletLayout2,
      @NonNull LinearLayout walletSection, @NonNull AppCompatTextView walletSymbol) {
    // Plain assignments with no copying and no checks. Each field refers to the very view object
    // found in the tree, so a change made through a field shows on screen.
    this.rootView = rootView;
    this.addTiips = addTiips;
    this.addToCartItemLayout = addToCartItemLayout;
    this.amount = amount;
    this.amountButton = amountButton;
    this.batchList = batchList;
    this.cartLoading = cartLoading;
    this.contentLayout = contentLayout;
    this.contentLayout1 = contentLayout1;
    this.contentLayout2 = contentLayout2;
    this.delivery = delivery;
    this.deliveryAmtLayout = deliveryAmtLayout;
    this.deliveryInstructions = deliveryInstructions;
    this.deliveryInstructionsLayout = deliveryInstructionsLayout;
    this.deliveryLayout = deliveryLayout;
    this.deliverySymbol = deliverySymbol;
    this.imageSelect = imageSelect;
    this.instructionLayout = instructionLayout;
    this.instructionRecyclerview = instructionRecyclerview;
    this.itemContent = itemContent;
    this.itemTitle = itemTitle;
    this.next = next;
    this.noCart = noCart;
    this.noCartLayout = noCartLayout;
    this.optCheckbox = optCheckbox;
    this.optText = optText;
    this.otherAmountLayout = otherAmountLayout;
    this.otherPay = otherPay;
    this.peakCharge = peakCharge;
    this.peakChargeAmtLayout = peakChargeAmtLayout;
    this.peakChargeDescp = peakChargeDescp;
    this.peakChargeLayout = peakChargeLayout;
    this.peakChargeSymbol = peakChargeSymbol;
    this.peakChargeText = peakChargeText;
    this.radiogroup = radiogroup;
    this.refundPolicy = refundPolicy;
    this.s = s;
    this.s3 = s3;
    this.serviceLine = serviceLine;
    this.submitWallet = submitWallet;
    this.ten = ten;
    this.text = text;
    this.thirty = thirty;
    this.tip = tip;
    this.tipName = tipName;
    this.tipsAmtLayout = tipsAmtLayout;
    this.tipsLayout = tipsLayout;
    this.tipsOverallLayout = tipsOverallLayout;
    this.totalAmt = totalAmt;
    this.totalBill = totalBill;
    this.totalBillLayout = totalBillLayout;
    this.twenty = twenty;
    this.viewProductsButton = viewProductsButton;
    this.wallet = wallet;
    this.wallet1 = wallet1;
    this.walletAmount = walletAmount;
    this.walletCheckbox = walletCheckbox;
    this.walletContent = walletContent;
    this.walletLayout = walletLayout;
    this.walletLayout1 = walletLayout1;
    this.walletLayout2 = walletLayout2;
    this.walletSection = walletSection;
    this.walletSymbol = walletSymbol;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that bind received, which on the inflate paths is the
    // newly inflated layout root. Pass this to setContentView when the layout fills an activity.
    return rootView;
  }

  /**
   * Shortcut with no parent. Passing null and false means the root gets no layout params from a
   * parent, and the caller must add the view to a window or container itself.
   */
  @NonNull
  public static ActivityPickupCartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, then binds. attachToParent true requires a non-null parent, because the code calls
   * parent.addView directly and a null parent would throw a NullPointerException there.
   */
  @NonNull
  public static ActivityPickupCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With true, LayoutInflater.inflate
    // returns the parent instead of the layout root, and bind needs the root. A non-null parent is
    // still used here to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_pickup_cart_list, parent, false);
    if (attachToParent) {
      // addView attaches the root as the parent's last child and keeps the layout params made
      // during inflation.
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a layout missing any required id fails here with
    // the exception thrown at the end of bind.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, for example by a fragment or a container. rootView
   * must be a NestedScrollView that holds every required id among its descendants. The search
   * starts at its children and never matches rootView itself.
   */
  @NonNull
  public static ActivityPickupCartListBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first one missing ends the lookup with an error.
    int id;
    // A labeled block used as a jump target. Any failed lookup breaks out of it, skips the return
    // at its end and lands on the error path below, with id still holding the id that was not
    // found. On success the block is left only through that return.
    missingId: {
      // id is set before each lookup rather than after, so that when a lookup fails the error path
      // can still report which id it was. Swapping the two lines would make the message name the
      // previous view.
      id = R.id.add_tiips;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants. It
      // returns null if none matches or if rootView is not a ViewGroup. The result is cast to the
      // declared type on assignment, so a view with this id but another class throws
      // ClassCastException instead of taking the missing-id path.
      AppCompatTextView addTiips = ViewBindings.findChildViewById(rootView, id);
      if (addTiips == null) {
        break missingId;
      }

      id = R.id.add_to_cart_item_layout;
      RelativeLayout addToCartItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartItemLayout == null) {
        break missingId;
      }

      id = R.id.amount;
      TextInputEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_button;
      AppCompatTextView amountButton = ViewBindings.findChildViewById(rootView, id);
      if (amountButton == null) {
        break missingId;
      }

      id = R.id.batch_list;
      RecyclerView batchList = ViewBindings.findChildViewById(rootView, id);
      if (batchList == null) {
        break missingId;
      }

      id = R.id.cart_loading;
      // Declared as View, so this lookup accepts any view class under cart_loading and cannot fail
      // with a ClassCastException. It fails only if the id is absent.
      View cartLoading = ViewBindings.findChildViewById(rootView, id);
      if (cartLoading == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_layout1;
      LinearLayout contentLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout1 == null) {
        break missingId;
      }

      id = R.id.content_layout2;
      LinearLayout contentLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout2 == null) {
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

      id = R.id.item_content;
      AppCompatTextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.no_cart;
      AppCompatImageView noCart = ViewBindings.findChildViewById(rootView, id);
      if (noCart == null) {
        break missingId;
      }

      id = R.id.no_cart_layout;
      RelativeLayout noCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCartLayout == null) {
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

      id = R.id.other_amount_layout;
      LinearLayout otherAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherAmountLayout == null) {
        break missingId;
      }

      id = R.id.other_pay;
      AppCompatCheckBox otherPay = ViewBindings.findChildViewById(rootView, id);
      if (otherPay == null) {
        break missingId;
      }

      id = R.id.peak_charge;
      AppCompatTextView peakCharge = ViewBindings.findChildViewById(rootView, id);
      if (peakCharge == null) {
        break missingId;
      }

      id = R.id.peak_charge_amt_layout;
      LinearLayout peakChargeAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (peakChargeAmtLayout == null) {
        break missingId;
      }

      id = R.id.peak_charge_descp;
      AppCompatTextView peakChargeDescp = ViewBindings.findChildViewById(rootView, id);
      if (peakChargeDescp == null) {
        break missingId;
      }

      id = R.id.peak_charge_layout;
      RelativeLayout peakChargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (peakChargeLayout == null) {
        break missingId;
      }

      id = R.id.peak_charge_symbol;
      AppCompatTextView peakChargeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (peakChargeSymbol == null) {
        break missingId;
      }

      id = R.id.peak_charge_text;
      AppCompatTextView peakChargeText = ViewBindings.findChildViewById(rootView, id);
      if (peakChargeText == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      LinearLayout radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.refund_policy;
      AppCompatTextView refundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (refundPolicy == null) {
        break missingId;
      }

      id = R.id.s;
      AppCompatTextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.s3;
      AppCompatTextView s3 = ViewBindings.findChildViewById(rootView, id);
      if (s3 == null) {
        break missingId;
      }

      id = R.id.service_line;
      // Like cartLoading, this is typed as a plain View, so only a missing id can stop bind here.
      View serviceLine = ViewBindings.findChildViewById(rootView, id);
      if (serviceLine == null) {
        break missingId;
      }

      id = R.id.submit_wallet;
      AppCompatTextView submitWallet = ViewBindings.findChildViewById(rootView, id);
      if (submitWallet == null) {
        break missingId;
      }

      id = R.id.ten;
      AppCompatCheckBox ten = ViewBindings.findChildViewById(rootView, id);
      if (ten == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.thirty;
      AppCompatCheckBox thirty = ViewBindings.findChildViewById(rootView, id);
      if (thirty == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip_name;
      AppCompatTextView tipName = ViewBindings.findChildViewById(rootView, id);
      if (tipName == null) {
        break missingId;
      }

      id = R.id.tips_amt_layout;
      LinearLayout tipsAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsAmtLayout == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      RelativeLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tips_overall_layout;
      LinearLayout tipsOverallLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsOverallLayout == null) {
        break missingId;
      }

      id = R.id.total_amt;
      LinearLayout totalAmt = ViewBindings.findChildViewById(rootView, id);
      if (totalAmt == null) {
        break missingId;
      }

      id = R.id.total_bill;
      AppCompatTextView totalBill = ViewBindings.findChildViewById(rootView, id);
      if (totalBill == null) {
        break missingId;
      }

      id = R.id.total_bill_layout;
      RelativeLayout totalBillLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalBillLayout == null) {
        break missingId;
      }

      id = R.id.twenty;
      AppCompatCheckBox twenty = ViewBindings.findChildViewById(rootView, id);
      if (twenty == null) {
        break missingId;
      }

      id = R.id.view_products_button;
      AppCompatTextView viewProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewProductsButton == null) {
        break missingId;
      }

      id = R.id.wallet;
      AppCompatTextView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.wallet1;
      AppCompatTextView wallet1 = ViewBindings.findChildViewById(rootView, id);
      if (wallet1 == null) {
        break missingId;
      }

      id = R.id.wallet_amount;
      TextInputEditText walletAmount = ViewBindings.findChildViewById(rootView, id);
      if (walletAmount == null) {
        break missingId;
      }

      id = R.id.wallet_checkbox;
      AppCompatCheckBox walletCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (walletCheckbox == null) {
        break missingId;
      }

      id = R.id.wallet_content;
      AppCompatTextView walletContent = ViewBindings.findChildViewById(rootView, id);
      if (walletContent == null) {
        break missingId;
      }

      id = R.id.wallet_layout;
      RelativeLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.wallet_layout1;
      RelativeLayout walletLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout1 == null) {
        break missingId;
      }

      id = R.id.wallet_layout2;
      LinearLayout walletLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout2 == null) {
        break missingId;
      }

      id = R.id.wallet_section;
      LinearLayout walletSection = ViewBindings.findChildViewById(rootView, id);
      if (walletSection == null) {
        break missingId;
      }

      // The last lookup. If it succeeds, every local holds a non-null view, so the constructor
      // below is reached only with a complete set.
      id = R.id.wallet_symbol;
      AppCompatTextView walletSymbol = ViewBindings.findChildViewById(rootView, id);
      if (walletSymbol == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView. Unlike a
      // failed child lookup, this case is not turned into the missing-view error.
      return new ActivityPickupCartListBinding((NestedScrollView) rootView, addTiips,
          addToCartItemLayout, amount, amountButton, batchList, cartLoading, contentLayout,
          contentLayout1, contentLayout2, delivery, deliveryAmtLayout, deliveryInstructions,
          deliveryInstructionsLayout, deliveryLayout, deliverySymbol, imageSelect, instructionLayout,
          instructionRecyclerview, itemContent, itemTitle, next, noCart, noCartLayout, optCheckbox,
          optText, otherAmountLayout, otherPay, peakCharge, peakChargeAmtLayout, peakChargeDescp,
          peakChargeLayout, peakChargeSymbol, peakChargeText, radiogroup, refundPolicy, s, s3,
          serviceLine, submitWallet, ten, text, thirty, tip, tipName, tipsAmtLayout, tipsLayout,
          tipsOverallLayout, totalAmt, totalBill, totalBillLayout, twenty, viewProductsButton,
          wallet, wallet1, walletAmount, walletCheckbox, walletContent, walletLayout, walletLayout1,
          walletLayout2, walletSection, walletSymbol);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message. It would itself throw Resources.NotFoundException if
    // these resources did not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name. A layout edited to drop or
    // rename any required id therefore fails at bind time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
