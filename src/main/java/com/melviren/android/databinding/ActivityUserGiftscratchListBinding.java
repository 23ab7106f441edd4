/*
 * Holds typed references to the views of the activity_user_giftscratch_list layout, including a
 * RecyclerView and an animated GifImageView. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up every child field by id in a fixed order and builds the binding only
 * if all are present. Otherwise it throws a NullPointerException naming the first absent id. Apart
 * from rootView, every field is a looked-up child, and the root must be a RelativeLayout because
 * bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityUserGiftscratchListBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout. It is the only field not found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addMoney;

  @NonNull
  public final LinearLayout addMoneyLayout;

  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView email;

  /**
   * A GifImageView from the pl.droidsonroids.gif library, so that library must be present for the
   * layout to inflate.
   */
  @NonNull
  public final GifImageView loadingImage;

  @NonNull
  public final LinearLayout loadingScreen;

  @NonNull
  public final AppCompatTextView mobileNumber;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView noCart;

  @NonNull
  public final RelativeLayout noTransactionLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final AppCompatTextView s;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final LinearLayout transactionLayout;

  /**
   * Only the view is bound; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final AppCompatTextView verifyNowButton;

  @NonNull
  public final AppCompatTextView viewProductsButton;

  /**
   * Called only from bind once all twenty child lookups have returned non-null; it stores each
   * argument in the field of the same name.
   */
  private ActivityUserGiftscratchListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addMoney, @NonNull LinearLayout addMoneyLayout,
      @NonNull AppCompatTextView appVersion, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatTextView email, @NonNull GifImageView loadingImage,
      @NonNull LinearLayout loadingScreen, @NonNull AppCompatTextView mobileNumber,
      @NonNull AppCompatTextView name, @NonNull AppCompatImageView noCart,
      @NonNull RelativeLayout noTransactionLayout, @NonNull LinearLayout phoneLayout,
      @NonNull AppCompatTextView primaryText, @NonNull RelativeLayout profileLayout,
      @NonNull AppCompatTextView s, @NonNull RelativeLayout toolbarLayout,
      @NonNull LinearLayout transactionLayout, @NonNull RecyclerView transactionList,
      @NonNull AppCompatTextView verifyNowButton, @NonNull AppCompatTextView viewProductsButton) {
    this.rootView = rootView;
    this.addMoney = addMoney;
    this.addMoneyLayout = addMoneyLayout;
    this.appVersion = appVersion;
    this.backButton = backButton;
    this.email = email;
    this.loadingImage = loadingImage;
    this.loadingScreen = loadingScreen;
    this.mobileNumber = mobileNumber;
    this.name = name;
    this.noCart = noCart;
    this.noTransactionLayout = noTransactionLayout;
    this.phoneLayout = phoneLayout;
    this.primaryText = primaryText;
    this.profileLayout = profileLayout;
    this.s = s;
    this.toolbarLayout = toolbarLayout;
    this.transactionLayout = transactionLayout;
    this.transactionList = transactionList;
    this.verifyNowButton = verifyNowButton;
    this.viewProductsButton = viewProductsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGiftscratchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGiftscratchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root that bind needs
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_user_giftscratch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and unattached paths share this call, so the binding always wraps the layout
    // root.
    return bind(root);
  }

  @NonNull
  public static ActivityUserGiftscratchListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any null lookup leaves this block with id set to that lookup's id. For example, if no_cart
    // were missing, the checks from add_money through name would pass and the exception would name
    // no_cart, even if later views were also absent.
    missingId: {
      id = R.id.add_money;
      AppCompatTextView addMoney = ViewBindings.findChildViewById(rootView, id);
      if (addMoney == null) {
        break missingId;
      }

      id = R.id.add_money_layout;
      LinearLayout addMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyLayout == null) {
        break missingId;
      }

      id = R.id.app_version;
      AppCompatTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.loading_image;
      GifImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      LinearLayout loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      AppCompatTextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_cart;
      AppCompatImageView noCart = ViewBindings.findChildViewById(rootView, id);
      if (noCart == null) {
        break missingId;
      }

      id = R.id.no_transaction_layout;
      RelativeLayout noTransactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTransactionLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.primaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.s;
      AppCompatTextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.transaction_layout;
      LinearLayout transactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionLayout == null) {
        break missingId;
      }

      id = R.id.transaction_list;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      id = R.id.verify_now_button;
      AppCompatTextView verifyNowButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyNowButton == null) {
        break missingId;
      }

      id = R.id.view_products_button;
      AppCompatTextView viewProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewProductsButton == null) {
        break missingId;
      }

      // Reachable only when no break was taken, so every argument is non-null.
      return new ActivityUserGiftscratchListBinding((RelativeLayout) rootView, addMoney,
          addMoneyLayout, appVersion, backButton, email, loadingImage, loadingScreen,
          mobileNumber, name, noCart, noTransactionLayout, phoneLayout, primaryText, profileLayout,
          s, toolbarLayout, transactionLayout, transactionList, verifyNowButton, viewProductsButton);
    }
    // Converts the numeric id stored at the failing check into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException whose message is the fixed prefix followed by the resource
    // name, identifying the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
