/*
 * Turns the user profile screen's layout into one object holding a typed reference to each view
 * that the screen's code needs. inflate builds the view tree from the layout resource and hands
 * its root to bind. bind looks up every required view by id in a fixed order, then either passes
 * all of them to the private constructor or throws with the first id it could not find. Once
 * built, the binding holds only final references into that one view tree, so it is valid for as
 * long as the tree is in use. Callers reach the tree through getRoot, for example to set it as an
 * activity's content.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Every public field is final and set once by the constructor, so a binding always points at the
 * views of a single inflated tree; inflating again gives a new, separate binding.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * The outer view of the layout, returned by getRoot. bind casts it to RelativeLayout, so the
   * layout's root element has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aboutLayout;

  /**
   * A list view with no adapter set here; the code using this binding must attach an adapter and
   * layout manager before it shows items.
   */
  @NonNull
  public final RecyclerView activeOrderList;

  @NonNull
  public final RelativeLayout activeOrderStatusLayout;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RelativeLayout batchOrderStatusLayout;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AppCompatTextView cartCount;

  /**
   * Declared as a plain ImageView, unlike backButton, so the XML element only needs to be some
   * ImageView for the lookup in bind to pass its type check.
   */
  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final AppCompatTextView cartTitle;

  @NonNull
  public final RelativeLayout categoryButton;

  @NonNull
  public final RelativeLayout contactLayout;

  @NonNull
  public final AppCompatTextView editProfileButton;

  @NonNull
  public final AppCompatTextView email;

  /**
   * Comes from the pl.droidsonroids.gif library, so the XML element for gift_scratch must be that
   * class or a subclass, or the typed lookup in bind fails.
   */
  @NonNull
  public final GifImageView giftScratch;

  @NonNull
  public final RelativeLayout giftScratchCard;

  @NonNull
  public final AppCompatTextView giftScratchCount;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final RelativeLayout homeButton;

  @NonNull
  public final AppCompatTextView homeTitle;

  @NonNull
  public final RelativeLayout logoutContainer;

  @NonNull
  public final AppCompatTextView mobileNumber;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final RelativeLayout orderStatusLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final AppCompatTextView pointEarned;

  @NonNull
  public final AppCompatTextView pointEarnedTitle;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final RelativeLayout privacyLayout;

  @NonNull
  public final RelativeLayout profileButton;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final AppCompatTextView profileTitle;

  @NonNull
  public final LinearLayout redeemPointApplyLayout;

  @NonNull
  public final AppCompatTextView redeemPointEndDate;

  @NonNull
  public final AppCompatTextView redeemPointEndDate1;

  @NonNull
  public final LinearLayout redeemPointEndDateLayout;

  @NonNull
  public final LinearLayout redeemPointEndDateLayout1;

  @NonNull
  public final LinearLayout redeemPointLayout;

  @NonNull
  public final AppCompatTextView redeemPointMinimumPoints;

  @NonNull
  public final LinearLayout redeemPointMinimumPointsLayout;

  @NonNull
  public final AppCompatTextView redeemPoints;

  @NonNull
  public final AppCompatTextView redeemStatusMessage;

  @NonNull
  public final LinearLayout redeemStatusMessageLayout;

  @NonNull
  public final RelativeLayout referalLayout;

  @NonNull
  public final AppCompatTextView requestRedeem;

  @NonNull
  public final RelativeLayout searchButton;

  @NonNull
  public final AppCompatTextView searchTitle1;

  @NonNull
  public final LinearLayout subscriptionLayout;

  /**
   * The second list view in the layout; like activeOrderList it needs its adapter set by the
   * calling code.
   */
  @NonNull
  public final RecyclerView subscriptionList;

  @NonNull
  public final RelativeLayout termsLayout;

  /**
   * Despite its name, this is a LinearLayout container and not a text view, so text has to be set
   * on views inside it.
   */
  @NonNull
  public final LinearLayout title;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView verifyNowButton;

  @NonNull
  public final LinearLayout viewAll;

  @NonNull
  public final AppCompatTextView viewWallet;

  @NonNull
  public final LinearLayout walletLayout;

  /**
   * Private so that only bind creates instances, after checking that every view exists. Arguments
   * are positional and many share a type, so swapping two RelativeLayout or AppCompatTextView
   * arguments in the call from bind would still compile but wire the wrong views.
   */
  private ActivityUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aboutLayout, @NonNull RecyclerView activeOrderList,
      @NonNull RelativeLayout activeOrderStatusLayout, @NonNull RelativeLayout addressLayout,
      @NonNull AppCompatTextView appVersion, @NonNull AppCompatImageView backButton,
      @NonNull RelativeLayout batchOrderStatusLayout, @NonNull LinearLayout bottomContainer,
      @NonNull AppCompatTextView cartCount, @NonNull ImageView cartIcon,
      @NonNull AppCompatTextView cartTitle, @NonNull RelativeLayout categoryButton,
      @NonNull RelativeLayout contactLayout, @NonNull AppCompatTextView editProfileButton,
      @NonNull AppCompatTextView email, @NonNull GifImageView giftScratch,
      @NonNull RelativeLayout giftScratchCard, @NonNull AppCompatTextView giftScratchCount,
      @NonNull RelativeLayout helpLayout, @NonNull RelativeLayout homeButton,
      @NonNull AppCompatTextView homeTitle, @NonNull RelativeLayout logoutContainer,
      @NonNull AppCompatTextView mobileNumber, @NonNull AppCompatTextView name,
      @NonNull RelativeLayout notificationLayout, @NonNull RelativeLayout orderStatusLayout,
      @NonNull LinearLayout phoneLayout, @NonNull AppCompatTextView pointEarned,
      @NonNull AppCompatTextView pointEarnedTitle, @NonNull AppCompatTextView primaryText,
      @NonNull RelativeLayout privacyLayout, @NonNull RelativeLayout profileButton,
      @NonNull RelativeLayout profileLayout, @NonNull AppCompatTextView profileTitle,
      @NonNull LinearLayout redeemPointApplyLayout, @NonNull AppCompatTextView redeemPointEndDate,
      @NonNull AppCompatTextView redeemPointEndDate1,
      @NonNull LinearLayout redeemPointEndDateLayout,
      @NonNull LinearLayout redeemPointEndDateLayout1,
      @NonNull LinearLayout redeemPointLayout,
      @NonNull AppCompatTextView redeemPointMinimumPoints,
      @NonNull LinearLayout redeemPointMinimumPointsLayout,
      @NonNull AppCompatTextView redeemPoints, @NonNull AppCompatTextView redeemStatusMessage,
      @NonNull LinearLayout redeemStatusMessageLayout, @NonNull RelativeLayout referalLayout,
      @NonNull AppCompatTextView requestRedeem, @NonNull RelativeLayout searchButton,
      @NonNull AppCompatTextView searchTitle1, @NonNull LinearLayout subscriptionLayout,
      @NonNull RecyclerView subscriptionList, @NonNull RelativeLayout termsLayout,
      @NonNull LinearLayout title, @NonNull RelativeLayout toolbarLayout,
      @NonNull AppCompatTextView verifyNowButton, @NonNull LinearLayout viewAll,
      @NonNull AppCompatTextView viewWallet, @NonNull LinearLayout walletLayout) {
    // No null checks here; the @NonNull promise on each field holds only because bind returns
    // early through its failure path whenever a lookup gives null.
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.activeOrderList = activeOrderList;
    this.activeOrderStatusLayout = activeOrderStatusLayout;
    this.addressLayout = addressLayout;
    this.appVersion = appVersion;
    this.backButton = backButton;
    this.batchOrderStatusLayout = batchOrderStatusLayout;
    this.bottomContainer = bottomContainer;
    this.cartCount = cartCount;
    this.cartIcon = cartIcon;
    this.cartTitle = cartTitle;
    this.categoryButton = categoryButton;
    this.contactLayout = contactLayout;
    this.editProfileButton = editProfileButton;
    this.email = email;
    this.giftScratch = giftScratch;
    this.giftScratchCard = giftScratchCard;
    this.giftScratchCount = giftScratchCount;
    this.helpLayout = helpLayout;
    this.homeButton = homeButton;
    this.homeTitle = homeTitle;
    this.logoutContainer = logoutContainer;
    this.mobileNumber = mobileNumber;
    this.name = name;
    this.notificationLayout = notificationLayout;
    this.orderStatusLayout = orderStatusLayout;
    this.phoneLayout = phoneLayout;
    this.pointEarned = pointEarned;
    this.pointEarnedTitle = pointEarnedTitle;
    this.primaryText = primaryText;
    this.privacyLayout = privacyLayout;
    this.profileButton = profileButton;
    this.profileLayout = profileLayout;
    this.profileTitle = profileTitle;
    this.redeemPointApplyLayout = redeemPointApplyLayout;
    this.redeemPointEndDate = redeemPointEndDate;
    this.redeemPointEndDate1 = redeemPointEndDate1;
    this.redeemPointEndDateLayout = redeemPointEndDateLayout;
    this.redeemPointEndDateLayout1 = redeemPointEndDateLayout1;
    this.redeemPointLayout = redeemPointLayout;
    this.redeemPointMinimumPoints = redeemPointMinimumPoints;
    this.redeemPointMinimumPointsLayout = redeemPointMinimumPointsLayout;
    this.redeemPoints = redeemPoints;
    this.redeemStatusMessage = redeemStatusMessage;
    this.redeemStatusMessageLayout = redeemStatusMessageLayout;
    this.referalLayout = referalLayout;
    this.requestRedeem = requestRedeem;
    this.searchButton = searchButton;
    this.searchTitle1 = searchTitle1;
    this.subscriptionLayout = subscriptionLayout;
    this.subscriptionList = subscriptionList;
    this.termsLayout = termsLayout;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.verifyNowButton = verifyNowButton;
    this.viewAll = viewAll;
    this.viewWallet = viewWallet;
    this.walletLayout = walletLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same instance on every call, so repeated calls never inflate again.
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. Without a parent the inflater builds no
   * LayoutParams for the root, so the caller supplies them when adding it somewhere, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the parent's addView is called on it.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is wanted, so that the inflater returns the
    // layout's own root and not the parent; bind needs that root. Passing the parent still lets
    // the inflater build fitting LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, using the LayoutParams the inflater made from the
      // parent.
      parent.addView(root);
    }
    // Both inflate forms end in bind, so a layout missing a required view fails the same way
    // whether it was inflated here or elsewhere.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, such as a fragment's view. It must be the root of
   * this layout and a RelativeLayout; any other view type fails at the cast in the constructor
   * call with a ClassCastException.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives each lookup a single exit: break skips the return and lands on the
    // throw below, with id still holding the id that was just searched for. For example, if
    // cart_icon is absent, the lookups up to cart_count succeed, id is set to R.id.cart_icon, its
    // lookup gives null, and the error names cart_icon.
    missingId: {
      // id is set before each lookup, never after, so that on a break it names the view that
      // failed and not the one before it.
      id = R.id.about_layout;
      // The generic result type is taken from the local variable, so a view with this id but a
      // different class gives a ClassCastException at this assignment, not a null, and so skips
      // the missing-id message.
      RelativeLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, not in layout order; when several views
      // are missing, only the first in this order is reported.
      id = R.id.active_order_list;
      RecyclerView activeOrderList = ViewBindings.findChildViewById(rootView, id);
      if (activeOrderList == null) {
        break missingId;
      }

      id = R.id.active_order_status_layout;
      RelativeLayout activeOrderStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeOrderStatusLayout == null) {
        break missingId;
      }

      id = R.id.address_layout;
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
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

      id = R.id.batch_order_status_layout;
      RelativeLayout batchOrderStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (batchOrderStatusLayout == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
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

      id = R.id.cart_title;
      AppCompatTextView cartTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartTitle == null) {
        break missingId;
      }

      id = R.id.category_button;
      RelativeLayout categoryButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryButton == null) {
        break missingId;
      }

      id = R.id.contact_layout;
      RelativeLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_button;
      AppCompatTextView editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      // The id is matched exactly; renaming an id in the layout XML without changing it here makes
      // this lookup fail at runtime.
      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Fails with a ClassCastException, not a missing-id error, if gift_scratch exists in the XML
      // but as an ordinary ImageView.
      id = R.id.gift_scratch;
      GifImageView giftScratch = ViewBindings.findChildViewById(rootView, id);
      if (giftScratch == null) {
        break missingId;
      }

      id = R.id.gift_scratch_card;
      RelativeLayout giftScratchCard = ViewBindings.findChildViewById(rootView, id);
      if (giftScratchCard == null) {
        break missingId;
      }

      id = R.id.gift_scratch_count;
      AppCompatTextView giftScratchCount = ViewBindings.findChildViewById(rootView, id);
      if (giftScratchCount == null) {
        break missingId;
      }

      id = R.id.help_layout;
      RelativeLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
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

      id = R.id.logout_container;
      RelativeLayout logoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoutContainer == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      AppCompatTextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      // Searches only descendants of rootView, so a view with this id elsewhere in the window does
      // not count.
      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      RelativeLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.order_status_layout;
      RelativeLayout orderStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusLayout == null) {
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

      // This id and the redeem ids below are written in camelCase, unlike the others, and must
      // match the XML in that exact form.
      id = R.id.primaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      RelativeLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.profile_button;
      RelativeLayout profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profile_title;
      AppCompatTextView profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.redeemPointApplyLayout;
      LinearLayout redeemPointApplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemPointApplyLayout == null) {
        break missingId;
      }

      id = R.id.redeemPointEndDate;
      AppCompatTextView redeemPointEndDate = ViewBindings.findChildViewById(rootView, id);
      if (redeemPointEndDate == null) {
        break missingId;
      }

      // A separate id from redeemPointEndDate; both must exist, and each field refers to a
      // different view.
      id = R.id.redeemPointEndDate1;
      AppCompatTextView redeemPointEndDate1 = ViewBindings.findChildViewById(rootView, id);
      if (redeemPointEndDate1 == null) {
        break missingId;
      }

      id = R.id.redeemPointEndDateLayout;
      LinearLayout redeemPointEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemPointEndDateLayout == null) {
        break missingId;
      }

      id = R.id.redeemPointEndDateLayout1;
      LinearLayout redeemPointEndDateLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (redeemPointEndDateLayout1 == null) {
        break missingId;
      }

      id = R.id.redeemPointLayout;
      LinearLayout redeemPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemPointLayout == null) {
        break missingId;
      }

      id = R.id.redeemPointMinimumPoints;
      AppCompatTextView redeemPointMinimumPoints = ViewBindings.findChildViewById(rootView, id);
      if (redeemPointMinimumPoints == null) {
        break missingId;
      }

      id = R.id.redeemPointMinimumPointsLayout;
      LinearLayout redeemPointMinimumPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemPointMinimumPointsLayout == null) {
        break missingId;
      }

      id = R.id.redeemPoints;
      AppCompatTextView redeemPoints = ViewBindings.findChildViewById(rootView, id);
      if (redeemPoints == null) {
        break missingId;
      }

      id = R.id.redeemStatusMessage;
      AppCompatTextView redeemStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (redeemStatusMessage == null) {
        break missingId;
      }

      id = R.id.redeemStatusMessageLayout;
      LinearLayout redeemStatusMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemStatusMessageLayout == null) {
        break missingId;
      }

      id = R.id.referal_layout;
      RelativeLayout referalLayout = ViewBindings.findChildViewById(rootView, id);
      if (referalLayout == null) {
        break missingId;
      }

      id = R.id.requestRedeem;
      AppCompatTextView requestRedeem = ViewBindings.findChildViewById(rootView, id);
      if (requestRedeem == null) {
        break missingId;
      }

      id = R.id.search_button;
      RelativeLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_title1;
      AppCompatTextView searchTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle1 == null) {
        break missingId;
      }

      id = R.id.subscription_layout;
      LinearLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      // The second RecyclerView; if it is missing, the error names subscription_list even when the
      // active order list was found.
      id = R.id.subscription_list;
      RecyclerView subscriptionList = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionList == null) {
        break missingId;
      }

      id = R.id.terms_layout;
      RelativeLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      // The lookup expects a LinearLayout here, so an element with id title of any other class
      // fails this assignment.
      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.verify_now_button;
      AppCompatTextView verifyNowButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyNowButton == null) {
        break missingId;
      }

      id = R.id.view_all;
      LinearLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.view_wallet;
      AppCompatTextView viewWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewWallet == null) {
        break missingId;
      }

      // Last lookup; passing this check means all fifty-eight locals are non-null at the return.
      id = R.id.wallet_layout;
      LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      // Only reachable when no break was taken, so every argument is definitely assigned and
      // non-null. The order must follow the constructor's parameter list one for one; the compiler
      // only checks the types.
      return new ActivityUserProfileBinding((RelativeLayout) rootView, aboutLayout, activeOrderList,
          activeOrderStatusLayout, addressLayout, appVersion, backButton, batchOrderStatusLayout,
          bottomContainer, cartCount, cartIcon, cartTitle, categoryButton, contactLayout,
          editProfileButton, email, giftScratch, giftScratchCard, giftScratchCount, helpLayout,
          homeButton, homeTitle, logoutContainer, mobileNumber, name, notificationLayout,
          orderStatusLayout, phoneLayout, pointEarned, pointEarnedTitle, primaryText, privacyLayout,
          profileButton, profileLayout, profileTitle, redeemPointApplyLayout, redeemPointEndDate,
          redeemPointEndDate1, redeemPointEndDateLayout, redeemPointEndDateLayout1,
          redeemPointLayout, redeemPointMinimumPoints, redeemPointMinimumPointsLayout, redeemPoints,
          redeemStatusMessage, redeemStatusMessageLayout, referalLayout, requestRedeem,
          searchButton, searchTitle1, subscriptionLayout, subscriptionList, termsLayout, title,
          toolbarLayout, verifyNowButton, viewAll, viewWallet, walletLayout);
    }
    // getResourceName gives the full name in the form package:type/entry, so a missing cart_icon
    // is reported as com.melviren.android:id/cart_icon, not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with some fields
    // unset; a layout missing any required view fails at once, here, with its id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
