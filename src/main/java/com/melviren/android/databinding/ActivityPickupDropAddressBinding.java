/*
 * Looks up the views of one inflated layout and holds them in typed final fields, so screen code
 * can reach them without repeated lookups. Every instance is built through bind. The two inflate
 * overloads inflate R.layout.activity_pickup_drop_address and pass the result to bind. bind looks
 * up each required id under the root and throws at the first id that is absent; otherwise it hands
 * every found view to the private constructor. The object holds only references into that one view
 * tree, and getRoot returns its root so it can be set as content or added to a parent.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melviren.android.R;

/**
 * Every public field is final and set once by the constructor, so a binding always points at the
 * tree it was bound to; inflating the layout again needs a new binding, and a view swapped into
 * the tree later is not reflected here.
 */
public final class ActivityPickupDropAddressBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind casts the root it
   * receives to RelativeLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addButton;

  @NonNull
  public final AppCompatTextView addCall;

  @NonNull
  public final LinearLayout addDeliveryButton;

  @NonNull
  public final LinearLayout addDetailsLayout;

  @NonNull
  public final AppCompatImageView addImageButton;

  /**
   * Typed as a plain TextView, unlike the AppCompat text and image views around it, so only
   * TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView addImageButton2;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final LinearLayout addLayout1;

  /**
   * Typed as plain View, so only View-level calls such as visibility or background changes are
   * reachable through it; the other line fields are typed the same way.
   */
  @NonNull
  public final View addLine;

  @NonNull
  public final AppCompatImageView addressIcon01;

  @NonNull
  public final AppCompatImageView addressIcon1;

  @NonNull
  public final AppCompatImageView addressIcon2;

  @NonNull
  public final LinearLayout addressLayout2;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * bind only finds this RecyclerView and attaches nothing to it; any adapter it needs comes from
   * caller code.
   */
  @NonNull
  public final RecyclerView batchList;

  @NonNull
  public final LinearLayout batchListLayout;

  @NonNull
  public final MaterialRadioButton batchOrder;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final MaterialCardView categoryCardview;

  @NonNull
  public final AppCompatTextView clearAll;

  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final MaterialCardView deliveryCardview;

  @NonNull
  public final AppCompatTextView deliveryMobileNumber;

  @NonNull
  public final AppCompatImageView deliveryNext;

  @NonNull
  public final RecyclerView documentRecyclerView;

  @NonNull
  public final AppCompatImageView dropCall;

  @NonNull
  public final View dropLine;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final AppCompatTextView no;

  @NonNull
  public final RelativeLayout noAddressStatus;

  @NonNull
  public final AppCompatImageView noCart;

  @NonNull
  public final RadioGroup orderType;

  @NonNull
  public final RelativeLayout pickDocument;

  @NonNull
  public final RelativeLayout pickGallery;

  @NonNull
  public final AppCompatImageView pickupCall;

  @NonNull
  public final MaterialCardView pickupCardview;

  @NonNull
  public final View pickupLine;

  @NonNull
  public final View pickupLine1;

  @NonNull
  public final AppCompatTextView pickupMobileNumber;

  @NonNull
  public final AppCompatImageView pickupNext;

  @NonNull
  public final AppCompatImageView pickupNext1;

  @NonNull
  public final AppCompatTextView primaryText1;

  @NonNull
  public final AppCompatTextView primaryText2;

  @NonNull
  public final LinearLayout recyclerDocumentLayout;

  @NonNull
  public final LinearLayout recyclerImgLayout;

  @NonNull
  public final TextInputEditText secondaryText;

  @NonNull
  public final AppCompatTextView secondaryText1;

  @NonNull
  public final AppCompatTextView secondaryText2;

  @NonNull
  public final TextInputLayout secondaryTextLayout;

  @NonNull
  public final Spinner serviceSpinner;

  @NonNull
  public final MaterialRadioButton singleOrder;

  @NonNull
  public final LinearLayout slotDetails;

  @NonNull
  public final MaterialCardView taskCardview;

  @NonNull
  public final AppCompatImageView taskIcon2;

  @NonNull
  public final AppCompatImageView taskNext;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView total;

  @NonNull
  public final MaterialRadioButton tripOneTime;

  @NonNull
  public final RadioGroup tripOrderType;

  @NonNull
  public final MaterialRadioButton tripRound;

  @NonNull
  public final MaterialCardView tripTypeCardview;

  @NonNull
  public final AppCompatImageView tripTypeIcon01;

  @NonNull
  public final LinearLayout tripTypeLayout1;

  @NonNull
  public final View tripTypeLine1;

  @NonNull
  public final AppCompatImageView tripTypeNext1;

  @NonNull
  public final MaterialCardView typeCardview;

  @NonNull
  public final AppCompatImageView typeIcon01;

  @NonNull
  public final LinearLayout typeLayout1;

  @NonNull
  public final View typeLine1;

  @NonNull
  public final AppCompatImageView typeNext1;

  /**
   * Private, so instances come only from bind, directly or through inflate, which guarantees every
   * argument was found in the tree. Parameters are positional and many share a type, so an
   * argument placed in the wrong slot would still compile and wire the wrong view to a field.
   */
  private ActivityPickupDropAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addButton, @NonNull AppCompatTextView addCall,
      @NonNull LinearLayout addDeliveryButton, @NonNull LinearLayout addDetailsLayout,
      @NonNull AppCompatImageView addImageButton, @NonNull TextView addImageButton2,
      @NonNull LinearLayout addLayout, @NonNull LinearLayout addLayout1, @NonNull View addLine,
      @NonNull AppCompatImageView addressIcon01, @NonNull AppCompatImageView addressIcon1,
      @NonNull AppCompatImageView addressIcon2, @NonNull LinearLayout addressLayout2,
      @NonNull AppCompatImageView backButton, @NonNull RecyclerView batchList,
      @NonNull LinearLayout batchListLayout, @NonNull MaterialRadioButton batchOrder,
      @NonNull LinearLayout bottomContainer, @NonNull MaterialCardView categoryCardview,
      @NonNull AppCompatTextView clearAll, @NonNull AppCompatTextView continueButton,
      @NonNull MaterialCardView deliveryCardview, @NonNull AppCompatTextView deliveryMobileNumber,
      @NonNull AppCompatImageView deliveryNext, @NonNull RecyclerView documentRecyclerView,
      @NonNull AppCompatImageView dropCall, @NonNull View dropLine,
      @NonNull RecyclerView imageRecyclerView, @NonNull AppCompatImageView img,
      @NonNull RelativeLayout imgLayout, @NonNull AppCompatTextView no,
      @NonNull RelativeLayout noAddressStatus, @NonNull AppCompatImageView noCart,
      @NonNull RadioGroup orderType, @NonNull RelativeLayout pickDocument,
      @NonNull RelativeLayout pickGallery, @NonNull AppCompatImageView pickupCall,
      @NonNull MaterialCardView pickupCardview, @NonNull View pickupLine,
      @NonNull View pickupLine1, @NonNull AppCompatTextView pickupMobileNumber,
      @NonNull AppCompatImageView pickupNext, @NonNull AppCompatImageView pickupNext1,
      @NonNull AppCompatTextView primaryText1, @NonNull AppCompatTextView primaryText2,
      @NonNull LinearLayout recyclerDocumentLayout, @NonNull LinearLayout recyclerImgLayout,
      @NonNull TextInputEditText secondaryText, @NonNull AppCompatTextView secondaryText1,
      @NonNull AppCompatTextView secondaryText2, @NonNull TextInputLayout secondaryTextLayout,
      @NonNull Spinner serviceSpinner, @NonNull MaterialRadioButton singleOrder,
      @NonNull LinearLayout slotDetails, @NonNull MaterialCardView taskCardview,
      @NonNull AppCompatImageView taskIcon2, @NonNull AppCompatImageView taskNext,
      @NonNull AppCompatTextView text1, @NonNull RelativeLayout toolbarLayout,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView total,
      @NonNull MaterialRadioButton tripOneTime, @NonNull RadioGroup tripOrderType,
      @NonNull MaterialRadioButton tripRound, @NonNull MaterialCardView tripTypeCardview,
      @NonNull AppCompatImageView tripTypeIcon01, @NonNull LinearLayout tripTypeLayout1,
      @NonNull View tripTypeLine1, @NonNull AppCompatImageView tripTypeNext1,
      @NonNull MaterialCardView typeCardview, @NonNull AppCompatImageView typeIcon01,
      @NonNull LinearLayout typeLayout1, @NonNull View typeLine1,
      @NonNull AppCompatImageView typeNext1) {
    // Plain one-to-one assignments; their order has no effect because nothing reads the fields
    // during construction.
    this.rootView = rootView;
    this.addButton = addButton;
    this.addCall = addCall;
    this.addDeliveryButton = addDeliveryButton;
    this.addDetailsLayout = addDetailsLayout;
    this.addImageButton = addImageButton;
    this.addImageButton2 = addImageButton2;
    this.addLayout = addLayout;
    this.addLayout1 = addLayout1;
    this.addLine = addLine;
    this.addressIcon01 = addressIcon01;
    this.addressIcon1 = addressIcon1;
    this.addressIcon2 = addressIcon2;
    this.addressLayout2 = addressLayout2;
    this.backButton = backButton;
    this.batchList = batchList;
    this.batchListLayout = batchListLayout;
    this.batchOrder = batchOrder;
    this.bottomContainer = bottomContainer;
    this.categoryCardview = categoryCardview;
    this.clearAll = clearAll;
    this.continueButton = continueButton;
    this.deliveryCardview = deliveryCardview;
    this.deliveryMobileNumber = deliveryMobileNumber;
    this.deliveryNext = deliveryNext;
    this.documentRecyclerView = documentRecyclerView;
    this.dropCall = dropCall;
    this.dropLine = dropLine;
    this.imageRecyclerView = imageRecyclerView;
    this.img = img;
    this.imgLayout = imgLayout;
    this.no = no;
    this.noAddressStatus = noAddressStatus;
    this.noCart = noCart;
    this.orderType = orderType;
    this.pickDocument = pickDocument;
    this.pickGallery = pickGallery;
    this.pickupCall = pickupCall;
    this.pickupCardview = pickupCardview;
    this.pickupLine = pickupLine;
    this.pickupLine1 = pickupLine1;
    this.pickupMobileNumber = pickupMobileNumber;
    this.pickupNext = pickupNext;
    this.pickupNext1 = pickupNext1;
    this.primaryText1 = primaryText1;
    this.primaryText2 = primaryText2;
    this.recyclerDocumentLayout = recyclerDocumentLayout;
    this.recyclerImgLayout = recyclerImgLayout;
    this.secondaryText = secondaryText;
    this.secondaryText1 = secondaryText1;
    this.secondaryText2 = secondaryText2;
    this.secondaryTextLayout = secondaryTextLayout;
    this.serviceSpinner = serviceSpinner;
    this.singleOrder = singleOrder;
    this.slotDetails = slotDetails;
    this.taskCardview = taskCardview;
    this.taskIcon2 = taskIcon2;
    this.taskNext = taskNext;
    this.text1 = text1;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.total = total;
    this.tripOneTime = tripOneTime;
    this.tripOrderType = tripOrderType;
    this.tripRound = tripRound;
    this.tripTypeCardview = tripTypeCardview;
    this.tripTypeIcon01 = tripTypeIcon01;
    this.tripTypeLayout1 = tripTypeLayout1;
    this.tripTypeLine1 = tripTypeLine1;
    this.tripTypeNext1 = tripTypeNext1;
    this.typeCardview = typeCardview;
    this.typeIcon01 = typeIcon01;
    this.typeLayout1 = typeLayout1;
    this.typeLine1 = typeLine1;
    this.typeNext1 = typeNext1;
  }

  /**
   * Returns the same root object bind received, narrowed to RelativeLayout, so callers get the
   * layout's top view without a cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers with no container, such as an activity that later calls setContentView
   * with getRoot. With a null parent the inflater does not build layout params from the root's
   * layout_ attributes, so those take effect only once the root is attached somewhere.
   */
  @NonNull
  public static ActivityPickupDropAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params suited to that container, then binds;
   * attachToParent decides only whether the root is also added to parent.
   */
  @NonNull
  public static ActivityPickupDropAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so inflate returns the inflated root
    // itself rather than parent; the addView below does the attaching, and bind then receives the
    // layout's own root as it requires.
    View root = inflater.inflate(R.layout.activity_pickup_drop_address, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so callers must pass a parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required id is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. rootView must be the layout's top RelativeLayout, not one
   * of its children or a wrapper, because every lookup searches under it and the final cast needs
   * it to be a RelativeLayout.
   */
  @NonNull
  public static ActivityPickupDropAddressBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is assigned before each findChildViewById
    // call, after a break it still names the view that was not found, and the code after the block
    // reports that id.
    int id;
    // Labeled block used as an early exit: a failed lookup breaks out, skipping the return, and
    // execution falls through to the exception at the end. Reaching the return means every lookup
    // succeeded.
    missingId: {
      // Lookups run in this fixed sequence, so when several views are missing only the first one
      // in the sequence is reported; fixing that id and running again may surface the next.
      id = R.id.add_button;
      // findChildViewById is generic, so the found view is cast to AppCompatTextView at this
      // assignment; a view with this id but an incompatible class throws ClassCastException here
      // instead of taking the missing-id path.
      AppCompatTextView addButton = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this id; break leaves the block while
      // id still holds R.id.add_button.
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_call;
      AppCompatTextView addCall = ViewBindings.findChildViewById(rootView, id);
      if (addCall == null) {
        break missingId;
      }

      id = R.id.add_delivery_button;
      LinearLayout addDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (addDeliveryButton == null) {
        break missingId;
      }

      id = R.id.add_details_layout;
      LinearLayout addDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDetailsLayout == null) {
        break missingId;
      }

      id = R.id.addImageButton;
      AppCompatImageView addImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton == null) {
        break missingId;
      }

      id = R.id.addImageButton2;
      // Assigned as TextView, so any TextView subclass with this id passes the lookup, a looser
      // check than the AppCompatImageView required for addImageButton above.
      TextView addImageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton2 == null) {
        break missingId;
      }

      id = R.id.add_layout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.add_layout1;
      LinearLayout addLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (addLayout1 == null) {
        break missingId;
      }

      id = R.id.add_line;
      // Declared as View, so a view of any class with this id passes; only absence can make this
      // lookup fail.
      View addLine = ViewBindings.findChildViewById(rootView, id);
      if (addLine == null) {
        break missingId;
      }

      id = R.id.address_icon01;
      AppCompatImageView addressIcon01 = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon01 == null) {
        break missingId;
      }

      id = R.id.address_icon1;
      AppCompatImageView addressIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon1 == null) {
        break missingId;
      }

      id = R.id.address_icon2;
      AppCompatImageView addressIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon2 == null) {
        break missingId;
      }

      id = R.id.address_layout2;
      LinearLayout addressLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout2 == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.batch_list;
      RecyclerView batchList = ViewBindings.findChildViewById(rootView, id);
      if (batchList == null) {
        break missingId;
      }

      id = R.id.batch_list_layout;
      LinearLayout batchListLayout = ViewBindings.findChildViewById(rootView, id);
      if (batchListLayout == null) {
        break missingId;
      }

      id = R.id.batch_order;
      MaterialRadioButton batchOrder = ViewBindings.findChildViewById(rootView, id);
      if (batchOrder == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.category_cardview;
      MaterialCardView categoryCardview = ViewBindings.findChildViewById(rootView, id);
      if (categoryCardview == null) {
        break missingId;
      }

      id = R.id.clear_all;
      AppCompatTextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.continue_button;
      AppCompatTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.delivery_cardview;
      MaterialCardView deliveryCardview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCardview == null) {
        break missingId;
      }

      id = R.id.delivery_mobile_number;
      AppCompatTextView deliveryMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMobileNumber == null) {
        break missingId;
      }

      id = R.id.delivery_next;
      AppCompatImageView deliveryNext = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNext == null) {
        break missingId;
      }

      // This id is camelCase, unlike most ids here. Renaming it in the layout removes
      // R.id.documentRecyclerView, which breaks compilation of this line rather than failing at
      // runtime.
      id = R.id.documentRecyclerView;
      RecyclerView documentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentRecyclerView == null) {
        break missingId;
      }

      id = R.id.drop_call;
      AppCompatImageView dropCall = ViewBindings.findChildViewById(rootView, id);
      if (dropCall == null) {
        break missingId;
      }

      id = R.id.drop_line;
      View dropLine = ViewBindings.findChildViewById(rootView, id);
      if (dropLine == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.no;
      AppCompatTextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.no_address_status;
      RelativeLayout noAddressStatus = ViewBindings.findChildViewById(rootView, id);
      if (noAddressStatus == null) {
        break missingId;
      }

      id = R.id.no_cart;
      AppCompatImageView noCart = ViewBindings.findChildViewById(rootView, id);
      if (noCart == null) {
        break missingId;
      }

      // The RadioGroup and the radio button fields are looked up separately; bind checks only that
      // each exists, not that the buttons sit inside this group or inside tripOrderType.
      id = R.id.order_type;
      RadioGroup orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.pick_document;
      RelativeLayout pickDocument = ViewBindings.findChildViewById(rootView, id);
      if (pickDocument == null) {
        break missingId;
      }

      id = R.id.pick_gallery;
      RelativeLayout pickGallery = ViewBindings.findChildViewById(rootView, id);
      if (pickGallery == null) {
        break missingId;
      }

      id = R.id.pickup_call;
      AppCompatImageView pickupCall = ViewBindings.findChildViewById(rootView, id);
      if (pickupCall == null) {
        break missingId;
      }

      id = R.id.pickup_cardview;
      MaterialCardView pickupCardview = ViewBindings.findChildViewById(rootView, id);
      if (pickupCardview == null) {
        break missingId;
      }

      id = R.id.pickup_line;
      View pickupLine = ViewBindings.findChildViewById(rootView, id);
      if (pickupLine == null) {
        break missingId;
      }

      id = R.id.pickup_line1;
      View pickupLine1 = ViewBindings.findChildViewById(rootView, id);
      if (pickupLine1 == null) {
        break missingId;
      }

      id = R.id.pickup_mobile_number;
      AppCompatTextView pickupMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (pickupMobileNumber == null) {
        break missingId;
      }

      id = R.id.pickup_next;
      AppCompatImageView pickupNext = ViewBindings.findChildViewById(rootView, id);
      if (pickupNext == null) {
        break missingId;
      }

      id = R.id.pickup_next1;
      AppCompatImageView pickupNext1 = ViewBindings.findChildViewById(rootView, id);
      if (pickupNext1 == null) {
        break missingId;
      }

      id = R.id.primaryText1;
      AppCompatTextView primaryText1 = ViewBindings.findChildViewById(rootView, id);
      if (primaryText1 == null) {
        break missingId;
      }

      id = R.id.primaryText2;
      AppCompatTextView primaryText2 = ViewBindings.findChildViewById(rootView, id);
      if (primaryText2 == null) {
        break missingId;
      }

      id = R.id.recycler_document_layout;
      LinearLayout recyclerDocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDocumentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_img_layout;
      LinearLayout recyclerImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgLayout == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      // The TextInputEditText and secondaryTextLayout are found as two independent views, so text
      // is read and written directly through this field, while TextInputLayout calls such as
      // setError go through the layout field.
      TextInputEditText secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText1;
      AppCompatTextView secondaryText1 = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText1 == null) {
        break missingId;
      }

      id = R.id.secondaryText2;
      AppCompatTextView secondaryText2 = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText2 == null) {
        break missingId;
      }

      id = R.id.secondaryText_layout;
      TextInputLayout secondaryTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextLayout == null) {
        break missingId;
      }

      id = R.id.service_spinner;
      // The Spinner is found by id only; its entries, adapter and selection listener are left to
      // the layout and to caller code.
      Spinner serviceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (serviceSpinner == null) {
        break missingId;
      }

      id = R.id.single_order;
      MaterialRadioButton singleOrder = ViewBindings.findChildViewById(rootView, id);
      if (singleOrder == null) {
        break missingId;
      }

      id = R.id.slot_details;
      LinearLayout slotDetails = ViewBindings.findChildViewById(rootView, id);
      if (slotDetails == null) {
        break missingId;
      }

      id = R.id.task_cardview;
      MaterialCardView taskCardview = ViewBindings.findChildViewById(rootView, id);
      if (taskCardview == null) {
        break missingId;
      }

      id = R.id.task_icon2;
      AppCompatImageView taskIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon2 == null) {
        break missingId;
      }

      id = R.id.task_next;
      AppCompatImageView taskNext = ViewBindings.findChildViewById(rootView, id);
      if (taskNext == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.total;
      AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.trip_one_time;
      MaterialRadioButton tripOneTime = ViewBindings.findChildViewById(rootView, id);
      if (tripOneTime == null) {
        break missingId;
      }

      id = R.id.trip_order_type;
      RadioGroup tripOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tripOrderType == null) {
        break missingId;
      }

      id = R.id.trip_round;
      MaterialRadioButton tripRound = ViewBindings.findChildViewById(rootView, id);
      if (tripRound == null) {
        break missingId;
      }

      id = R.id.trip_type_cardview;
      MaterialCardView tripTypeCardview = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeCardview == null) {
        break missingId;
      }

      id = R.id.trip_type_icon01;
      AppCompatImageView tripTypeIcon01 = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeIcon01 == null) {
        break missingId;
      }

      id = R.id.trip_type_layout1;
      LinearLayout tripTypeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeLayout1 == null) {
        break missingId;
      }

      id = R.id.trip_type_line1;
      View tripTypeLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeLine1 == null) {
        break missingId;
      }

      id = R.id.trip_type_next1;
      AppCompatImageView tripTypeNext1 = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeNext1 == null) {
        break missingId;
      }

      id = R.id.type_cardview;
      MaterialCardView typeCardview = ViewBindings.findChildViewById(rootView, id);
      if (typeCardview == null) {
        break missingId;
      }

      id = R.id.type_icon01;
      AppCompatImageView typeIcon01 = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon01 == null) {
        break missingId;
      }

      id = R.id.type_layout1;
      LinearLayout typeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout1 == null) {
        break missingId;
      }

      id = R.id.type_line1;
      View typeLine1 = ViewBindings.findChildViewById(rootView, id);
      if (typeLine1 == null) {
        break missingId;
      }

      id = R.id.type_next1;
      AppCompatImageView typeNext1 = ViewBindings.findChildViewById(rootView, id);
      if (typeNext1 == null) {
        // Last check in the sequence; past it every local is non-null, which is what the
        // constructor's @NonNull parameters rely on.
        break missingId;
      }

      // The cast of rootView runs only after all children were found, so a root of the wrong type
      // throws ClassCastException rather than the missing-view exception. Arguments follow the
      // constructor's parameter order exactly.
      return new ActivityPickupDropAddressBinding((RelativeLayout) rootView, addButton, addCall,
          addDeliveryButton, addDetailsLayout, addImageButton, addImageButton2, addLayout,
          addLayout1, addLine, addressIcon01, addressIcon1, addressIcon2, addressLayout2,
          backButton, batchList, batchListLayout, batchOrder, bottomContainer, categoryCardview,
          clearAll, continueButton, deliveryCardview, deliveryMobileNumber, deliveryNext,
          documentRecyclerView, dropCall, dropLine, imageRecyclerView, img, imgLayout, no,
          noAddressStatus, noCart, orderType, pickDocument, pickGallery, pickupCall,
          pickupCardview, pickupLine, pickupLine1, pickupMobileNumber, pickupNext, pickupNext1,
          primaryText1, primaryText2, recyclerDocumentLayout, recyclerImgLayout, secondaryText,
          secondaryText1, secondaryText2, secondaryTextLayout, serviceSpinner, singleOrder,
          slotDetails, taskCardview, taskIcon2, taskNext, text1, toolbarLayout, toolbarTitle,
          total, tripOneTime, tripOrderType, tripRound, tripTypeCardview, tripTypeIcon01,
          tripTypeLayout1, tripTypeLine1, tripTypeNext1, typeCardview, typeIcon01, typeLayout1,
          typeLine1, typeNext1);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, so a missing R.id.total yields a name ending in :id/total and the
    // message names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the id name appended, so a layout lacking a required
    // view fails at inflate or bind time rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
