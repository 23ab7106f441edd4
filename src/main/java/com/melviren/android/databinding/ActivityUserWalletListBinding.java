/*
 * Gives typed, named access to the views of the activity_user_wallet_list layout, so callers read
 * fields instead of looking views up one by one. A caller either uses inflate, which builds the
 * layout and passes its root to bind, or calls bind directly on a root it already has. bind looks
 * up all eighteen child views by id and calls the constructor only when every lookup succeeded;
 * otherwise it throws. Because the constructor is private and bind is its only caller, a binding
 * that exists never holds a null child-view field. getRoot hands back the RelativeLayout at the
 * top of the layout.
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

public final class ActivityUserWalletListBinding implements ViewBinding {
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

  @NonNull
  public final GifImageView loadingImage;

  @NonNull
  public final LinearLayout loadingScreen;

  @NonNull
  public final AppCompatTextView mobileNumber;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final AppCompatTextView pointEarned;

  @NonNull
  public final AppCompatTextView pointEarnedTitle;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final LinearLayout transactionLayout;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final AppCompatTextView verifyNowButton;

  /**
   * Stores the views exactly as given and checks nothing itself; it relies on bind having already
   * rejected any missing view, which is why it stays private.
   */
  private ActivityUserWalletListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addMoney, @NonNull LinearLayout addMoneyLayout,
      @NonNull AppCompatTextView appVersion, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatTextView email, @NonNull GifImageView loadingImage,
      @NonNull LinearLayout loadingScreen, @NonNull AppCompatTextView mobileNumber,
      @NonNull AppCompatTextView name, @NonNull LinearLayout phoneLayout,
      @NonNull AppCompatTextView pointEarned, @NonNull AppCompatTextView pointEarnedTitle,
      @NonNull AppCompatTextView primaryText, @NonNull RelativeLayout profileLayout,
      @NonNull RelativeLayout toolbarLayout, @NonNull LinearLayout transactionLayout,
      @NonNull RecyclerView transactionList, @NonNull AppCompatTextView verifyNowButton) {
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
    this.phoneLayout = phoneLayout;
    this.pointEarned = pointEarned;
    this.pointEarnedTitle = pointEarnedTitle;
    this.primaryText = primaryText;
    this.profileLayout = profileLayout;
    this.toolbarLayout = toolbarLayout;
    this.transactionLayout = transactionLayout;
    this.transactionList = transactionList;
    this.verifyNowButton = verifyNowButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element gets no LayoutParams from a parent, so its layout_
    // attributes take effect only once the caller places the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but attach=false: the inflater can still build LayoutParams that match the
    // parent's type, and it returns the layout's own root rather than the parent. bind needs that
    // root to find the child ids.
    View root = inflater.inflate(R.layout.activity_user_wallet_list, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent fails here with a
    // NullPointerException, so attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserWalletListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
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

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.point_earned;
      AppCompatTextView pointEarned = ViewBindings.findChildViewById(rootView, id);
      if (pointEarned == null) {
        break missingId;
      }

      id = R.id.point_earned_title;
      AppCompatTextView pointEarnedTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointEarnedTitle == null) {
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

      // Reached only when all eighteen lookups returned non-null. The RelativeLayout cast comes
      // last, so a root of another type passes every lookup and then fails here with a
      // ClassCastException.
      return new ActivityUserWalletListBinding((RelativeLayout) rootView, addMoney, addMoneyLayout,
          appVersion, backButton, email, loadingImage, loadingScreen, mobileNumber, name,
          phoneLayout, pointEarned, pointEarnedTitle, primaryText, profileLayout, toolbarLayout,
          transactionLayout, transactionList, verifyNowButton);
    }
    // Converts the numeric id left by the failed lookup into its full resource name in
    // package:type/entry form, so the message ends in, for example, id/transaction_list instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
