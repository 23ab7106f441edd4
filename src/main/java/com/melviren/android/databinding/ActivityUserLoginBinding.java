/*
 * Binds the user login screen's inflated view tree to typed fields, so callers reach each widget
 * without their own findViewById calls. Either inflate method builds the tree from the
 * activity_user_login layout and hands its root to bind. bind looks up every required child by ID
 * and passes them all to the private constructor. It stops with a NullPointerException naming the
 * first ID it cannot find, so any binding it returns has every field set. The root and the splash
 * field refer to the same RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melviren.android.R;

public final class ActivityUserLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RelativeLayout contentPanel;

  @NonNull
  public final AppCompatTextView forgotPassword;

  @NonNull
  public final RelativeLayout login;

  @NonNull
  public final AppCompatTextView loginButton;

  @NonNull
  public final AppCompatTextView loginDescription;

  @NonNull
  public final AppCompatTextView loginTitle;

  @NonNull
  public final LinearLayout logoutContainer;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final AppCompatImageView rapry;

  @NonNull
  public final TextInputEditText referralCode;

  @NonNull
  public final AppCompatTextView referralCodeContent;

  @NonNull
  public final LinearLayout referralCodeLayout;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it always equals rootView
   * rather than naming a nested widget.
   */
  @NonNull
  public final RelativeLayout splash;

  @NonNull
  public final AppCompatTextView terms;

  @NonNull
  public final AppCompatCheckBox termsConditionCheckBox;

  @NonNull
  public final AppCompatTextView termsSubscription;

  @NonNull
  public final LinearLayout termsSubscription2;

  @NonNull
  public final NestedScrollView title;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Only bind calls this, after it has null-checked each child, so the constructor just copies
   * references without checks of its own.
   */
  private ActivityUserLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull RelativeLayout contentPanel,
      @NonNull AppCompatTextView forgotPassword, @NonNull RelativeLayout login,
      @NonNull AppCompatTextView loginButton, @NonNull AppCompatTextView loginDescription,
      @NonNull AppCompatTextView loginTitle, @NonNull LinearLayout logoutContainer,
      @NonNull TextInputEditText mobile, @NonNull LinearLayout mobileLayout,
      @NonNull AppCompatImageView rapry, @NonNull TextInputEditText referralCode,
      @NonNull AppCompatTextView referralCodeContent, @NonNull LinearLayout referralCodeLayout,
      @NonNull RelativeLayout splash, @NonNull AppCompatTextView terms,
      @NonNull AppCompatCheckBox termsConditionCheckBox,
      @NonNull AppCompatTextView termsSubscription, @NonNull LinearLayout termsSubscription2,
      @NonNull NestedScrollView title, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentPanel = contentPanel;
    this.forgotPassword = forgotPassword;
    this.login = login;
    this.loginButton = loginButton;
    this.loginDescription = loginDescription;
    this.loginTitle = loginTitle;
    this.logoutContainer = logoutContainer;
    this.mobile = mobile;
    this.mobileLayout = mobileLayout;
    this.rapry = rapry;
    this.referralCode = referralCode;
    this.referralCodeContent = referralCodeContent;
    this.referralCodeLayout = referralCodeLayout;
    this.splash = splash;
    this.terms = terms;
    this.termsConditionCheckBox = termsConditionCheckBox;
    this.termsSubscription = termsSubscription;
    this.termsSubscription2 = termsSubscription2;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, whether or not inflate attached it to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout root rather than
    // the parent; a given parent only supplies the root's layout parameters until the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_user_login, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because it is used here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw if the inflated layout lacks a required ID, and by then the root has already
    // been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityUserLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside this labeled block, so after any break it still holds the resource ID
    // whose lookup failed. Each step sets id before its lookup and breaks on null. Lookups run in
    // a fixed order, so if several views are missing only the first in this sequence is reported.
    // For example, if both forgot_password and title were absent, only forgot_password would be
    // named.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      RelativeLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      AppCompatTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login;
      RelativeLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_description;
      AppCompatTextView loginDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginDescription == null) {
        break missingId;
      }

      id = R.id.login_title;
      AppCompatTextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.logout_container;
      LinearLayout logoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoutContainer == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextInputEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.rapry;
      AppCompatImageView rapry = ViewBindings.findChildViewById(rootView, id);
      if (rapry == null) {
        break missingId;
      }

      id = R.id.referral_code;
      TextInputEditText referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.referral_code_content;
      AppCompatTextView referralCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeContent == null) {
        break missingId;
      }

      id = R.id.referral_code_layout;
      LinearLayout referralCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeLayout == null) {
        break missingId;
      }

      // The root takes no lookup because the child search only walks the root's descendants and
      // never matches the root itself. The cast assumes the layout's outermost element is a
      // RelativeLayout and throws ClassCastException otherwise.
      RelativeLayout splash = (RelativeLayout) rootView;

      id = R.id.terms;
      AppCompatTextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.termsConditionCheckBox;
      AppCompatCheckBox termsConditionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionCheckBox == null) {
        break missingId;
      }

      id = R.id.terms_subscription;
      AppCompatTextView termsSubscription = ViewBindings.findChildViewById(rootView, id);
      if (termsSubscription == null) {
        break missingId;
      }

      id = R.id.terms_subscription2;
      LinearLayout termsSubscription2 = ViewBindings.findChildViewById(rootView, id);
      if (termsSubscription2 == null) {
        break missingId;
      }

      id = R.id.title;
      NestedScrollView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field, so rootView and splash end up as the same object.
      return new ActivityUserLoginBinding((RelativeLayout) rootView, backButton, contentPanel,
          forgotPassword, login, loginButton, loginDescription, loginTitle, logoutContainer, mobile,
          mobileLayout, rapry, referralCode, referralCodeContent, referralCodeLayout, splash, terms,
          termsConditionCheckBox, termsSubscription, termsSubscription2, title, toolbarLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
