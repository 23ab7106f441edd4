/*
 * Binds the views of the R.layout.activity_single_pickup_cart_page layout to typed, final fields,
 * so screen code can reach them without its own findViewById calls. Both inflate methods inflate
 * that layout and pass its root to bind. bind looks up each required id beneath the root in a
 * fixed order and stops at the first id it cannot find; if all are found, it passes every view to
 * the private constructor. The finished object only holds references and sets no listeners,
 * adapters or text. A missing id ends bind with a NullPointerException naming that id, and a root
 * that is not a RelativeLayout fails the final cast.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.melviren.android.R;

/**
 * Every public field is final and is assigned once in the constructor, so an instance always
 * refers to the views of one inflated tree. Inflating again returns a new object over new views
 * rather than updating this one.
 */
public final class ActivitySinglePickupCartPageBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. Its type is RelativeLayout because bind casts the
     * view it receives to that class before building the object.
     */
    @NonNull private final RelativeLayout rootView;
    @NonNull public final LinearLayout addLayout;
    @NonNull public final AppCompatTextView addTiips;
    @NonNull public final RelativeLayout addToCartItemLayout;
    @NonNull public final AppCompatImageView addressIcon1;
    @NonNull public final AppCompatImageView addressIcon2;
    @NonNull public final RelativeLayout addressLayout1;
    @NonNull public final LinearLayout addressLayout2;
    @NonNull public final AppCompatTextView addressTitle;
    /**
     * One of three TextInputEditText fields, with deliveryInstructions and walletAmount. Reading
     * what was typed goes through getText, which returns an Editable rather than a String.
     */
    @NonNull public final TextInputEditText amount;
    @NonNull public final AppCompatTextView amountButton;
    /**
     * A Material AppBarLayout. Any scrolling or collapsing comes from the layout and the Material
     * library; nothing in this class configures it.
     */
    @NonNull public final AppBarLayout appBar;
    @NonNull public final AppCompatImageView backButton;
    /**
     * One of four RecyclerView fields, with documentRecyclerView, imageRecyclerView and
     * instructionRecyclerview. This class sets no adapter or layout manager on any of them, so a
     * RecyclerView left without both displays no items.
     */
    @NonNull public final RecyclerView batchList;
    @NonNull public final LinearLayout bottomContainer;
    /**
     * buttonContinue is a text view, while buttonContinue1 is a LinearLayout. The ids differ only
     * by the trailing 1, so picking the wrong field gives a different view type with different
     * methods.
     */
    @NonNull public final AppCompatTextView buttonContinue;
    @NonNull public final LinearLayout buttonContinue1;
    /**
     * Declared as plain View, so callers can use only View methods such as setVisibility through
     * this field unless they cast. The same holds for dashLine and serviceLine.
     */
    @NonNull public final View cartLoading;
    @NonNull public final AppCompatTextView clearAll;
    @NonNull public final RelativeLayout container;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final LinearLayout contentLayout1;
    @NonNull public final LinearLayout contentLayout2;
    @NonNull public final View dashLine;
    @NonNull public final AppCompatTextView delivery;
    @NonNull public final LinearLayout deliveryAmtLayout;
    @NonNull public final TextInputEditText deliveryInstructions;
    @NonNull public final LinearLayout deliveryInstructionsLayout;
    @NonNull public final RelativeLayout deliveryLayout;
    /**
     * Typed as MaterialCardView, so card methods such as setStrokeColor are reachable here without
     * a cast.
     */
    @NonNull public final MaterialCardView deliverySlotDetails;
    @NonNull public final AppCompatTextView deliverySymbol;
    @NonNull public final RecyclerView documentRecyclerView;
    @NonNull public final RecyclerView imageRecyclerView;
    @NonNull public final LinearLayout instructionLayout;
    @NonNull public final RecyclerView instructionRecyclerview;
    @NonNull public final AppCompatTextView itemContent;
    @NonNull public final AppCompatTextView itemTitle;
    @NonNull public final AppCompatImageView next;
    /**
     * noCart is an image view and noCartLayout is a RelativeLayout. Both are required, so bind
     * fails if the layout lacks either one, even where screen code only shows them for an empty
     * state.
     */
    @NonNull public final AppCompatImageView noCart;
    @NonNull public final RelativeLayout noCartLayout;
    /**
     * One of the AppCompatCheckBox fields, together with otherPay, ten, twenty, thirty and
     * walletCheckbox. Each is a separate check box, and nothing in this class links their checked
     * states.
     */
    @NonNull public final AppCompatCheckBox optCheckbox;
    @NonNull public final AppCompatTextView optText;
    @NonNull public final LinearLayout otherAmountLayout;
    @NonNull public final AppCompatCheckBox otherPay;
    @NonNull public final AppCompatTextView peakCharge;
    @NonNull public final LinearLayout peakChargeAmtLayout;
    @NonNull public final AppCompatTextView peakChargeDescp;
    @NonNull public final RelativeLayout peakChargeLayout;
    @NonNull public final AppCompatTextView peakChargeSymbol;
    @NonNull public final AppCompatTextView peakChargeText;
    @NonNull public final AppCompatTextView primaryText1;
    @NonNull public final AppCompatTextView primaryText2;
    /**
     * Typed as LinearLayout, so callers see only LinearLayout methods through this field, whatever
     * LinearLayout subclass the layout actually uses.
     */
    @NonNull public final LinearLayout radiogroup;
    @NonNull public final LinearLayout recyclerDocumentLayout;
    @NonNull public final LinearLayout recyclerImgLayout;
    @NonNull public final AppCompatTextView refundPolicy;
    @NonNull public final AppCompatTextView s;
    @NonNull public final AppCompatTextView s3;
    @NonNull public final AppCompatTextView secondaryText1;
    @NonNull public final AppCompatTextView secondaryText2;
    @NonNull public final View serviceLine;
    @NonNull public final AppCompatTextView submitWallet;
    @NonNull public final AppCompatCheckBox ten;
    @NonNull public final AppCompatTextView text;
    @NonNull public final AppCompatCheckBox thirty;
    @NonNull public final AppCompatTextView tip;
    @NonNull public final AppCompatTextView tipName;
    @NonNull public final LinearLayout tipsAmtLayout;
    @NonNull public final RelativeLayout tipsLayout;
    @NonNull public final LinearLayout tipsOverallLayout;
    /**
     * toolbarLayout is a CollapsingToolbarLayout, while toolbarLayout1 is a RelativeLayout. As
     * with buttonContinue and buttonContinue1, the suffix marks a different view of a different
     * type.
     */
    @NonNull public final CollapsingToolbarLayout toolbarLayout;
    @NonNull public final RelativeLayout toolbarLayout1;
    /**
     * total, totalBill and totalSymbol are text views that take setText. totalAmt, totalLayout and
     * totalBillLayout are containers and have no setText.
     */
    @NonNull public final AppCompatTextView total;
    @NonNull public final LinearLayout totalAmt;
    @NonNull public final AppCompatTextView totalBill;
    @NonNull public final RelativeLayout totalBillLayout;
    @NonNull public final LinearLayout totalLayout;
    @NonNull public final AppCompatTextView totalSymbol;
    @NonNull public final AppCompatCheckBox twenty;
    @NonNull public final AppCompatTextView viewProductsButton;
    @NonNull public final AppCompatTextView wallet;
    @NonNull public final AppCompatTextView wallet1;
    @NonNull public final TextInputEditText walletAmount;
    @NonNull public final AppCompatCheckBox walletCheckbox;
    @NonNull public final AppCompatTextView walletContent;
    /**
     * walletLayout and walletLayout1 are RelativeLayouts, while walletLayout2 and walletSection
     * are LinearLayouts. Code that casts or adds children must use the type declared for the
     * chosen field.
     */
    @NonNull public final RelativeLayout walletLayout;
    @NonNull public final RelativeLayout walletLayout1;
    @NonNull public final LinearLayout walletLayout2;
    @NonNull public final LinearLayout walletSection;
    @NonNull public final AppCompatTextView walletSymbol;

    /**
     * Private, so bind is the only way to create an instance. Parameters are positional and many
     * share a type, so swapping two AppCompatTextView arguments in the call from bind still
     * compiles but leaves each field holding the other's view. The argument list must follow this
     * parameter order exactly.
     */
    private ActivitySinglePickupCartPageBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout addLayout, @NonNull AppCompatTextView addTiips,
            @NonNull RelativeLayout addToCartItemLayout, @NonNull AppCompatImageView addressIcon1,
            @NonNull AppCompatImageView addressIcon2, @NonNull RelativeLayout addressLayout1,
            @NonNull LinearLayout addressLayout2, @NonNull AppCompatTextView addressTitle,
            @NonNull TextInputEditText amount, @NonNull AppCompatTextView amountButton,
            @NonNull AppBarLayout appBar, @NonNull AppCompatImageView backButton,
            @NonNull RecyclerView batchList, @NonNull LinearLayout bottomContainer,
            @NonNull AppCompatTextView buttonContinue, @NonNull LinearLayout buttonContinue1,
            @NonNull View cartLoading, @NonNull AppCompatTextView clearAll,
            @NonNull RelativeLayout container, @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout contentLayout1, @NonNull LinearLayout contentLayout2,
            @NonNull View dashLine, @NonNull AppCompatTextView delivery,
            @NonNull LinearLayout deliveryAmtLayout, @NonNull TextInputEditText deliveryInstructions,
            @NonNull LinearLayout deliveryInstructionsLayout,
            @NonNull RelativeLayout deliveryLayout,
            @NonNull MaterialCardView deliverySlotDetails,
            @NonNull AppCompatTextView deliverySymbol,
            @NonNull RecyclerView documentRecyclerView,
            @NonNull RecyclerView imageRecyclerView, @NonNull LinearLayout instructionLayout,
            @NonNull RecyclerView instructionRecyclerview,
            @NonNull AppCompatTextView itemContent, @NonNull AppCompatTextView itemTitle,
            @NonNull AppCompatImageView next, @NonNull AppCompatImageView noCart,
            @NonNull RelativeLayout noCartLayout, @NonNull AppCompatCheckBox optCheckbox,
            @NonNull AppCompatTextView optText, @NonNull LinearLayout otherAmountLayout,
            @NonNull AppCompatCheckBox otherPay, @NonNull AppCompatTextView peakCharge,
            @NonNull LinearLayout peakChargeAmtLayout,
            @NonNull AppCompatTextView peakChargeDescp,
            @NonNull RelativeLayout peakChargeLayout,
            @NonNull AppCompatTextView peakChargeSymbol,
            @NonNull AppCompatTextView peakChargeText,
            @NonNull AppCompatTextView primaryText1, @NonNull AppCompatTextView primaryText2,
            @NonNull LinearLayout radiogroup, @NonNull LinearLayout recyclerDocumentLayout,
            @NonNull LinearLayout recyclerImgLayout, @NonNull AppCompatTextView refundPolicy,
            @NonNull AppCompatTextView s, @NonNull AppCompatTextView s3,
            @NonNull AppCompatTextView secondaryText1,
            @NonNull AppCompatTextView secondaryText2, @NonNull View serviceLine,
            @NonNull AppCompatTextView submitWallet, @NonNull AppCompatCheckBox ten,
            @NonNull AppCompatTextView text, @NonNull AppCompatCheckBox thirty,
            @NonNull AppCompatTextView tip, @NonNull AppCompatTextView tipName,
            @NonNull LinearLayout tipsAmtLayout, @NonNull RelativeLayout tipsLayout,
            @NonNull LinearLayout tipsOverallLayout,
            @NonNull CollapsingToolbarLayout toolbarLayout,
            @NonNull RelativeLayout toolbarLayout1, @NonNull AppCompatTextView total,
            @NonNull LinearLayout totalAmt, @NonNull AppCompatTextView totalBill,
            @NonNull RelativeLayout totalBillLayout, @NonNull LinearLayout totalLayout,
            @NonNull AppCompatTextView totalSymbol, @NonNull AppCompatCheckBox twenty,
            @NonNull AppCompatTextView viewProductsButton, @NonNull AppCompatTextView wallet,
            @NonNull AppCompatTextView wallet1, @NonNull TextInputEditText walletAmount,
            @NonNull AppCompatCheckBox walletCheckbox, @NonNull AppCompatTextView walletContent,
            @NonNull RelativeLayout walletLayout, @NonNull RelativeLayout walletLayout1,
            @NonNull LinearLayout walletLayout2, @NonNull LinearLayout walletSection,
            @NonNull AppCompatTextView walletSymbol) {
        // These assignments only copy references. No view is modified, and each view stays in the
        // tree where bind found it.
        this.rootView = rootView;
        this.addLayout = addLayout;
        this.addTiips = addTiips;
        this.addToCartItemLayout = addToCartItemLayout;
        this.addressIcon1 = addressIcon1;
        this.addressIcon2 = addressIcon2;
        this.addressLayout1 = addressLayout1;
        this.addressLayout2 = addressLayout2;
        this.addressTitle = addressTitle;
        this.amount = amount;
        this.amountButton = amountButton;
        this.appBar = appBar;
        this.backButton = backButton;
        this.batchList = batchList;
        this.bottomContainer = bottomContainer;
        this.buttonContinue = buttonContinue;
        this.buttonContinue1 = buttonContinue1;
        this.cartLoading = cartLoading;
        this.clearAll = clearAll;
        this.container = container;
        this.contentLayout = contentLayout;
        this.contentLayout1 = contentLayout1;
        this.contentLayout2 = contentLayout2;
        this.dashLine = dashLine;
        this.delivery = delivery;
        this.deliveryAmtLayout = deliveryAmtLayout;
        this.deliveryInstructions = deliveryInstructions;
        this.deliveryInstructionsLayout = deliveryInstructionsLayout;
        this.deliveryLayout = deliveryLayout;
        this.deliverySlotDetails = deliverySlotDetails;
        this.deliverySymbol = deliverySymbol;
        this.documentRecyclerView = documentRecyclerView;
        this.imageRecyclerView = imageRecyclerView;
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
        this.primaryText1 = primaryText1;
        this.primaryText2 = primaryText2;
        this.radiogroup = radiogroup;
        this.recyclerDocumentLayout = recyclerDocumentLayout;
        this.recyclerImgLayout = recyclerImgLayout;
        this.refundPolicy = refundPolicy;
        this.s = s;
        this.s3 = s3;
        this.secondaryText1 = secondaryText1;
        this.secondaryText2 = secondaryText2;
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
        this.toolbarLayout = toolbarLayout;
        this.toolbarLayout1 = toolbarLayout1;
        this.total = total;
        this.totalAmt = totalAmt;
        this.totalBill = totalBill;
        this.totalBillLayout = totalBillLayout;
        this.totalLayout = totalLayout;
        this.totalSymbol = totalSymbol;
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

    /**
     * Returns the root that bind received, the same object on every call. Passing it to
     * setContentView puts the bound views on screen, so the fields refer to visible views.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root element's layout_ width, height and margin attributes
     * therefore get no parent to resolve against, and the caller must place the root itself, for
     * example with setContentView.
     */
    @NonNull
    public static ActivitySinglePickupCartPageBinding inflate(@NonNull LayoutInflater inflater) {
        // attachToParent is false here, which keeps the null parent from ever reaching addView in
        // the other overload.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, the addView call throws a NullPointerException before any lookup runs.
     */
    @NonNull
    public static ActivitySinglePickupCartPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attachment. With true it would return the parent
        // instead of the inflated view, and bind needs the layout's own root. When a parent is
        // given, it still supplies the layout params for that root.
        View root = inflater.inflate(R.layout.activity_single_pickup_cart_page, parent, false);
        // Attaching here, after inflation, gives the same tree as letting the inflater attach,
        // while root keeps pointing at the inflated view rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added to parent before bind runs. If an id is missing, bind throws and the
        // root stays attached even though no binding is returned.
        return bind(root);
    }

    /**
     * Also serves roots inflated elsewhere, such as by setContentView with this layout id. Each
     * required view is searched for beneath rootView, and rootView itself must be a RelativeLayout
     * for the final cast to pass.
     */
    @NonNull
    public static ActivitySinglePickupCartPageBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so it survives the break. Each step sets it just
        // before its lookup, so after a failure it holds the id that was not found.
        int id;
        // A labeled block used as a jump target. Every failed lookup breaks out of it, skipping
        // the return and falling through to the error code after the block. Example: if clear_all
        // is absent but every earlier id is found, id equals R.id.clear_all at the break, and the
        // message ends in id/clear_all.
        missingId: {
            id = R.id.add_layout;
            // findChildViewById returns null when no view below rootView carries the id. A view
            // that has the id but is not a LinearLayout fails the cast the compiler inserts for
            // this typed assignment, throwing ClassCastException instead of taking the break.
            LinearLayout addLayout = ViewBindings.findChildViewById(rootView, R.id.add_layout);
            // Lookups run in a fixed order and stop at the first miss. When several ids are
            // absent, only the earliest in this sequence is reported, and adding it to the layout
            // reveals the next.
            if (addLayout == null) {
                break missingId;
            }

            id = R.id.add_tiips;
            AppCompatTextView addTiips = ViewBindings.findChildViewById(rootView, R.id.add_tiips);
            if (addTiips == null) {
                break missingId;
            }

            id = R.id.add_to_cart_item_layout;
            RelativeLayout addToCartItemLayout = ViewBindings.findChildViewById(rootView, R.id.add_to_cart_item_layout);
            if (addToCartItemLayout == null) {
                break missingId;
            }

            id = R.id.address_icon1;
            AppCompatImageView addressIcon1 = ViewBindings.findChildViewById(rootView, R.id.address_icon1);
            if (addressIcon1 == null) {
                break missingId;
            }

            id = R.id.address_icon2;
            AppCompatImageView addressIcon2 = ViewBindings.findChildViewById(rootView, R.id.address_icon2);
            if (addressIcon2 == null) {
                break missingId;
            }

            id = R.id.address_layout1;
            RelativeLayout addressLayout1 = ViewBindings.findChildViewById(rootView, R.id.address_layout1);
            if (addressLayout1 == null) {
                break missingId;
            }

            id = R.id.address_layout2;
            LinearLayout addressLayout2 = ViewBindings.findChildViewById(rootView, R.id.address_layout2);
            if (addressLayout2 == null) {
                break missingId;
            }

            id = R.id.address_title;
            AppCompatTextView addressTitle = ViewBindings.findChildViewById(rootView, R.id.address_title);
            if (addressTitle == null) {
                break missingId;
            }

            // The assignment's cast requires TextInputEditText or a subclass. A plain EditText
            // with this id would throw ClassCastException here.
            id = R.id.amount;
            TextInputEditText amount = ViewBindings.findChildViewById(rootView, R.id.amount);
            if (amount == null) {
                break missingId;
            }

            id = R.id.amount_button;
            AppCompatTextView amountButton = ViewBindings.findChildViewById(rootView, R.id.amount_button);
            if (amountButton == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.back_button;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
            if (backButton == null) {
                break missingId;
            }

            // A RecyclerView lookup confirms only that the view exists with this type. Adapter
            // setup happens outside this class.
            id = R.id.batch_list;
            RecyclerView batchList = ViewBindings.findChildViewById(rootView, R.id.batch_list);
            if (batchList == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, R.id.bottom_container);
            if (bottomContainer == null) {
                break missingId;
            }

            // Ids such as buttonContinue and documentRecyclerView are camelCase while most here
            // are snake_case. Each R.id constant follows the spelling used in the layout, so a
            // lookup must use that exact name.
            id = R.id.buttonContinue;
            AppCompatTextView buttonContinue = ViewBindings.findChildViewById(rootView, R.id.buttonContinue);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.buttonContinue1;
            LinearLayout buttonContinue1 = ViewBindings.findChildViewById(rootView, R.id.buttonContinue1);
            if (buttonContinue1 == null) {
                break missingId;
            }

            id = R.id.cart_loading;
            // Requested as View, so any view class with the id cart_loading passes. The only way
            // this step fails is a missing id.
            View cartLoading = ViewBindings.findChildViewById(rootView, R.id.cart_loading);
            if (cartLoading == null) {
                break missingId;
            }

            id = R.id.clear_all;
            AppCompatTextView clearAll = ViewBindings.findChildViewById(rootView, R.id.clear_all);
            if (clearAll == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.content_layout1;
            LinearLayout contentLayout1 = ViewBindings.findChildViewById(rootView, R.id.content_layout1);
            if (contentLayout1 == null) {
                break missingId;
            }

            id = R.id.content_layout2;
            LinearLayout contentLayout2 = ViewBindings.findChildViewById(rootView, R.id.content_layout2);
            if (contentLayout2 == null) {
                break missingId;
            }

            id = R.id.dash_line;
            // Like cart_loading, dash_line is requested as plain View, so its type never causes a
            // failure.
            View dashLine = ViewBindings.findChildViewById(rootView, R.id.dash_line);
            if (dashLine == null) {
                break missingId;
            }

            id = R.id.delivery;
            AppCompatTextView delivery = ViewBindings.findChildViewById(rootView, R.id.delivery);
            if (delivery == null) {
                break missingId;
            }

            id = R.id.delivery_amt_layout;
            LinearLayout deliveryAmtLayout = ViewBindings.findChildViewById(rootView, R.id.delivery_amt_layout);
            if (deliveryAmtLayout == null) {
                break missingId;
            }

            id = R.id.delivery_instructions;
            TextInputEditText deliveryInstructions = ViewBindings.findChildViewById(rootView, R.id.delivery_instructions);
            if (deliveryInstructions == null) {
                break missingId;
            }

            id = R.id.delivery_instructions_layout;
            LinearLayout deliveryInstructionsLayout = ViewBindings.findChildViewById(rootView, R.id.delivery_instructions_layout);
            if (deliveryInstructionsLayout == null) {
                break missingId;
            }

            id = R.id.delivery_layout;
            RelativeLayout deliveryLayout = ViewBindings.findChildViewById(rootView, R.id.delivery_layout);
            if (deliveryLayout == null) {
                break missingId;
            }

            id = R.id.delivery_slot_details;
            // The cast requires MaterialCardView or a subclass, so a plain CardView with this id
            // would throw ClassCastException.
            MaterialCardView deliverySlotDetails = ViewBindings.findChildViewById(rootView, R.id.delivery_slot_details);
            if (deliverySlotDetails == null) {
                break missingId;
            }

            id = R.id.delivery_symbol;
            AppCompatTextView deliverySymbol = ViewBindings.findChildViewById(rootView, R.id.delivery_symbol);
            if (deliverySymbol == null) {
                break missingId;
            }

            id = R.id.documentRecyclerView;
            RecyclerView documentRecyclerView = ViewBindings.findChildViewById(rootView, R.id.documentRecyclerView);
            if (documentRecyclerView == null) {
                break missingId;
            }

            id = R.id.imageRecyclerView;
            RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, R.id.imageRecyclerView);
            if (imageRecyclerView == null) {
                break missingId;
            }

            id = R.id.instruction_layout;
            LinearLayout instructionLayout = ViewBindings.findChildViewById(rootView, R.id.instruction_layout);
            if (instructionLayout == null) {
                break missingId;
            }

            id = R.id.instruction_recyclerview;
            RecyclerView instructionRecyclerview = ViewBindings.findChildViewById(rootView, R.id.instruction_recyclerview);
            if (instructionRecyclerview == null) {
                break missingId;
            }

            id = R.id.item_content;
            AppCompatTextView itemContent = ViewBindings.findChildViewById(rootView, R.id.item_content);
            if (itemContent == null) {
                break missingId;
            }

            id = R.id.item_title;
            AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, R.id.item_title);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.next;
            AppCompatImageView next = ViewBindings.findChildViewById(rootView, R.id.next);
            if (next == null) {
                break missingId;
            }

            id = R.id.no_cart;
            AppCompatImageView noCart = ViewBindings.findChildViewById(rootView, R.id.no_cart);
            if (noCart == null) {
                break missingId;
            }

            id = R.id.no_cart_layout;
            RelativeLayout noCartLayout = ViewBindings.findChildViewById(rootView, R.id.no_cart_layout);
            if (noCartLayout == null) {
                break missingId;
            }

            id = R.id.opt_checkbox;
            AppCompatCheckBox optCheckbox = ViewBindings.findChildViewById(rootView, R.id.opt_checkbox);
            if (optCheckbox == null) {
                break missingId;
            }

            id = R.id.opt_text;
            AppCompatTextView optText = ViewBindings.findChildViewById(rootView, R.id.opt_text);
            if (optText == null) {
                break missingId;
            }

            id = R.id.other_amount_layout;
            LinearLayout otherAmountLayout = ViewBindings.findChildViewById(rootView, R.id.other_amount_layout);
            if (otherAmountLayout == null) {
                break missingId;
            }

            id = R.id.other_pay;
            AppCompatCheckBox otherPay = ViewBindings.findChildViewById(rootView, R.id.other_pay);
            if (otherPay == null) {
                break missingId;
            }

            id = R.id.peak_charge;
            AppCompatTextView peakCharge = ViewBindings.findChildViewById(rootView, R.id.peak_charge);
            if (peakCharge == null) {
                break missingId;
            }

            id = R.id.peak_charge_amt_layout;
            LinearLayout peakChargeAmtLayout = ViewBindings.findChildViewById(rootView, R.id.peak_charge_amt_layout);
            if (peakChargeAmtLayout == null) {
                break missingId;
            }

            id = R.id.peak_charge_descp;
            AppCompatTextView peakChargeDescp = ViewBindings.findChildViewById(rootView, R.id.peak_charge_descp);
            if (peakChargeDescp == null) {
                break missingId;
            }

            id = R.id.peak_charge_layout;
            RelativeLayout peakChargeLayout = ViewBindings.findChildViewById(rootView, R.id.peak_charge_layout);
            if (peakChargeLayout == null) {
                break missingId;
            }

            id = R.id.peak_charge_symbol;
            AppCompatTextView peakChargeSymbol = ViewBindings.findChildViewById(rootView, R.id.peak_charge_symbol);
            if (peakChargeSymbol == null) {
                break missingId;
            }

            id = R.id.peak_charge_text;
            AppCompatTextView peakChargeText = ViewBindings.findChildViewById(rootView, R.id.peak_charge_text);
            if (peakChargeText == null) {
                break missingId;
            }

            id = R.id.primaryText1;
            AppCompatTextView primaryText1 = ViewBindings.findChildViewById(rootView, R.id.primaryText1);
            if (primaryText1 == null) {
                break missingId;
            }

            id = R.id.primaryText2;
            AppCompatTextView primaryText2 = ViewBindings.findChildViewById(rootView, R.id.primaryText2);
            if (primaryText2 == null) {
                break missingId;
            }

            id = R.id.radiogroup;
            // A RadioGroup with this id would pass, since RadioGroup extends LinearLayout, yet the
            // field still exposes only LinearLayout methods.
            LinearLayout radiogroup = ViewBindings.findChildViewById(rootView, R.id.radiogroup);
            if (radiogroup == null) {
                break missingId;
            }

            id = R.id.recycler_document_layout;
            LinearLayout recyclerDocumentLayout = ViewBindings.findChildViewById(rootView, R.id.recycler_document_layout);
            if (recyclerDocumentLayout == null) {
                break missingId;
            }

            id = R.id.recycler_img_layout;
            LinearLayout recyclerImgLayout = ViewBindings.findChildViewById(rootView, R.id.recycler_img_layout);
            if (recyclerImgLayout == null) {
                break missingId;
            }

            id = R.id.refund_policy;
            AppCompatTextView refundPolicy = ViewBindings.findChildViewById(rootView, R.id.refund_policy);
            if (refundPolicy == null) {
                break missingId;
            }

            id = R.id.s;
            AppCompatTextView s = ViewBindings.findChildViewById(rootView, R.id.s);
            if (s == null) {
                break missingId;
            }

            id = R.id.s3;
            AppCompatTextView s3 = ViewBindings.findChildViewById(rootView, R.id.s3);
            if (s3 == null) {
                break missingId;
            }

            id = R.id.secondaryText1;
            AppCompatTextView secondaryText1 = ViewBindings.findChildViewById(rootView, R.id.secondaryText1);
            if (secondaryText1 == null) {
                break missingId;
            }

            id = R.id.secondaryText2;
            AppCompatTextView secondaryText2 = ViewBindings.findChildViewById(rootView, R.id.secondaryText2);
            if (secondaryText2 == null) {
                break missingId;
            }

            id = R.id.service_line;
            // Another plain View lookup. Only presence is checked for service_line.
            View serviceLine = ViewBindings.findChildViewById(rootView, R.id.service_line);
            if (serviceLine == null) {
                break missingId;
            }

            id = R.id.submit_wallet;
            AppCompatTextView submitWallet = ViewBindings.findChildViewById(rootView, R.id.submit_wallet);
            if (submitWallet == null) {
                break missingId;
            }

            id = R.id.ten;
            // ten, twenty and thirty are looked up separately and in alphabetical rather than
            // numeric order, so with several missing, ten is reported before thirty and thirty
            // before twenty.
            AppCompatCheckBox ten = ViewBindings.findChildViewById(rootView, R.id.ten);
            if (ten == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
            if (text == null) {
                break missingId;
            }

            id = R.id.thirty;
            AppCompatCheckBox thirty = ViewBindings.findChildViewById(rootView, R.id.thirty);
            if (thirty == null) {
                break missingId;
            }

            id = R.id.tip;
            AppCompatTextView tip = ViewBindings.findChildViewById(rootView, R.id.tip);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tip_name;
            AppCompatTextView tipName = ViewBindings.findChildViewById(rootView, R.id.tip_name);
            if (tipName == null) {
                break missingId;
            }

            id = R.id.tips_amt_layout;
            LinearLayout tipsAmtLayout = ViewBindings.findChildViewById(rootView, R.id.tips_amt_layout);
            if (tipsAmtLayout == null) {
                break missingId;
            }

            id = R.id.tips_layout;
            RelativeLayout tipsLayout = ViewBindings.findChildViewById(rootView, R.id.tips_layout);
            if (tipsLayout == null) {
                break missingId;
            }

            id = R.id.tips_overall_layout;
            LinearLayout tipsOverallLayout = ViewBindings.findChildViewById(rootView, R.id.tips_overall_layout);
            if (tipsOverallLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            // This step checks only presence and type. It does not confirm that the
            // CollapsingToolbarLayout sits inside the AppBarLayout found earlier.
            CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_layout1;
            RelativeLayout toolbarLayout1 = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout1);
            if (toolbarLayout1 == null) {
                break missingId;
            }

            id = R.id.total;
            AppCompatTextView total = ViewBindings.findChildViewById(rootView, R.id.total);
            if (total == null) {
                break missingId;
            }

            id = R.id.total_amt;
            LinearLayout totalAmt = ViewBindings.findChildViewById(rootView, R.id.total_amt);
            if (totalAmt == null) {
                break missingId;
            }

            id = R.id.total_bill;
            AppCompatTextView totalBill = ViewBindings.findChildViewById(rootView, R.id.total_bill);
            if (totalBill == null) {
                break missingId;
            }

            id = R.id.total_bill_layout;
            RelativeLayout totalBillLayout = ViewBindings.findChildViewById(rootView, R.id.total_bill_layout);
            if (totalBillLayout == null) {
                break missingId;
            }

            id = R.id.total_layout;
            LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, R.id.total_layout);
            if (totalLayout == null) {
                break missingId;
            }

            id = R.id.total_symbol;
            AppCompatTextView totalSymbol = ViewBindings.findChildViewById(rootView, R.id.total_symbol);
            if (totalSymbol == null) {
                break missingId;
            }

            id = R.id.twenty;
            AppCompatCheckBox twenty = ViewBindings.findChildViewById(rootView, R.id.twenty);
            if (twenty == null) {
                break missingId;
            }

            id = R.id.view_products_button;
            AppCompatTextView viewProductsButton = ViewBindings.findChildViewById(rootView, R.id.view_products_button);
            if (viewProductsButton == null) {
                break missingId;
            }

            id = R.id.wallet;
            AppCompatTextView wallet = ViewBindings.findChildViewById(rootView, R.id.wallet);
            if (wallet == null) {
                break missingId;
            }

            id = R.id.wallet1;
            AppCompatTextView wallet1 = ViewBindings.findChildViewById(rootView, R.id.wallet1);
            if (wallet1 == null) {
                break missingId;
            }

            id = R.id.wallet_amount;
            // The third TextInputEditText lookup. Like amount and delivery_instructions, it fails
            // with ClassCastException if the view is a plain EditText.
            TextInputEditText walletAmount = ViewBindings.findChildViewById(rootView, R.id.wallet_amount);
            if (walletAmount == null) {
                break missingId;
            }

            id = R.id.wallet_checkbox;
            AppCompatCheckBox walletCheckbox = ViewBindings.findChildViewById(rootView, R.id.wallet_checkbox);
            if (walletCheckbox == null) {
                break missingId;
            }

            id = R.id.wallet_content;
            AppCompatTextView walletContent = ViewBindings.findChildViewById(rootView, R.id.wallet_content);
            if (walletContent == null) {
                break missingId;
            }

            id = R.id.wallet_layout;
            RelativeLayout walletLayout = ViewBindings.findChildViewById(rootView, R.id.wallet_layout);
            if (walletLayout == null) {
                break missingId;
            }

            id = R.id.wallet_layout1;
            RelativeLayout walletLayout1 = ViewBindings.findChildViewById(rootView, R.id.wallet_layout1);
            if (walletLayout1 == null) {
                break missingId;
            }

            id = R.id.wallet_layout2;
            LinearLayout walletLayout2 = ViewBindings.findChildViewById(rootView, R.id.wallet_layout2);
            if (walletLayout2 == null) {
                break missingId;
            }

            id = R.id.wallet_section;
            LinearLayout walletSection = ViewBindings.findChildViewById(rootView, R.id.wallet_section);
            if (walletSection == null) {
                break missingId;
            }

            id = R.id.wallet_symbol;
            // The last lookup. Reaching the return below means every required id was found with a
            // compatible type.
            AppCompatTextView walletSymbol = ViewBindings.findChildViewById(rootView, R.id.wallet_symbol);
            if (walletSymbol == null) {
                break missingId;
            }

            // The cast runs only after all lookups pass. A layout whose root is not a
            // RelativeLayout therefore fails here with ClassCastException, not with the missing-id
            // message, even if some ids would also be missing.
            return new ActivitySinglePickupCartPageBinding((RelativeLayout) rootView, addLayout,
                    addTiips, addToCartItemLayout, addressIcon1, addressIcon2, addressLayout1,
                    addressLayout2, addressTitle, amount, amountButton, appBar, backButton,
                    batchList, bottomContainer, buttonContinue, buttonContinue1, cartLoading,
                    clearAll, container, contentLayout, contentLayout1, contentLayout2, dashLine,
                    delivery, deliveryAmtLayout, deliveryInstructions, deliveryInstructionsLayout,
                    deliveryLayout, deliverySlotDetails, deliverySymbol, documentRecyclerView,
                    imageRecyclerView, instructionLayout, instructionRecyclerview, itemContent,
                    itemTitle, next, noCart, noCartLayout, optCheckbox, optText, otherAmountLayout,
                    otherPay, peakCharge, peakChargeAmtLayout, peakChargeDescp, peakChargeLayout,
                    peakChargeSymbol, peakChargeText, primaryText1, primaryText2, radiogroup,
                    recyclerDocumentLayout, recyclerImgLayout, refundPolicy, s, s3, secondaryText1,
                    secondaryText2, serviceLine, submitWallet, ten, text, thirty, tip, tipName,
                    tipsAmtLayout, tipsLayout, tipsOverallLayout, toolbarLayout, toolbarLayout1,
                    total, totalAmt, totalBill, totalBillLayout, totalLayout, totalSymbol, twenty,
                    viewProductsButton, wallet, wallet1, walletAmount, walletCheckbox,
                    walletContent, walletLayout, walletLayout1, walletLayout2, walletSection,
                    walletSymbol);
        }
        // Reached only through a break, with id holding the lookup that failed. getResourceName
        // turns it into a package:type/entry string, such as one ending in id/clear_all.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before the constructor runs, so no partly filled binding escapes. The exception
        // is a NullPointerException even though the cause is a layout without the required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
