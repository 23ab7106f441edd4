/*
 * Holds typed references to the views of the activity_user_edit layout, so callers can reach them
 * without doing their own lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind fetches each required child by id in a fixed order and, only when all are found,
 * passes them to the private constructor. The first absent view stops the lookups and raises a
 * NullPointerException carrying that view's resource name, so a binding that is returned never has
 * a null field. The root must be a RelativeLayout, because bind casts it to one for both rootView
 * and loginButton.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melviren.android.R;

public final class ActivityUserEditBinding implements ViewBinding {
  /**
   * The top of the inflated hierarchy, returned by getRoot. It is the same object that loginButton
   * refers to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alternateLayout;

  @NonNull
  public final TextInputEditText alternateMobile;

  @NonNull
  public final TextInputLayout alternateMobileLayout;

  @NonNull
  public final TextInputEditText appliedReferral;

  @NonNull
  public final TextInputLayout appliedReferralLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView buttonContinue;

  @NonNull
  public final AppCompatImageView changeMobile;

  @NonNull
  public final AppCompatTextView codepicker;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameLayout;

  /**
   * Not a looked-up child: bind assigns the root view here, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout loginButton;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final AppCompatTextView pickGallery;

  @NonNull
  public final AppCompatImageView profile;

  @NonNull
  public final LinearLayout profileImgLayout;

  @NonNull
  public final TextInputEditText referralCode;

  @NonNull
  public final AppCompatTextView referralCodeContent;

  @NonNull
  public final LinearLayout referralCodeLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * It just stores them, with the root first and the rest in field order.
   */
  private ActivityUserEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout alternateLayout, @NonNull TextInputEditText alternateMobile,
      @NonNull TextInputLayout alternateMobileLayout, @NonNull TextInputEditText appliedReferral,
      @NonNull TextInputLayout appliedReferralLayout, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatTextView buttonContinue, @NonNull AppCompatImageView changeMobile,
      @NonNull AppCompatTextView codepicker, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText lastName,
      @NonNull TextInputLayout lastNameLayout, @NonNull RelativeLayout loginButton,
      @NonNull TextInputEditText mobile, @NonNull TextInputEditText name,
      @NonNull TextInputLayout nameLayout, @NonNull RelativeLayout phoneLayout,
      @NonNull AppCompatTextView pickGallery, @NonNull AppCompatImageView profile,
      @NonNull LinearLayout profileImgLayout, @NonNull TextInputEditText referralCode,
      @NonNull AppCompatTextView referralCodeContent, @NonNull LinearLayout referralCodeLayout,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView title1,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.alternateLayout = alternateLayout;
    this.alternateMobile = alternateMobile;
    this.alternateMobileLayout = alternateMobileLayout;
    this.appliedReferral = appliedReferral;
    this.appliedReferralLayout = appliedReferralLayout;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.changeMobile = changeMobile;
    this.codepicker = codepicker;
    this.email = email;
    this.emailLayout = emailLayout;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.loginButton = loginButton;
    this.mobile = mobile;
    this.name = name;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.pickGallery = pickGallery;
    this.profile = profile;
    this.profileImgLayout = profileImgLayout;
    this.referralCode = referralCode;
    this.referralCodeContent = referralCodeContent;
    this.referralCodeLayout = referralCodeLayout;
    this.title = title;
    this.title1 = title1;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true, LayoutInflater
    // would return the parent instead, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_user_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the layout root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityUserEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every failed check breaks out of this labeled block to the throw after it. The block ends in
    // a return, so reaching the code after it means id holds the first missing view. Example: if
    // email_layout were absent, the lookups from alternate_layout through email would succeed, id
    // would hold R.id.email_layout, and no later lookup would run.
    missingId: {
      id = R.id.alternate_layout;
      LinearLayout alternateLayout = ViewBindings.findChildViewById(rootView, id);
      if (alternateLayout == null) {
        break missingId;
      }

      id = R.id.alternate_mobile;
      TextInputEditText alternateMobile = ViewBindings.findChildViewById(rootView, id);
      if (alternateMobile == null) {
        break missingId;
      }

      id = R.id.alternate_mobile_layout;
      TextInputLayout alternateMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (alternateMobileLayout == null) {
        break missingId;
      }

      id = R.id.applied_referral;
      TextInputEditText appliedReferral = ViewBindings.findChildViewById(rootView, id);
      if (appliedReferral == null) {
        break missingId;
      }

      id = R.id.applied_referral_layout;
      TextInputLayout appliedReferralLayout = ViewBindings.findChildViewById(rootView, id);
      if (appliedReferralLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatTextView buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.change_mobile;
      AppCompatImageView changeMobile = ViewBindings.findChildViewById(rootView, id);
      if (changeMobile == null) {
        break missingId;
      }

      id = R.id.codepicker;
      AppCompatTextView codepicker = ViewBindings.findChildViewById(rootView, id);
      if (codepicker == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      // There is no lookup here; the root itself is used, cast to RelativeLayout. id still holds
      // the last_name_layout value, but no break can occur before id is reassigned.
      RelativeLayout loginButton = (RelativeLayout) rootView;

      id = R.id.mobile;
      TextInputEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.pick_gallery;
      AppCompatTextView pickGallery = ViewBindings.findChildViewById(rootView, id);
      if (pickGallery == null) {
        break missingId;
      }

      id = R.id.profile;
      AppCompatImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_img_layout;
      LinearLayout profileImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileImgLayout == null) {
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

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root is cast again for the rootView
      // field.
      return new ActivityUserEditBinding((RelativeLayout) rootView, alternateLayout, alternateMobile,
          alternateMobileLayout, appliedReferral, appliedReferralLayout, backButton, buttonContinue,
          changeMobile, codepicker, email, emailLayout, lastName, lastNameLayout, loginButton,
          mobile, name, nameLayout, phoneLayout, pickGallery, profile, profileImgLayout,
          referralCode, referralCodeContent, referralCodeLayout, title, title1, toolbarLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, e.g. a missing profile view is
    // reported by the name of its profile entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
