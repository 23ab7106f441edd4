/*
 * Gives typed, non-null access to the views of the activity_single_batch_task_details layout. A
 * caller either inflates the layout through one of the inflate overloads, which both end in bind,
 * or passes an already inflated root straight to bind. bind looks up each required child ID in a
 * fixed order and builds the object only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first ID that was not found. The private constructor stores each
 * view once in a final field, so a returned instance never holds a null view and never changes
 * which views it refers to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melviren.android.R;
import com.melviren.android.activity.ui.AppMapView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivitySingleBatchTaskDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts whatever root it is
   * given to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout acceptLayout;

  @NonNull
  public final LinearLayout acceptedLayout;

  @NonNull
  public final AppCompatTextView acceptedText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView call;

  @NonNull
  public final RelativeLayout callLayout;

  @NonNull
  public final LinearLayout cancelledLayout;

  @NonNull
  public final AppCompatTextView cancelledText;

  /**
   * Bound to R.id.dalivery_name, which is a different view from deliveryName, bound to
   * R.id.delivery_name. The layout must contain both.
   */
  @NonNull
  public final AppCompatTextView daliveryName;

  @NonNull
  public final AppCompatTextView daliveryPhone;

  @NonNull
  public final AppCompatTextView deliveryAddress;

  @NonNull
  public final RoundedImageView deliveryImg;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final AppCompatTextView deliveryName;

  @NonNull
  public final LinearLayout dispatcherLayout;

  @NonNull
  public final AppCompatTextView dispatcherText;

  @NonNull
  public final AppCompatTextView items;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final RelativeLayout mapLayout;

  /**
   * AppMapView is a project type. bind only requires that the view with R.id.mapView can be
   * assigned to it.
   */
  @NonNull
  public final AppMapView mapView;

  @NonNull
  public final AppCompatImageView orderAccepted;

  @NonNull
  public final AppCompatImageView orderCancelled;

  @NonNull
  public final AppCompatImageView orderDispatcher;

  @NonNull
  public final RelativeLayout orderLayout;

  @NonNull
  public final LinearLayout orderStatusLayout;

  @NonNull
  public final LinearLayout pickupReachedLayout;

  @NonNull
  public final AppCompatImageView poweredByGoogle;

  @NonNull
  public final AppCompatTextView prepTimer;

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
  public final LinearLayout timerLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * CollapsingToolbarLayout bound to R.id.toolbar_layout. toolbarLayout1 below is a separate
   * RelativeLayout bound to R.id.toolbar_layout1.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final RelativeLayout toolbarLayout1;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private, so bind is the only way to create an instance, and that is what guarantees every
   * argument was found. Arguments are positional and many share a type, so swapping two
   * LinearLayout or AppCompatTextView arguments here or in the call in bind would still compile
   * but wire the wrong view to a field.
   */
  private ActivitySingleBatchTaskDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout acceptLayout, @NonNull LinearLayout acceptedLayout,
      @NonNull AppCompatTextView acceptedText, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView call,
      @NonNull RelativeLayout callLayout, @NonNull LinearLayout cancelledLayout,
      @NonNull AppCompatTextView cancelledText, @NonNull AppCompatTextView daliveryName,
      @NonNull AppCompatTextView daliveryPhone, @NonNull AppCompatTextView deliveryAddress,
      @NonNull RoundedImageView deliveryImg, @NonNull LinearLayout deliveryLayout,
      @NonNull AppCompatTextView deliveryName, @NonNull LinearLayout dispatcherLayout,
      @NonNull AppCompatTextView dispatcherText, @NonNull AppCompatTextView items,
      @NonNull LinearLayout itemsLayout, @NonNull RelativeLayout mapLayout,
      @NonNull AppMapView mapView, @NonNull AppCompatImageView orderAccepted,
      @NonNull AppCompatImageView orderCancelled, @NonNull AppCompatImageView orderDispatcher,
      @NonNull RelativeLayout orderLayout, @NonNull LinearLayout orderStatusLayout,
      @NonNull LinearLayout pickupReachedLayout, @NonNull AppCompatImageView poweredByGoogle,
      @NonNull AppCompatTextView prepTimer, @NonNull RelativeLayout servicesDetails,
      @NonNull AppCompatTextView shopAddress, @NonNull LinearLayout shopLayout,
      @NonNull AppCompatTextView shopName, @NonNull AppCompatImageView shopReachedImg,
      @NonNull AppCompatTextView shopReachedTxt, @NonNull LinearLayout timerLayout,
      @NonNull AppCompatTextView title, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull RelativeLayout toolbarLayout1, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.acceptLayout = acceptLayout;
    this.acceptedLayout = acceptedLayout;
    this.acceptedText = acceptedText;
    this.appBar = appBar;
    this.backButton = backButton;
    this.call = call;
    this.callLayout = callLayout;
    this.cancelledLayout = cancelledLayout;
    this.cancelledText = cancelledText;
    this.daliveryName = daliveryName;
    this.daliveryPhone = daliveryPhone;
    this.deliveryAddress = deliveryAddress;
    this.deliveryImg = deliveryImg;
    this.deliveryLayout = deliveryLayout;
    this.deliveryName = deliveryName;
    this.dispatcherLayout = dispatcherLayout;
    this.dispatcherText = dispatcherText;
    this.items = items;
    this.itemsLayout = itemsLayout;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.orderAccepted = orderAccepted;
    this.orderCancelled = orderCancelled;
    this.orderDispatcher = orderDispatcher;
    this.orderLayout = orderLayout;
    this.orderStatusLayout = orderStatusLayout;
    this.pickupReachedLayout = pickupReachedLayout;
    this.poweredByGoogle = poweredByGoogle;
    this.prepTimer = prepTimer;
    this.servicesDetails = servicesDetails;
    this.shopAddress = shopAddress;
    this.shopLayout = shopLayout;
    this.shopName = shopName;
    this.shopReachedImg = shopReachedImg;
    this.shopReachedTxt = shopReachedTxt;
    this.timerLayout = timerLayout;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLayout1 = toolbarLayout1;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received as its rootView, not the result of a lookup.
    return rootView;
  }

  @NonNull
  public static ActivitySingleBatchTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false inflates a detached root without
    // parent-derived layout params. The caller must then add it to a view hierarchy, for example
    // with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleBatchTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root rather than
    // the parent. A non-null parent is still used to produce layout params for that root.
    View root = inflater.inflate(R.layout.activity_single_batch_task_details, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly. Attaching happens before bind, so if bind then throws, the root has already been
    // added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, including a root inflated elsewhere, but that root must be a RelativeLayout
   * and must contain all forty child IDs checked below.
   */
  @NonNull
  public static ActivitySingleBatchTaskDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each failed lookup breaks out of it with id still holding the ID being
    // checked, and the code after the block turns that ID into the exception message. Only a run
    // in which every lookup succeeds reaches the return inside the block.
    missingId: {
      // id is set before each lookup so that, whenever a break happens, it names the view that was
      // being checked.
      id = R.id.accept_layout;
      // findChildViewById returns null when no view with this ID exists under rootView. Its result
      // is cast to the declared local type, so a view with the right ID but an incompatible class
      // fails with ClassCastException rather than with the missing-ID exception.
      LinearLayout acceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first null. If both accepted_layout and
      // cancelled_layout were absent, only accepted_layout would be reported.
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

      // Checks R.id.dalivery_name. The separate R.id.delivery_name is checked further down, and
      // both are required.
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

      id = R.id.delivery_address;
      AppCompatTextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.delivery_img;
      RoundedImageView deliveryImg = ViewBindings.findChildViewById(rootView, id);
      if (deliveryImg == null) {
        break missingId;
      }

      id = R.id.delivery_layout;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.delivery_name;
      AppCompatTextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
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

      id = R.id.items;
      AppCompatTextView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.items_layout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.map_layout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      // This ID is written in camelCase as mapView, while the other IDs in this method use
      // snake_case. The lookup must match the layout's spelling exactly.
      id = R.id.mapView;
      AppMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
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

      id = R.id.order_dispatcher;
      AppCompatImageView orderDispatcher = ViewBindings.findChildViewById(rootView, id);
      if (orderDispatcher == null) {
        break missingId;
      }

      id = R.id.order_layout;
      RelativeLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.order_status_layout;
      LinearLayout orderStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusLayout == null) {
        break missingId;
      }

      id = R.id.pickup_reached_layout;
      LinearLayout pickupReachedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupReachedLayout == null) {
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

      // Last required lookup. Getting past it means all forty child views were found.
      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup. A root of another class
      // that contains every child therefore fails with ClassCastException instead of the
      // missing-ID exception.
      return new ActivitySingleBatchTaskDetailsBinding((RelativeLayout) rootView, acceptLayout,
          acceptedLayout, acceptedText, appBar, backButton, call, callLayout, cancelledLayout,
          cancelledText, daliveryName, daliveryPhone, deliveryAddress, deliveryImg, deliveryLayout,
          deliveryName, dispatcherLayout, dispatcherText, items, itemsLayout, mapLayout, mapView,
          orderAccepted, orderCancelled, orderDispatcher, orderLayout, orderStatusLayout,
          pickupReachedLayout, poweredByGoogle, prepTimer, servicesDetails, shopAddress, shopLayout,
          shopName, shopReachedImg, shopReachedTxt, timerLayout, title, toolbarLayout,
          toolbarLayout1, toolbarTitle);
    }
    // getResourceName turns the ID left by the break into its package:type/entry name. For
    // example, an absent accept_layout is reported with type id and entry accept_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries that resource
    // name, and no binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
