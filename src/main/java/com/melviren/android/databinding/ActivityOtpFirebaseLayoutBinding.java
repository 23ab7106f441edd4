/*
 * Inflates the activity_otp_firebase_layout resource and keeps typed references to its
 * RelativeLayout root and thirteen child views, so callers use fields instead of repeated lookups.
 * Callers get an instance from inflate, which builds the view tree and passes it to bind, or they
 * call bind directly on a tree inflated elsewhere. bind looks up every field's ID under the root.
 * It either builds the binding with all views present or throws, naming the first ID it could not
 * find. Every field is final, so the references do not change after construction.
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

/**
 * A binding holds the views of one inflated tree, so each inflate or bind call yields a separate
 * instance tied to that tree.
 */
public final class ActivityOtpFirebaseLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final RelativeLayout contentPanel;

  @NonNull
  public final AppCompatTextView loginTitle;

  @NonNull
  public final AppCompatTextView otpDescription;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final AppCompatImageView rapry;

  @NonNull
  public final LinearLayout resendLayout;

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
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
   * public fields is ever null.
   */
  private ActivityOtpFirebaseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView confirmButton,
      @NonNull RelativeLayout contentPanel, @NonNull AppCompatTextView loginTitle,
      @NonNull AppCompatTextView otpDescription, @NonNull OtpTextView otpView,
      @NonNull AppCompatImageView rapry, @NonNull LinearLayout resendLayout,
      @NonNull AppCompatTextView resendOtp, @NonNull AppCompatTextView resendOtp1,
      @NonNull AppCompatTextView timerCountdown, @NonNull RelativeLayout toolbarLayout,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.contentPanel = contentPanel;
    this.loginTitle = loginTitle;
    this.otpDescription = otpDescription;
    this.otpView = otpView;
    this.rapry = rapry;
    this.resendLayout = resendLayout;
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
  public static ActivityOtpFirebaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add the returned root to a
    // hierarchy or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpFirebaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned View is
    // the layout's own top view rather than the parent; bind needs that view. The parent, when
    // given, still supplies layout params, and addView attaches the view afterwards.
    View root = inflater.inflate(R.layout.activity_otp_firebase_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOtpFirebaseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // On the normal path the block returns from inside. Any break skips to the throw below, with
    // id still holding the ID that failed.
    missingId: {
      // id is reassigned before each lookup so that after a break it names the view that was
      // absent. Example: if back_button is found but confirm_button is not, id is
      // R.id.confirm_button when control reaches the error.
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

      id = R.id.resend_layout;
      LinearLayout resendLayout = ViewBindings.findChildViewById(rootView, id);
      if (resendLayout == null) {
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

      // The cast expects the root to be a RelativeLayout; a tree with another root type fails here
      // with a ClassCastException.
      return new ActivityOtpFirebaseLayoutBinding((RelativeLayout) rootView, backButton,
          confirmButton, contentPanel, loginTitle, otpDescription, otpView, rapry, resendLayout,
          resendOtp, resendOtp1, timerCountdown, toolbarLayout, toolbarTitle);
    }
    // Turns the numeric ID into its resource name so the message shows which view is missing
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
