/*
 * Binds the OTP verification screen's inflated view tree to typed fields through an
 * inflate-then-bind path. inflate builds the activity_user_otp_verification_layout tree, and bind
 * resolves thirteen child views by ID before calling the private constructor. Unlike the login
 * binding, no field refers to the root itself; it is reachable only through getRoot. A missing ID
 * ends binding with a NullPointerException naming it, so every field of a returned instance is
 * non-null.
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

import com.melviren.android.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class ActivityUserOtpVerificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final RelativeLayout contentPanel;

  @NonNull
  public final LinearLayout countdown;

  @NonNull
  public final AppCompatTextView loginTitle;

  @NonNull
  public final AppCompatTextView otpDescription;

  /**
   * Typed as the library's OtpTextView, so the view at otp_view must be that class or a subclass.
   * A different widget type fails in bind with a ClassCastException, not with the missing-ID
   * error.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final AppCompatImageView rapry;

  @NonNull
  public final AppCompatTextView resendOtp;

  @NonNull
  public final AppCompatTextView resendOtp1;

  @NonNull
  public final AppCompatTextView timerCountdown;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Only bind calls this, after null-checking each child; the root is passed separately from the
   * children and kept private.
   */
  private ActivityUserOtpVerificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView confirmButton,
      @NonNull RelativeLayout contentPanel, @NonNull LinearLayout countdown,
      @NonNull AppCompatTextView loginTitle, @NonNull AppCompatTextView otpDescription,
      @NonNull OtpTextView otpView, @NonNull AppCompatImageView rapry,
      @NonNull AppCompatTextView resendOtp, @NonNull AppCompatTextView resendOtp1,
      @NonNull AppCompatTextView timerCountdown, @NonNull RelativeLayout toolbarLayout,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.contentPanel = contentPanel;
    this.countdown = countdown;
    this.loginTitle = loginTitle;
    this.otpDescription = otpDescription;
    this.otpView = otpView;
    this.rapry = rapry;
    this.resendOtp = resendOtp;
    this.resendOtp1 = resendOtp1;
    this.timerCountdown = timerCountdown;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserOtpVerificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserOtpVerificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; a given parent only
    // shapes the root's layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_user_otp_verification_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserOtpVerificationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the failed one. Lookups follow a
    // fixed order and stop at the first missing view. For example, if both resend_otp and
    // toolbar_title were absent, only resend_otp is reported.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      RelativeLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.countdown;
      LinearLayout countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.login_title;
      AppCompatTextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.otp_description;
      AppCompatTextView otpDescription = ViewBindings.findChildViewById(rootView, id);
      if (otpDescription == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.rapry;
      AppCompatImageView rapry = ViewBindings.findChildViewById(rootView, id);
      if (rapry == null) {
        break missingId;
      }

      id = R.id.resend_otp;
      AppCompatTextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.resend_otp1;
      AppCompatTextView resendOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp1 == null) {
        break missingId;
      }

      id = R.id.timer_countdown;
      AppCompatTextView timerCountdown = ViewBindings.findChildViewById(rootView, id);
      if (timerCountdown == null) {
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

      // The root is cast to RelativeLayout only here, after all lookups, so a layout with another
      // root type passes every ID check and then fails with ClassCastException.
      return new ActivityUserOtpVerificationLayoutBinding((RelativeLayout) rootView, backButton,
          confirmButton, contentPanel, countdown, loginTitle, otpDescription, otpView, rapry,
          resendOtp, resendOtp1, timerCountdown, toolbarLayout, toolbarTitle);
    }
    // Converts the remembered ID to its resource name so the exception names the layout entry
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
