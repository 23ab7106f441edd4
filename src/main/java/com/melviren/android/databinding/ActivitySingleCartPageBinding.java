/*
 * Wraps the view tree of the single-cart-page layout in one typed object, so callers reach each
 * widget through a final field instead of repeating id lookups. Control enters through either
 * inflate overload or through bind directly; both inflate overloads build the tree from
 * R.layout.activity_single_cart_page and then hand its root to bind. bind searches the tree once
 * per required id, in a fixed order. It then either passes every view it found to the private
 * constructor or throws a NullPointerException naming the first id it could not find. The fields
 * never change after construction, so a binding stays tied to the one tree it was built from, and
 * a second inflate gives a separate tree and a separate binding.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.melviren.android.R;
import com.melviren.android.activity.ui.AppMapView;
import com.makeramen.roundedimageview.RoundedImageView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySingleCartPageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to RelativeLayout
   * only after every child lookup has passed, so a root of another type fails with a
   * ClassCastException at that last step rather than at the first lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found through R.id.add_tiips, the first id bind searches for. If the tree has no views from
   * this layout at all, this is the id the exception names.
   */
  @NonNull
  public final AppCompatTextView addTiips;

  @NonNull
  public final RelativeLayout addToCartItemLayout;

  @NonNull
  public final RelativeLayout addressLayout1;

  @NonNull
  public final LinearLayout addressTextLay;

  /**
   * Typed as TextInputEditText, so it holds whatever the user types. This binding does no parsing
   * or range checking, so any number handling has to happen in the code that reads it.
   */
  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final AppCompatTextView amountButton;

  /**
   * A Material AppBarLayout. The binding stores it next to toolbarLayout but does not link the
   * two; any collapsing behaviour comes from how the layout nests them, not from this class.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout applyCouponRedeem;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout bottomContainer2;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final AppCompatTextView buttonContinue;

  /**
   * Shares a stem with buttonContinue, but this one is a LinearLayout while buttonContinue is an
   * AppCompatTextView. Code that calls setText must use buttonContinue; this one offers only
   * layout and View methods.
   */
  @NonNull
  public final LinearLayout buttonContinue1;

  @NonNull
  public final AppCompatTextView cartCount;

  /**
   * Typed as a plain ImageView, unlike backButton and the other icons, which are
   * AppCompatImageView. Only the ImageView API is reachable through this field without a cast.
   */
  @NonNull
  public final ImageView cartIcon;

  /**
   * The binding sets neither an adapter nor a layout manager on this RecyclerView. Whatever the
   * list shows depends entirely on what callers attach after bind returns.
   */
  @NonNull
  public final RecyclerView cartList;

  /**
   * Typed as plain View, so bind accepts any view class with the cart_loading id. Callers get only
   * View methods, such as visibility changes, unless they cast.
   */
  @NonNull
  public final View cartLoading;

  @NonNull
  public final AppCompatTextView cartTitle;

  @NonNull
  public final AppCompatTextView cartTitle3;

  @NonNull
  public final RelativeLayout categoryButton;

  @NonNull
  public final LinearLayout changeBtn;

  @NonNull
  public final AppCompatTextView changeRedeemPoint;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final AppCompatTextView cityName;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView contentImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextInputEditText cookingInstructions;

  @NonNull
  public final LinearLayout cookingInstructionsLayout;

  @NonNull
  public final AppCompatTextView couponCost;

  @NonNull
  public final LinearLayout couponCostLayout;

  @NonNull
  public final AppCompatTextView couponCostSymbol;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final RelativeLayout couponPriceLayout;

  @NonNull
  public final AppCompatTextView couponText;

  /**
   * couponText and couponText1 have the same type and sit next to each other in the constructor. A
   * swap there would compile and silently point each field at the other view.
   */
  @NonNull
  public final AppCompatTextView couponText1;

  @NonNull
  public final AppCompatTextView couponTextTitle;

  @NonNull
  public final AppCompatTextView delivery;

  @NonNull
  public final LinearLayout deliveryAmtLayout;

  @NonNull
  public final AppCompatTextView deliveryContentTitle;

  @NonNull
  public final TextInputEditText deliveryInstructions;

  @NonNull
  public final LinearLayout deliveryInstructionsLayout;

  @NonNull
  public final RelativeLayout deliveryLayout;

  @NonNull
  public final AppCompatTextView deliverySymbol;

  @NonNull
  public final AppCompatTextView deliveryTime;

  /**
   * The only RadioGroup in the binding. RadioGroup keeps one-at-a-time selection only among
   * RadioButtons that are its children. radioButton1 and radioButton2 are looked up separately,
   * and this class does not show which group holds them.
   */
  @NonNull
  public final RadioGroup deliveryType;

  @NonNull
  public final LinearLayout deliveryTypeLayout;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final LinearLayout exclusiveLayout;

  @NonNull
  public final AppCompatTextView fortwo;

  @NonNull
  public final RelativeLayout homeButton;

  @NonNull
  public final AppCompatTextView homeTitle;

  @NonNull
  public final AppCompatTextView hotelRating;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final AppCompatTextView incVat;

  @NonNull
  public final LinearLayout instructionLayout;

  /**
   * A second RecyclerView, independent of cartList. It needs its own adapter, and nothing here
   * shares state between the two lists.
   */
  @NonNull
  public final RecyclerView instructionRecyclerview;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatTextView itemTot;

  @NonNull
  public final AppCompatImageView locatinIcon;

  @NonNull
  public final RelativeLayout mapLayout;

  /**
   * Typed as AppMapView from the app's own ui package. The binding only finds and stores it, so
   * any setup or lifecycle calls the view needs are left to callers.
   */
  @NonNull
  public final AppMapView mapView;

  @NonNull
  public final LinearLayout minOrderLayout;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView next1;

  /**
   * A GifImageView from the android-gif-drawable library. The binding only holds the reference and
   * does not start, stop or set any animation.
   */
  @NonNull
  public final GifImageView noCart;

  @NonNull
  public final RelativeLayout noCartLayout;

  @NonNull
  public final AppCompatTextView offer;

  @NonNull
  public final LinearLayout offerLine;

  @NonNull
  public final AppCompatTextView offerText;

  /**
   * optCheckbox, otherPay, ten, twenty, thirty and walletCheckbox are separate AppCompatCheckBox
   * views. Nothing in this binding keeps them mutually exclusive, so any one-at-a-time rule must
   * be kept by the code that handles their changes.
   */
  @NonNull
  public final AppCompatCheckBox optCheckbox;

  @NonNull
  public final LinearLayout optLayout;

  @NonNull
  public final AppCompatTextView optText;

  @NonNull
  public final LinearLayout otherAmountLayout;

  @NonNull
  public final AppCompatCheckBox otherPay;

  @NonNull
  public final AppCompatTextView paking;

  @NonNull
  public final LinearLayout pakingAmtLayout;

  @NonNull
  public final RelativeLayout pakingLayout;

  @NonNull
  public final AppCompatTextView pakingSymbol;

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

  @NonNull
  public final RelativeLayout profileButton;

  @NonNull
  public final AppCompatTextView profileTitle;

  @NonNull
  public final MaterialRadioButton radioButton1;

  @NonNull
  public final MaterialRadioButton radioButton2;

  /**
   * Typed as LinearLayout, not RadioGroup, so it does not by itself make its children exclusive,
   * whatever its id suggests. deliveryType is the field that holds the actual RadioGroup.
   */
  @NonNull
  public final LinearLayout radiogroup;

  @NonNull
  public final AppCompatTextView refundPolicy;

  /**
   * resImg and shopImage are RoundedImageView views from the makeramen library, so their corner
   * rounding is configured on the view itself, not by this binding.
   */
  @NonNull
  public final RoundedImageView resImg;

  @NonNull
  public final AppCompatTextView s;

  @NonNull
  public final AppCompatTextView s3;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout searchButton;

  @NonNull
  public final AppCompatTextView searchTitle;

  @NonNull
  public final AppCompatTextView searchTitle1;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * Like cartLoading, typed as plain View, so any view class carrying the service_line id
   * satisfies bind.
   */
  @NonNull
  public final View serviceLine;

  @NonNull
  public final AppCompatTextView serviceName;

  @NonNull
  public final AppCompatTextView serviceSpecial;

  @NonNull
  public final AppCompatTextView serviceSpecial1;

  @NonNull
  public final AppCompatTextView serviceTiming;

  @NonNull
  public final RelativeLayout servicesDetails;

  @NonNull
  public final AppCompatTextView setupTitle2;

  @NonNull
  public final RoundedImageView shopImage;

  @NonNull
  public final AppCompatTextView subTotal;

  @NonNull
  public final LinearLayout subTotalLayout;

  @NonNull
  public final AppCompatTextView subTotalSymbol;

  @NonNull
  public final AppCompatTextView submitWallet;

  @NonNull
  public final AppCompatTextView surgeCharge;

  @NonNull
  public final LinearLayout surgeChargeAmtLayout;

  @NonNull
  public final AppCompatTextView surgeChargeDescp;

  @NonNull
  public final RelativeLayout surgeChargeLayout;

  @NonNull
  public final AppCompatTextView surgeChargeSymbol;

  @NonNull
  public final AppCompatTextView surgeChargeText;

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
  public final LinearLayout taxesLayout;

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

  /**
   * A RelativeLayout despite its id, so it has no setText. Text near it lives in separate
   * AppCompatTextView fields.
   */
  @NonNull
  public final RelativeLayout title;

  /**
   * toolbarLayout is a Material CollapsingToolbarLayout, while toolbarLayout1 below is a plain
   * RelativeLayout. The names differ only by the suffix, but the types and available methods do
   * not.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final RelativeLayout toolbarLayout1;

  @NonNull
  public final AppCompatTextView total;

  /**
   * total is the text view and totalAmt is a LinearLayout. Changing visibility on totalAmt affects
   * its whole row, while setting text needs total.
   */
  @NonNull
  public final LinearLayout totalAmt;

  @NonNull
  public final AppCompatTextView totalBill;

  @NonNull
  public final RelativeLayout totalBillLayout;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final AppCompatTextView totalSymbol;

  @NonNull
  public final AppCompatCheckBox twenty;

  @NonNull
  public final AppCompatImageView viewDetails;

  /**
   * A KonfettiView from the konfetti xml library. The binding stores it only; starting any
   * particle effect is left to callers.
   */
  @NonNull
  public final KonfettiView viewKonfetti;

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
   * The last field and also the last id bind checks, so a tree missing only this view still fails
   * after every earlier lookup has passed.
   */
  @NonNull
  public final LinearLayout weatherLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * parameters follow the field order, and the long argument list in bind must match them one for
   * one. Neighbouring parameters often share a type, for example couponText and couponText1, or
   * ten and text next to thirty, so a swapped pair would compile and bind the wrong view.
   */
  private ActivitySingleCartPageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addTiips, @NonNull RelativeLayout addToCartItemLayout,
      @NonNull RelativeLayout addressLayout1, @NonNull LinearLayout addressTextLay,
      @NonNull TextInputEditText amount, @NonNull AppCompatTextView amountButton,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout applyCouponRedeem,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayout bottomContainer,
      @NonNull LinearLayout bottomContainer2, @NonNull LinearLayout brandLayout,
      @NonNull AppCompatTextView buttonContinue, @NonNull LinearLayout buttonContinue1,
      @NonNull AppCompatTextView cartCount, @NonNull ImageView cartIcon,
      @NonNull RecyclerView cartList, @NonNull View cartLoading,
      @NonNull AppCompatTextView cartTitle, @NonNull AppCompatTextView cartTitle3,
      @NonNull RelativeLayout categoryButton, @NonNull LinearLayout changeBtn,
      @NonNull AppCompatTextView changeRedeemPoint, @NonNull LinearLayout cityLayout,
      @NonNull AppCompatTextView cityName, @NonNull RelativeLayout container,
      @NonNull AppCompatImageView contentImage, @NonNull LinearLayout contentLayout,
      @NonNull TextInputEditText cookingInstructions,
      @NonNull LinearLayout cookingInstructionsLayout, @NonNull AppCompatTextView couponCost,
      @NonNull LinearLayout couponCostLayout, @NonNull AppCompatTextView couponCostSymbol,
      @NonNull RelativeLayout couponLayout, @NonNull RelativeLayout couponPriceLayout,
      @NonNull AppCompatTextView couponText, @NonNull AppCompatTextView couponText1,
      @NonNull AppCompatTextView couponTextTitle, @NonNull AppCompatTextView delivery,
      @NonNull LinearLayout deliveryAmtLayout, @NonNull AppCompatTextView deliveryContentTitle,
      @NonNull TextInputEditText deliveryInstructions,
      @NonNull LinearLayout deliveryInstructionsLayout, @NonNull RelativeLayout deliveryLayout,
      @NonNull AppCompatTextView deliverySymbol, @NonNull AppCompatTextView deliveryTime,
      @NonNull RadioGroup deliveryType, @NonNull LinearLayout deliveryTypeLayout,
      @NonNull AppCompatTextView distance, @NonNull LinearLayout exclusiveLayout,
      @NonNull AppCompatTextView fortwo, @NonNull RelativeLayout homeButton,
      @NonNull AppCompatTextView homeTitle, @NonNull AppCompatTextView hotelRating,
      @NonNull RelativeLayout imageLayout, @NonNull AppCompatTextView incVat,
      @NonNull LinearLayout instructionLayout, @NonNull RecyclerView instructionRecyclerview,
      @NonNull AppCompatTextView itemTitle, @NonNull AppCompatTextView itemTot,
      @NonNull AppCompatImageView locatinIcon, @NonNull RelativeLayout mapLayout,
      @NonNull AppMapView mapView, @NonNull LinearLayout minOrderLayout,
      @NonNull AppCompatImageView next, @NonNull AppCompatImageView next1,
      @NonNull GifImageView noCart, @NonNull RelativeLayout noCartLayout,
      @NonNull AppCompatTextView offer, @NonNull LinearLayout offerLine,
      @NonNull AppCompatTextView offerText, @NonNull AppCompatCheckBox optCheckbox,
      @NonNull LinearLayout optLayout, @NonNull AppCompatTextView optText,
      @NonNull LinearLayout otherAmountLayout, @NonNull AppCompatCheckBox otherPay,
      @NonNull AppCompatTextView paking, @NonNull LinearLayout pakingAmtLayout,
      @NonNull RelativeLayout pakingLayout, @NonNull AppCompatTextView pakingSymbol,
      @NonNull AppCompatTextView peakCharge, @NonNull LinearLayout peakChargeAmtLayout,
      @NonNull AppCompatTextView peakChargeDescp, @NonNull RelativeLayout peakChargeLayout,
      @NonNull AppCompatTextView peakChargeSymbol, @NonNull AppCompatTextView peakChargeText,
      @NonNull RelativeLayout profileButton, @NonNull AppCompatTextView profileTitle,
      @NonNull MaterialRadioButton radioButton1, @NonNull MaterialRadioButton radioButton2,
      @NonNull LinearLayout radiogroup, @NonNull AppCompatTextView refundPolicy,
      @NonNull RoundedImageView resImg, @NonNull AppCompatTextView s, @NonNull AppCompatTextView s3,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout searchButton,
      @NonNull AppCompatTextView searchTitle, @NonNull AppCompatTextView searchTitle1,
      @NonNull AppCompatTextView secondaryText, @NonNull View serviceLine,
      @NonNull AppCompatTextView serviceName, @NonNull AppCompatTextView serviceSpecial,
      @NonNull AppCompatTextView serviceSpecial1, @NonNull AppCompatTextView serviceTiming,
      @NonNull RelativeLayout servicesDetails, @NonNull AppCompatTextView setupTitle2,
      @NonNull RoundedImageView shopImage, @NonNull AppCompatTextView subTotal,
      @NonNull LinearLayout subTotalLayout, @NonNull AppCompatTextView subTotalSymbol,
      @NonNull AppCompatTextView submitWallet, @NonNull AppCompatTextView surgeCharge,
      @NonNull LinearLayout surgeChargeAmtLayout, @NonNull AppCompatTextView surgeChargeDescp,
      @NonNull RelativeLayout surgeChargeLayout, @NonNull AppCompatTextView surgeChargeSymbol,
      @NonNull AppCompatTextView surgeChargeText, @NonNull AppCompatTextView tax,
      @NonNull LinearLayout taxAmtLayout, @NonNull RelativeLayout taxLayout,
      @NonNull AppCompatTextView taxPerText, @NonNull AppCompatTextView taxSymbol,
      @NonNull LinearLayout taxesLayout, @NonNull AppCompatCheckBox ten,
      @NonNull AppCompatTextView text, @NonNull AppCompatCheckBox thirty,
      @NonNull AppCompatTextView tip, @NonNull AppCompatTextView tipName,
      @NonNull LinearLayout tipsAmtLayout, @NonNull RelativeLayout tipsLayout,
      @NonNull LinearLayout tipsOverallLayout, @NonNull RelativeLayout title,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull RelativeLayout toolbarLayout1,
      @NonNull AppCompatTextView total, @NonNull LinearLayout totalAmt,
      @NonNull AppCompatTextView totalBill, @NonNull RelativeLayout totalBillLayout,
      @NonNull LinearLayout totalLayout, @NonNull AppCompatTextView totalSymbol,
      @NonNull AppCompatCheckBox twenty, @NonNull AppCompatImageView viewDetails,
      @NonNull KonfettiView viewKonfetti, @NonNull AppCompatTextView viewProductsButton,
      @NonNull AppCompatTextView wallet, @NonNull AppCompatTextView wallet1,
      @NonNull TextInputEditText walletAmount, @NonNull AppCompatCheckBox walletCheckbox,
      @NonNull AppCompatTextView walletContent, @NonNull RelativeLayout walletLayout,
      @NonNull RelativeLayout walletLayout1, @NonNull LinearLayout walletLayout2,
      @NonNull LinearLayout walletSection, @NonNull AppCompatTextView walletSymbol,
      @NonNull LinearLayout weatherLayout) {
    // Each assignment stores the reference bind found, with no copy or wrapper, so a change made
    // through any field acts directly on the on-screen view.
    this.rootView = rootView;
    this.addTiips = addTiips;
    this.addToCartItemLayout = addToCartItemLayout;
    this.addressLayout1 = addressLayout1;
    this.addressTextLay = addressTextLay;
    this.amount = amount;
    this.amountButton = amountButton;
    this.appBar = appBar;
    this.applyCouponRedeem = applyCouponRedeem;
    this.backButton = backButton;
    this.bottomContainer = bottomContainer;
    this.bottomContainer2 = bottomContainer2;
    this.brandLayout = brandLayout;
    this.buttonContinue = buttonContinue;
    this.buttonContinue1 = buttonContinue1;
    this.cartCount = cartCount;
    this.cartIcon = cartIcon;
    this.cartList = cartList;
    this.cartLoading = cartLoading;
    this.cartTitle = cartTitle;
    this.cartTitle3 = cartTitle3;
    this.categoryButton = categoryButton;
    this.changeBtn = changeBtn;
    this.changeRedeemPoint = changeRedeemPoint;
    this.cityLayout = cityLayout;
    this.cityName = cityName;
    this.container = container;
    this.contentImage = contentImage;
    this.contentLayout = contentLayout;
    this.cookingInstructions = cookingInstructions;
    this.cookingInstructionsLayout = cookingInstructionsLayout;
    this.couponCost = couponCost;
    this.couponCostLayout = couponCostLayout;
    this.couponCostSymbol = couponCostSymbol;
    this.couponLayout = couponLayout;
    this.couponPriceLayout = couponPriceLayout;
    // These two lines are a place where order matters: both fields are AppCompatTextView, and
    // swapping the right-hand sides would go unnoticed by the compiler.
    this.couponText = couponText;
    this.couponText1 = couponText1;
    this.couponTextTitle = couponTextTitle;
    this.delivery = delivery;
    this.deliveryAmtLayout = deliveryAmtLayout;
    this.deliveryContentTitle = deliveryContentTitle;
    this.deliveryInstructions = deliveryInstructions;
    this.deliveryInstructionsLayout = deliveryInstructionsLayout;
    this.deliveryLayout = deliveryLayout;
    this.deliverySymbol = deliverySymbol;
    this.deliveryTime = deliveryTime;
    this.deliveryType = deliveryType;
    this.deliveryTypeLayout = deliveryTypeLayout;
    this.distance = distance;
    this.exclusiveLayout = exclusiveLayout;
    this.fortwo = fortwo;
    this.homeButton = homeButton;
    this.homeTitle = homeTitle;
    this.hotelRating = hotelRating;
    this.imageLayout = imageLayout;
    this.incVat = incVat;
    this.instructionLayout = instructionLayout;
    this.instructionRecyclerview = instructionRecyclerview;
    this.itemTitle = itemTitle;
    this.itemTot = itemTot;
    this.locatinIcon = locatinIcon;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.minOrderLayout = minOrderLayout;
    this.next = next;
    this.next1 = next1;
    this.noCart = noCart;
    this.noCartLayout = noCartLayout;
    this.offer = offer;
    this.offerLine = offerLine;
    this.offerText = offerText;
    this.optCheckbox = optCheckbox;
    this.optLayout = optLayout;
    this.optText = optText;
    this.otherAmountLayout = otherAmountLayout;
    this.otherPay = otherPay;
    this.paking = paking;
    this.pakingAmtLayout = pakingAmtLayout;
    this.pakingLayout = pakingLayout;
    this.pakingSymbol = pakingSymbol;
    this.peakCharge = peakCharge;
    this.peakChargeAmtLayout = peakChargeAmtLayout;
    this.peakChargeDescp = peakChargeDescp;
    this.peakChargeLayout = peakChargeLayout;
    this.peakChargeSymbol = peakChargeSymbol;
    this.peakChargeText = peakChargeText;
    this.profileButton = profileButton;
    this.profileTitle = profileTitle;
    // radioButton1 and radioButton2 are both MaterialRadioButton, so their order here and in bind
    // is the only thing keeping each field on its own view.
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radiogroup = radiogroup;
    this.refundPolicy = refundPolicy;
    this.resImg = resImg;
    this.s = s;
    this.s3 = s3;
    this.scrollView = scrollView;
    this.searchButton = searchButton;
    this.searchTitle = searchTitle;
    this.searchTitle1 = searchTitle1;
    this.secondaryText = secondaryText;
    this.serviceLine = serviceLine;
    this.serviceName = serviceName;
    this.serviceSpecial = serviceSpecial;
    this.serviceSpecial1 = serviceSpecial1;
    this.serviceTiming = serviceTiming;
    this.servicesDetails = servicesDetails;
    this.setupTitle2 = setupTitle2;
    this.shopImage = shopImage;
    this.subTotal = subTotal;
    this.subTotalLayout = subTotalLayout;
    this.subTotalSymbol = subTotalSymbol;
    this.submitWallet = submitWallet;
    this.surgeCharge = surgeCharge;
    this.surgeChargeAmtLayout = surgeChargeAmtLayout;
    this.surgeChargeDescp = surgeChargeDescp;
    this.surgeChargeLayout = surgeChargeLayout;
    this.surgeChargeSymbol = surgeChargeSymbol;
    this.surgeChargeText = surgeChargeText;
    this.tax = tax;
    this.taxAmtLayout = taxAmtLayout;
    this.taxLayout = taxLayout;
    this.taxPerText = taxPerText;
    this.taxSymbol = taxSymbol;
    this.taxesLayout = taxesLayout;
    this.ten = ten;
    this.text = text;
    this.thirty = thirty;
    this.tip = tip;
    this.tipName = tipName;
    this.tipsAmtLayout = tipsAmtLayout;
    this.tipsLayout = tipsLayout;
    this.tipsOverallLayout = tipsOverallLayout;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLayout1 = toolbarLayout1;
    this.total = total;
    this.totalAmt = totalAmt;
    this.totalBill = totalBill;
    this.totalBillLayout = totalBillLayout;
    this.totalLayout = totalLayout;
    this.totalSymbol = totalSymbol;
    this.twenty = twenty;
    this.viewDetails = viewDetails;
    this.viewKonfetti = viewKonfetti;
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
    // The last assignment; once it runs, every field is set and none is ever reassigned, because
    // all fields are final.
    this.weatherLayout = weatherLayout;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, which Java allows
   * for overriding methods, so callers needing RelativeLayout methods get them without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, so adding it to a parent or passing it to
    // setContentView shows the very views the fields point at.
    return rootView;
  }

  /**
   * Builds a detached tree. With a null parent the inflater has nothing to build layout params
   * from, so layout_ attributes on the root take effect only once some container adds the root
   * with its own params.
   */
  @NonNull
  public static ActivitySingleCartPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so this overload never calls addView
    // and never touches a parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent.addView is called directly, so a parent must be given in
   * that case. With false, parent only serves the inflater in building the root's layout params,
   * and the tree stays detached.
   */
  @NonNull
  public static ActivitySingleCartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent. Attaching
    // by hand below keeps root pointing at the RelativeLayout that bind casts.
    View root = inflater.inflate(R.layout.activity_single_cart_page, parent, false);
    if (attachToParent) {
      // addView with only a view appends it after any children parent already has, using the
      // layout params the inflater built from parent.
      parent.addView(root);
    }
    // bind runs after attaching. So when attachToParent is true and a required id is missing, the
    // exception is thrown with the tree already inside parent.
    return bind(root);
  }

  /**
   * Also usable alone on a tree inflated elsewhere from the same layout. rootView must be that
   * layout's root itself: the lookups search only beneath it, and the final cast needs a
   * RelativeLayout. Passing an inner view fails with the first id not found below it.
   */
  @NonNull
  public static ActivitySingleCartPageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // The labeled block lets each failed lookup skip the constructor call with a plain break. Only
    // a pass through every check reaches the return inside the block, so the code after the block
    // runs only on failure.
    missingId: {
      // id is reassigned before each lookup so that, at any break, it holds the id just searched
      // for. Moving a lookup without its own assignment would make the exception name the wrong
      // view.
      id = R.id.add_tiips;
      // findChildViewById is generic and casts to the type of the local it is assigned to. A view
      // with the right id but an incompatible class throws ClassCastException here instead of
      // reaching the null check. If two views share an id, the first match found beneath rootView
      // is used.
      AppCompatTextView addTiips = ViewBindings.findChildViewById(rootView, id);
      if (addTiips == null) {
        break missingId;
      }

      id = R.id.add_to_cart_item_layout;
      RelativeLayout addToCartItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartItemLayout == null) {
        break missingId;
      }

      id = R.id.address_layout1;
      RelativeLayout addressLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout1 == null) {
        break missingId;
      }

      id = R.id.address_text_lay;
      LinearLayout addressTextLay = ViewBindings.findChildViewById(rootView, id);
      if (addressTextLay == null) {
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

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.apply_coupon_redeem;
      LinearLayout applyCouponRedeem = ViewBindings.findChildViewById(rootView, id);
      if (applyCouponRedeem == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container2;
      LinearLayout bottomContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer2 == null) {
        break missingId;
      }

      id = R.id.brand_layout;
      LinearLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatTextView buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonContinue1;
      LinearLayout buttonContinue1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue1 == null) {
        break missingId;
      }

      id = R.id.cart_count;
      AppCompatTextView cartCount = ViewBindings.findChildViewById(rootView, id);
      if (cartCount == null) {
        break missingId;
      }

      id = R.id.cart_icon;
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      // Worked case: if the tree has every view up to cart_icon but none with cart_list, the check
      // after this lookup breaks with id equal to R.id.cart_list. The exception then names
      // cart_list even when later ids are also absent, because no later lookup runs.
      id = R.id.cart_list;
      RecyclerView cartList = ViewBindings.findChildViewById(rootView, id);
      if (cartList == null) {
        break missingId;
      }

      // Declared as plain View, so this lookup can only fail by the id being absent, never by the
      // class of the view found.
      id = R.id.cart_loading;
      View cartLoading = ViewBindings.findChildViewById(rootView, id);
      if (cartLoading == null) {
        break missingId;
      }

      id = R.id.cart_title;
      AppCompatTextView cartTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartTitle == null) {
        break missingId;
      }

      id = R.id.cart_title3;
      AppCompatTextView cartTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (cartTitle3 == null) {
        break missingId;
      }

      id = R.id.category_button;
      RelativeLayout categoryButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryButton == null) {
        break missingId;
      }

      id = R.id.change_btn;
      LinearLayout changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.change_redeem_point;
      AppCompatTextView changeRedeemPoint = ViewBindings.findChildViewById(rootView, id);
      if (changeRedeemPoint == null) {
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

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_image;
      AppCompatImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.coupon_cost;
      AppCompatTextView couponCost = ViewBindings.findChildViewById(rootView, id);
      if (couponCost == null) {
        break missingId;
      }

      id = R.id.coupon_cost_layout;
      LinearLayout couponCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponCostLayout == null) {
        break missingId;
      }

      id = R.id.coupon_cost_symbol;
      AppCompatTextView couponCostSymbol = ViewBindings.findChildViewById(rootView, id);
      if (couponCostSymbol == null) {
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

      id = R.id.coupon_text;
      AppCompatTextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.coupon_text1;
      AppCompatTextView couponText1 = ViewBindings.findChildViewById(rootView, id);
      if (couponText1 == null) {
        break missingId;
      }

      id = R.id.coupon_text_title;
      AppCompatTextView couponTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTextTitle == null) {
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

      id = R.id.delivery_content_title;
      AppCompatTextView deliveryContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContentTitle == null) {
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

      id = R.id.delivery_time;
      AppCompatTextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      // The one lookup typed as RadioGroup. A view with this id of any other class causes a
      // ClassCastException at this point.
      id = R.id.delivery_type;
      RadioGroup deliveryType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryType == null) {
        break missingId;
      }

      id = R.id.delivery_type_layout;
      LinearLayout deliveryTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeLayout == null) {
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

      id = R.id.fortwo;
      AppCompatTextView fortwo = ViewBindings.findChildViewById(rootView, id);
      if (fortwo == null) {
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

      id = R.id.item_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_tot;
      AppCompatTextView itemTot = ViewBindings.findChildViewById(rootView, id);
      if (itemTot == null) {
        break missingId;
      }

      id = R.id.locatin_icon;
      AppCompatImageView locatinIcon = ViewBindings.findChildViewById(rootView, id);
      if (locatinIcon == null) {
        break missingId;
      }

      id = R.id.map_layout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      // One of the camel-case ids, along with buttonContinue, buttonContinue1, scrollView,
      // secondaryText and viewKonfetti, whose field names match the id exactly.
      id = R.id.mapView;
      AppMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.min_order_layout;
      LinearLayout minOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (minOrderLayout == null) {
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

      id = R.id.no_cart;
      GifImageView noCart = ViewBindings.findChildViewById(rootView, id);
      if (noCart == null) {
        break missingId;
      }

      id = R.id.no_cart_layout;
      RelativeLayout noCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCartLayout == null) {
        break missingId;
      }

      id = R.id.offer;
      AppCompatTextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.offer_line;
      LinearLayout offerLine = ViewBindings.findChildViewById(rootView, id);
      if (offerLine == null) {
        break missingId;
      }

      id = R.id.offer_text;
      AppCompatTextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.opt_checkbox;
      AppCompatCheckBox optCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (optCheckbox == null) {
        break missingId;
      }

      id = R.id.opt_layout;
      LinearLayout optLayout = ViewBindings.findChildViewById(rootView, id);
      if (optLayout == null) {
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

      id = R.id.paking;
      AppCompatTextView paking = ViewBindings.findChildViewById(rootView, id);
      if (paking == null) {
        break missingId;
      }

      id = R.id.paking_amt_layout;
      LinearLayout pakingAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (pakingAmtLayout == null) {
        break missingId;
      }

      id = R.id.paking_layout;
      RelativeLayout pakingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pakingLayout == null) {
        break missingId;
      }

      id = R.id.paking_symbol;
      AppCompatTextView pakingSymbol = ViewBindings.findChildViewById(rootView, id);
      if (pakingSymbol == null) {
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

      id = R.id.radio_button1;
      MaterialRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radio_button2;
      MaterialRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      // Despite its id, this lookup expects a LinearLayout; a RadioGroup placed here would still
      // pass, because RadioGroup extends LinearLayout.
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

      id = R.id.res_img;
      RoundedImageView resImg = ViewBindings.findChildViewById(rootView, id);
      if (resImg == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_button;
      RelativeLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_title;
      AppCompatTextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.search_title1;
      AppCompatTextView searchTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle1 == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Like cartLoading, typed as View, so only a missing service_line id can end the lookup
      // here.
      id = R.id.service_line;
      View serviceLine = ViewBindings.findChildViewById(rootView, id);
      if (serviceLine == null) {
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

      id = R.id.setup_title2;
      AppCompatTextView setupTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (setupTitle2 == null) {
        break missingId;
      }

      id = R.id.shop_image;
      RoundedImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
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

      id = R.id.sub_total_symbol;
      AppCompatTextView subTotalSymbol = ViewBindings.findChildViewById(rootView, id);
      if (subTotalSymbol == null) {
        break missingId;
      }

      id = R.id.submit_wallet;
      AppCompatTextView submitWallet = ViewBindings.findChildViewById(rootView, id);
      if (submitWallet == null) {
        break missingId;
      }

      id = R.id.surge_charge;
      AppCompatTextView surgeCharge = ViewBindings.findChildViewById(rootView, id);
      if (surgeCharge == null) {
        break missingId;
      }

      id = R.id.surge_charge_amt_layout;
      LinearLayout surgeChargeAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (surgeChargeAmtLayout == null) {
        break missingId;
      }

      id = R.id.surge_charge_descp;
      AppCompatTextView surgeChargeDescp = ViewBindings.findChildViewById(rootView, id);
      if (surgeChargeDescp == null) {
        break missingId;
      }

      id = R.id.surge_charge_layout;
      RelativeLayout surgeChargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (surgeChargeLayout == null) {
        break missingId;
      }

      id = R.id.surge_charge_symbol;
      AppCompatTextView surgeChargeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (surgeChargeSymbol == null) {
        break missingId;
      }

      id = R.id.surge_charge_text;
      AppCompatTextView surgeChargeText = ViewBindings.findChildViewById(rootView, id);
      if (surgeChargeText == null) {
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

      id = R.id.taxes_layout;
      LinearLayout taxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxesLayout == null) {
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

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.total;
      AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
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

      id = R.id.total_layout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.total_symbol;
      AppCompatTextView totalSymbol = ViewBindings.findChildViewById(rootView, id);
      if (totalSymbol == null) {
        break missingId;
      }

      id = R.id.twenty;
      AppCompatCheckBox twenty = ViewBindings.findChildViewById(rootView, id);
      if (twenty == null) {
        break missingId;
      }

      id = R.id.view_details;
      AppCompatImageView viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // A KonfettiView is required here, so a layout holding some other class under viewKonfetti
      // fails at this assignment with a ClassCastException.
      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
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

      id = R.id.wallet_symbol;
      AppCompatTextView walletSymbol = ViewBindings.findChildViewById(rootView, id);
      if (walletSymbol == null) {
        break missingId;
      }

      // The final check. Passing it means every required id was found, and control falls through
      // to the constructor call below.
      id = R.id.weather_layout;
      LinearLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      // The cast of rootView is the only place the root's type is checked, and it runs only after
      // all child lookups pass. Arguments go in field order to match the constructor parameter for
      // parameter.
      return new ActivitySingleCartPageBinding((RelativeLayout) rootView, addTiips,
          addToCartItemLayout, addressLayout1, addressTextLay, amount, amountButton, appBar,
          applyCouponRedeem, backButton, bottomContainer, bottomContainer2, brandLayout,
          buttonContinue, buttonContinue1, cartCount, cartIcon, cartList, cartLoading, cartTitle,
          cartTitle3, categoryButton, changeBtn, changeRedeemPoint, cityLayout, cityName, container,
          contentImage, contentLayout, cookingInstructions, cookingInstructionsLayout, couponCost,
          couponCostLayout, couponCostSymbol, couponLayout, couponPriceLayout, couponText,
          couponText1, couponTextTitle, delivery, deliveryAmtLayout, deliveryContentTitle,
          deliveryInstructions, deliveryInstructionsLayout, deliveryLayout, deliverySymbol,
          deliveryTime, deliveryType, deliveryTypeLayout, distance, exclusiveLayout, fortwo,
          homeButton, homeTitle, hotelRating, imageLayout, incVat, instructionLayout,
          instructionRecyclerview, itemTitle, itemTot, locatinIcon, mapLayout, mapView,
          minOrderLayout, next, next1, noCart, noCartLayout, offer, offerLine, offerText, optCheckbox,
          optLayout, optText, otherAmountLayout, otherPay, paking, pakingAmtLayout, pakingLayout,
          pakingSymbol, peakCharge, peakChargeAmtLayout, peakChargeDescp, peakChargeLayout,
          peakChargeSymbol, peakChargeText, profileButton, profileTitle, radioButton1, radioButton2,
          radiogroup, refundPolicy, resImg, s, s3, scrollView, searchButton, searchTitle,
          searchTitle1, secondaryText, serviceLine, serviceName, serviceSpecial, serviceSpecial1,
          serviceTiming, servicesDetails, setupTitle2, shopImage, subTotal, subTotalLayout,
          subTotalSymbol, submitWallet, surgeCharge, surgeChargeAmtLayout, surgeChargeDescp,
          surgeChargeLayout, surgeChargeSymbol, surgeChargeText, tax, taxAmtLayout, taxLayout,
          taxPerText, taxSymbol, taxesLayout, ten, text, thirty, tip, tipName, tipsAmtLayout,
          tipsLayout, tipsOverallLayout, title, toolbarLayout, toolbarLayout1, total, totalAmt,
          totalBill, totalBillLayout, totalLayout, totalSymbol, twenty, viewDetails, viewKonfetti,
          viewProductsButton, wallet, wallet1, walletAmount, walletCheckbox, walletContent,
          walletLayout, walletLayout1, walletLayout2, walletSection, walletSymbol, weatherLayout);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns it into the package:type/entry form, for example a name ending in id/cart_list, so the
    // message shows the layout id rather than a bare integer. This local may share the label's
    // name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding;
    // String.concat joins the fixed prefix and the resource name into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
